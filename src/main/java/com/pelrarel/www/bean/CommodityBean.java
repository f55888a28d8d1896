package com.pelrarel.www.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data holder for an item record, filled from JSON and usable with Java serialization and the Base
 * marker. Two fields take other JSON keys: deliverPrice fills the int expressFee, and sendAddress
 * fills shipAddress. eSku holds another CommodityBean, so one record can carry a nested item of
 * the same shape; this keeps the whole object graph Serializable. The fixed serialVersionUID stops
 * Java from computing one from the class layout, so adding fields does not by itself break reading
 * earlier serialized forms. selectInvoice has no JSON rename and can also be set locally. All
 * accessors are plain getters and setters.
 */
public class CommodityBean implements Serializable, Base {

    private static final long serialVersionUID = -4384731599131348304L;

    private int skuId;
    private String skuName;
    private double skuPrice;
    private String picUrl;
    @SerializedName("deliverPrice")
    private int expressFee;
    private int integral;
    private int integralState;
    private int skuType;

    private String operatePin;

    private String firstImage;
    private String imageUrl;
    private String skuDesc;

    public boolean isSelectInvoice() {
        return selectInvoice;
    }

    public void setSelectInvoice(boolean selectInvoice) {
        this.selectInvoice = selectInvoice;
    }

    private boolean selectInvoice;

    private CommodityBean eSku;

    public CommodityBean geteSku() {
        return eSku;
    }

    public void seteSku(CommodityBean eSku) {
        this.eSku = eSku;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShipAddress() {
        return shipAddress;
    }

    public void setShipAddress(String shipAddress) {
        this.shipAddress = shipAddress;
    }

    private String orderId;
    @SerializedName("sendAddress")
    private String shipAddress;

    public int getSkuType() {
        return skuType;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(int expressFee) {
        this.expressFee = expressFee;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIntegralState() {
        return integralState;
    }

    public void setIntegralState(int integralState) {
        this.integralState = integralState;
    }

    public String getOperatePin() {
        return operatePin;
    }

    public void setOperatePin(String operatePin) {
        this.operatePin = operatePin;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(double skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }
}
