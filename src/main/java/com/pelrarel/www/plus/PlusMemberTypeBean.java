package com.pelrarel.www.plus;

/**
 * One Plus plan (dictionary type 2).
 */
public class PlusMemberTypeBean {
    private int bizdictId;
    /**
     * "月卡", "季卡" or another name for the year plan.
     */
    private String bizdictTitle;
    /**
     * The price as a numeric string.
     */
    private String bizdictValue;
    private String bizdictName;

    public int getBizdictId() {
        return bizdictId;
    }

    public String getBizdictTitle() {
        return bizdictTitle;
    }

    public String getBizdictValue() {
        return bizdictValue;
    }

    public String getBizdictName() {
        return bizdictName;
    }
}
