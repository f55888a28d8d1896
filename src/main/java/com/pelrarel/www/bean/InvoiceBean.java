package com.pelrarel.www.bean;

/**
 * An invoice row. It implements Base so OrderAdapter can hold it beside commodity orders.
 */
public class InvoiceBean implements Base {
    /**
     * "0" waits to be invoiced, "1" is invoiced; flagValue is the label shown for it.
     */
    private String flag;
    private String flagValue;
    private String name;
    private String desc;
    private String image;
    private double sum;
    private String sn;
    private int amount;

    public String getFlag() {
        return flag;
    }

    public String getFlagValue() {
        return flagValue;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public double getSum() {
        return sum;
    }

    public String getSn() {
        return sn;
    }

    public int getAmount() {
        return amount;
    }
}
