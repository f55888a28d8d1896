package com.pelrarel.www.bean;

/**
 * An Alipay order reply, not wrapped in BaseBean; data is the order string handed to the Alipay
 * SDK.
 */
public class PayBean {
    private String data;

    public String getData() {
        return data;
    }
}
