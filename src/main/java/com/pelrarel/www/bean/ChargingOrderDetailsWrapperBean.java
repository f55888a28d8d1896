package com.pelrarel.www.bean;

/**
 * Wraps one ChargingOrderDetailsBean together with two String fields, isHave and couponType.
 * isHave is held as text rather than a boolean, so callers compare strings. All three fields have
 * plain accessors with no logic.
 */
public class ChargingOrderDetailsWrapperBean {
    private String isHave;

    public String getIsHave() {
        return isHave;
    }

    public void setIsHave(String isHave) {
        this.isHave = isHave;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    private String couponType;
    private ChargingOrderDetailsBean order;

    public ChargingOrderDetailsBean getOrder() {
        return order;
    }

    public void setOrder(ChargingOrderDetailsBean order) {
        this.order = order;
    }
}
