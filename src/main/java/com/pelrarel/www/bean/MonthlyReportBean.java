package com.pelrarel.www.bean;

import java.util.List;

/**
 * A month of charging: the totals are shown as received text, and list has one row per day for
 * the charts.
 */
public class MonthlyReportBean {
    private String totalPrice;
    private String totalQuantity;
    private String totalDuration;
    private List<DayReportBean> list;

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public List<DayReportBean> getList() {
        return list;
    }

    /**
     * One day; the figures are floats because chart entries take floats.
     */
    public static class DayReportBean {
        /**
         * "yyyy-MM-dd".
         */
        private String currentDate;
        private float price;
        private float quantity;
        private float duration;

        public String getCurrentDate() {
            return currentDate;
        }

        public float getPrice() {
            return price;
        }

        public float getQuantity() {
            return quantity;
        }

        public float getDuration() {
            return duration;
        }
    }
}
