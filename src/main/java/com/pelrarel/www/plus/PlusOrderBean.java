package com.pelrarel.www.plus;

/**
 * The reply to creating a Plus order, not wrapped in BaseBean; data is the order id. Kept as text
 * so a numeric id reads back without a decimal part.
 */
public class PlusOrderBean {
    private String data;

    public String getData() {
        return data;
    }
}
