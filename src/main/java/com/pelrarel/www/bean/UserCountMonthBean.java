/*
 * Holds a count summary as four strings: currentDate, todayQuantity, todayDuration and todayPrice,
 * with plain accessors.
 */
package com.pelrarel.www.bean;

public class UserCountMonthBean {


    /**
     * currentDate : 2022-03
     * todayQuantity : 0
     * todayDuration : 1小时2分钟
     * todayPrice : 128
     */

    private String currentDate;
    /**
     * Quantity and price are strings like the samples 0 and 128, and duration mixes numbers with
     * unit text, so callers must parse before any arithmetic.
     */
    private String todayQuantity;
    private String todayDuration;
    private String todayPrice;

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getTodayQuantity() {
        return todayQuantity;
    }

    public void setTodayQuantity(String todayQuantity) {
        this.todayQuantity = todayQuantity;
    }

    public String getTodayDuration() {
        return todayDuration;
    }

    public void setTodayDuration(String todayDuration) {
        this.todayDuration = todayDuration;
    }

    public String getTodayPrice() {
        return todayPrice;
    }

    public void setTodayPrice(String todayPrice) {
        this.todayPrice = todayPrice;
    }
}
