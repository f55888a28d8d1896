/*
 * Checks Dict's fixed tables: sex codes and labels in both directions, coupon types, payment
 * statuses, and flags where 1 means yes. Unknown codes give 未知 for sex and an empty string for
 * coupons and statuses.
 */
package com.pelrarel.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The code-to-label rules of {@link Dict}, run under Robolectric to prove the test setup (Dict needs no app state). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DictTest {
    /**
     * Dict is a singleton, so every test reads the same instance.
     */
    private final Dict dict = Dict.INSTANCE;

    @Test
    public void sexCodesAndLabelsMapBothWays() {
        assertEquals("男", dict.getSexString("1"));
        assertEquals("女", dict.getSexString("2"));
        assertEquals("未知", dict.getSexString("0"));
        assertEquals("未知", dict.getSexString(""));
        assertEquals("1", dict.getSexKey("男"));
        assertEquals("2", dict.getSexKey("女"));
        assertEquals("0", dict.getSexKey("未知"));
        // The unmapped label 其他 yields a key that maps back to 未知.
        assertEquals("未知", dict.getSexString(dict.getSexKey("其他")));
    }

    @Test
    public void couponTypesAndPaymentStatusesHaveLabelsUnknownCodesNone() {
        assertEquals("满减券", dict.getCouponType("1"));
        assertEquals("立减券", dict.getCouponType("2"));
        assertEquals("折扣券", dict.getCouponType("3"));
        assertEquals("兑换码", dict.getCouponType("4"));
        assertEquals("", dict.getCouponType("5"));
        String[] statuses = {"待结算", "已结算", "退款中", "支付失败", "已退款"};
        // Payment status codes 0 to 4 index the labels in this order.
        for (int i = 0; i < statuses.length; i++) {
            assertEquals(statuses[i], dict.getPaymentStatus(i));
        }
        assertEquals("", dict.getPaymentStatus(5));
        // Codes past either end, 5 and -1, give an empty string.
        assertEquals("", dict.getPaymentStatus(-1));
    }

    @Test
    public void onlyOneMeansYes() {
        assertTrue(dict.isFavorite("1"));
        assertFalse(dict.isFavorite("0"));
        assertFalse(dict.isFavorite(""));
        assertTrue(dict.canUseIntegral(1));
        assertFalse(dict.canUseIntegral(0));
        // Only exactly 1 counts as yes; 2 is no, just as 0 is.
        assertFalse(dict.canUseIntegral(2));
        assertTrue(dict.isPlusMember(1));
        assertFalse(dict.isPlusMember(0));
        assertFalse(dict.isPlusMember(-1));
        assertEquals("智充自营", dict.getSkuType(1));
        assertEquals("第三方", dict.getSkuType(0));
        // The sku type is 智充自营 only for 1; 0 and 2 both fall to 第三方.
        assertEquals("第三方", dict.getSkuType(2));
    }
}
