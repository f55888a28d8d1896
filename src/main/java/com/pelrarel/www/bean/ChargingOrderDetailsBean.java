/*
 * Read-only holder with no setters or constructor, so its fields are set only by reflection, such
 * as by a JSON parser. Every getter returns its field as stored.
 */
package com.pelrarel.www.bean;

/**
 * The order inside ChargingOrderDetailsWrapperBean. Times are shown as received; the money and
 * energy figures are numbers, with payPrice a float as in ChargeRecordBean.
 */
public class ChargingOrderDetailsBean {
    private String stationName;
    private String operatorName;
    private String addTime1;
    private String startTime;
    private String endTime;
    private String duration1;
    /**
     * quantity and the fees are doubles and payPrice is a float. All are primitives, so a value
     * never set reads as 0 rather than null.
     */
    private double quantity;
    private String orderNo;
    private double elecFee;
    private double serviceFee;
    private float payPrice;
    private double coupon;
    private String stationId;

    public String getStationName() {
        return stationName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getAddTime1() {
        return addTime1;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDuration1() {
        return duration1;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getElecFee() {
        return elecFee;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public double getCoupon() {
        return coupon;
    }

    public String getStationId() {
        return stationId;
    }
}
