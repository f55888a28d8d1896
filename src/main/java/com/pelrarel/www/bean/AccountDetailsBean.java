package com.pelrarel.www.bean;

/**
 * One line of the balance statement. Every field is text as received; amount is a numeric string
 * such as "12.5".
 */
public class AccountDetailsBean {
    private String category;
    private String method;
    private String addTime;
    private String amount;
    private String sn;

    public String getCategory() {
        return category;
    }

    public String getMethod() {
        return method;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getSn() {
        return sn;
    }
}
