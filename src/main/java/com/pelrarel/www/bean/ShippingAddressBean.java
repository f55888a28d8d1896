/*
 * Holds a consignee's name, phone number and address; Gson maps the keys receiveName, receivePhone
 * and receiveAddress onto these fields, and Java serialization lets whole instances be written out
 * and read back.
 */
package com.pelrarel.www.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingAddressBean implements Serializable {
    @SerializedName("receiveName")
    private String consigneeName;
    @SerializedName("receivePhone")
    private String consigneeTelephoneNumber;
    @SerializedName("receiveAddress")
    private String shippingAddress;


    /**
     * Stores the three values as given, without null or format checks.
     */
    public ShippingAddressBean(String consigneeName, String consigneeTelephoneNumber, String shippingAddress) {
        this.consigneeName = consigneeName;
        this.consigneeTelephoneNumber = consigneeTelephoneNumber;
        this.shippingAddress = shippingAddress;

    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public ShippingAddressBean() {

    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeTelephoneNumber() {
        return consigneeTelephoneNumber;
    }

    public void setConsigneeTelephoneNumber(String consigneeTelephoneNumber) {
        this.consigneeTelephoneNumber = consigneeTelephoneNumber;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    /**
     * Changing this number makes previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4200948067371626895L;
}
