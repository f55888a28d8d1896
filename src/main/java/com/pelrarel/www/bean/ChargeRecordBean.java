/*
 * Data holder for one charging record, filled from JSON by Gson. Most fields take their JSON names
 * from the field names; the only exception is date, which comes from "addtime1". Every accessor is
 * a plain getter or setter with no checks or conversion. Several fields are declared after their
 * accessors, which Java allows and which does not change how they are mapped.
 */
package com.pelrarel.www.bean;

import com.google.gson.annotations.SerializedName;

public class ChargeRecordBean {

    private String orderNo;
    /**
     * Gson fills date from the JSON key "addtime1"; getDate returns that text unchanged, with no
     * date parsing.
     */
    @SerializedName("addtime1")
    private String date;
    private String stationName;
    /**
     * payPrice and chargePrice are float, while elecFee, serviceFee, coupon and quantity are
     * double, so any arithmetic across them mixes the two precisions.
     */
    private float payPrice;

    private String stationId;
    private double elecFee;
    /**
     * invoiceStatus, orderStatus and paymentStatus are raw ints with no named constants in this
     * class; a missing key leaves 0.
     */
    private int invoiceStatus;
    private String pileNo;
    private int orderStatus;
    /**
     * ynInvoice and selectInvoice default to false when the JSON lacks them; selectInvoice can
     * also be set locally through its setter.
     */
    private boolean ynInvoice;
    private boolean selectInvoice;

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public double getElecFee() {
        return elecFee;
    }

    public void setElecFee(double elecFee) {
        this.elecFee = elecFee;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getPileNo() {
        return pileNo;
    }

    public void setPileNo(String pileNo) {
        this.pileNo = pileNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isYnInvoice() {
        return ynInvoice;
    }

    public void setYnInvoice(boolean ynInvoice) {
        this.ynInvoice = ynInvoice;
    }

    public boolean isSelectInvoice() {
        return selectInvoice;
    }

    public void setSelectInvoice(boolean selectInvoice) {
        this.selectInvoice = selectInvoice;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Declared after its accessors; its position in the class does not affect Gson mapping or
     * field initialization.
     */
    private int paymentStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDuration1() {
        return duration1;
    }

    public void setDuration1(String duration1) {
        this.duration1 = duration1;
    }

    public float getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(float chargePrice) {
        this.chargePrice = chargePrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * duration1 stays a String, so whatever text the server sends is kept as is.
     */
    private String duration1;

    private float chargePrice;
    private double quantity;
    /**
     * pictures is a single String even if it names several images.
     */
    private String pictures;
    private String startTime;
    private String endTime;

    /**
     * serviceFee and coupon, like elecFee, are doubles that default to 0.0 when absent.
     */
    private double serviceFee;
    private double coupon;

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }
}
