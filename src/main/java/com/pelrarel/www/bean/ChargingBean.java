/*
 * Data holder for the live status of a charging session, filled from JSON by Gson. Four fields
 * take JSON keys that differ from their Java names through SerializedName: demandvoltage,
 * maxunitvoltage, demandelectricity and batterymaxtem. The other fields map by their own names.
 * The accessors are plain getters and setters, and fields are scattered among them without any
 * effect on mapping.
 */
package com.pelrarel.www.bean;

import com.google.gson.annotations.SerializedName;

public class ChargingBean {

    private String pileNo;

    /**
     * orderStatus is an int with no named constants in this class; it is 0 when absent.
     */
    private int orderStatus;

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

    public float getDemandVoltage() {
        return demandVoltage;
    }

    public void setDemandVoltage(float demandVoltage) {
        this.demandVoltage = demandVoltage;
    }

    public float getMaxUnitVoltage() {
        return maxUnitVoltage;
    }

    public void setMaxUnitVoltage(float maxUnitVoltage) {
        this.maxUnitVoltage = maxUnitVoltage;
    }

    public float getRequiredCurrent() {
        return requiredCurrent;
    }

    public void setRequiredCurrent(float requiredCurrent) {
        this.requiredCurrent = requiredCurrent;
    }

    public float getMaximumTemperatureOfTheBatterTeam() {
        return maximumTemperatureOfTheBatterTeam;
    }

    public void setMaximumTemperatureOfTheBatterTeam(float maximumTemperatureOfTheBatterTeam) {
        this.maximumTemperatureOfTheBatterTeam = maximumTemperatureOfTheBatterTeam;
    }

    /**
     * The blank line between the annotation and the field does not matter; SerializedName still
     * applies to demandVoltage.
     */
    @SerializedName("demandvoltage")

    private float demandVoltage;

    @SerializedName("maxunitvoltage")
    private float maxUnitVoltage;

    /**
     * The JSON key "demandelectricity" fills requiredCurrent, so a search for the Java name alone
     * will not find the server field.
     */
    @SerializedName("demandelectricity")
    private float requiredCurrent;// 需求电流

    /**
     * The JSON key "batterymaxtem" fills this field; getMaximumTemperatureOfTheBatterTeam returns
     * it unchanged.
     */
    @SerializedName("batterymaxtem")
    private float maximumTemperatureOfTheBatterTeam; // 电池包最高温度


    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    /**
     * percent is an int, so fractional values in the JSON cannot be held here.
     */
    private int percent;
    /**
     * quantity is a float here, while ChargeRecordBean holds quantity as a double.
     */
    private float quantity;

    public String getDuration1() {
        return duration1;
    }

    public void setDuration1(String duration1) {
        this.duration1 = duration1;
    }

    /**
     * duration1 is kept as the server's text, with no parsing into a time value.
     */
    private String duration1;

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getCurrents() {
        return currents;
    }

    public void setCurrents(float currents) {
        this.currents = currents;
    }

    public float getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(float chargePrice) {
        this.chargePrice = chargePrice;
    }

    /**
     * voltage, temperature, currents and chargePrice have no SerializedName, so the JSON keys must
     * match these names exactly; missing keys leave 0.
     */
    private float voltage;
    private float temperature;
    private float currents;
    private float chargePrice;

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }


}
