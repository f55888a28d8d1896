/*
 * Holds one income record as four strings: type, money, date and no, settable through the
 * constructor or the setters.
 */
package com.pelrarel.www.bean;

public class IncomeBean {

    private String type;
    private String money;
    private String date;
    private String no;

    public IncomeBean() {
    }

    public IncomeBean(String type, String money, String date, String no) {
        this.type = type;
        this.money = money;
        this.date = date;
        this.no = no;
    }

    /**
     * Each getter here turns a null field into an empty string, so callers can display or
     * concatenate the values without null checks; the setters still store null as given.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNo() {
        return no == null ? "" : no;
    }

    public void setNo(String no) {
        this.no = no;
    }

}
