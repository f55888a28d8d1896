/*
 * Holds the fields of one emergency-service entry: its id and type, name, phone, address, content
 * and time text, operatePin and addTime. It is a plain value holder with no logic; every getter
 * returns the stored value unchanged, so any String field may come back null if it was never set.
 */
package com.pelrarel.www.bean;

public class EmergencyServiceBean {

    /**
     * addTime : 1655273597558
     * urgentServiceContent : 备胎 充电 拖车
     * urgentServiceId : 1
     * urgentServiceTime : 6小时
     * urgentServiceType : 1
     */



    private long addTime;
    private String operatePin;
    private String urgentServiceAddress;
    /**
     * One string for the whole content; the sample lists several items separated by spaces, so a
     * caller wanting the items one by one must split it.
     */
    private String urgentServiceContent;
    private int urgentServiceId;
    private String urgentServiceName;
    private String urgentServicePhone;
    /**
     * Text rather than a number, since the sample joins a count with a unit word; it cannot be
     * compared or summed without parsing.
     */
    private String urgentServiceTime;
    private int urgentServiceType;

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getOperatePin() {
        return operatePin;
    }

    public void setOperatePin(String operatePin) {
        this.operatePin = operatePin;
    }

    public String getUrgentServiceAddress() {
        return urgentServiceAddress;
    }

    public void setUrgentServiceAddress(String urgentServiceAddress) {
        this.urgentServiceAddress = urgentServiceAddress;
    }

    public String getUrgentServiceContent() {
        return urgentServiceContent;
    }

    public void setUrgentServiceContent(String urgentServiceContent) {
        this.urgentServiceContent = urgentServiceContent;
    }

    public int getUrgentServiceId() {
        return urgentServiceId;
    }

    public void setUrgentServiceId(int urgentServiceId) {
        this.urgentServiceId = urgentServiceId;
    }

    public String getUrgentServiceName() {
        return urgentServiceName;
    }

    public void setUrgentServiceName(String urgentServiceName) {
        this.urgentServiceName = urgentServiceName;
    }

    public String getUrgentServicePhone() {
        return urgentServicePhone;
    }

    public void setUrgentServicePhone(String urgentServicePhone) {
        this.urgentServicePhone = urgentServicePhone;
    }

    public String getUrgentServiceTime() {
        return urgentServiceTime;
    }

    public void setUrgentServiceTime(String urgentServiceTime) {
        this.urgentServiceTime = urgentServiceTime;
    }

    public int getUrgentServiceType() {
        return urgentServiceType;
    }

    public void setUrgentServiceType(int urgentServiceType) {
        this.urgentServiceType = urgentServiceType;
    }
}
