// Stand-in for the Alipay SDK's PayTask (SDK not served). No payment can be made here, so it always
// answers unpaid: resultStatus "6001" (cancelled). testPaidForTests is set by test code only; it makes
// the answer "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test code only: true makes payV2 answer paid. */
    public static volatile boolean testPaidForTests;

    public PayTask(Activity activity) {
    }

    /** Returns a HashMap with "resultStatus", as the callers cast and read it. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        HashMap<String, String> result = new HashMap<>();
        result.put("resultStatus", testPaidForTests ? "9000" : "6001");
        return result;
    }
}
