/*
 * Holds one car rental shop: its id, name, address, phone and image. The fields have only getters
 * and no setter or constructor, so they are filled by reflection.
 */
package com.pelrarel.www.bean;

/**
 * A car rental shop.
 */
public class RentCarCompanyBean {
    private int carShopId;
    private String shopName;
    private String shopAddress;
    private String shopPhone;
    private String shopImage;

    public int getCarShopId() {
        return carShopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getShopImage() {
        return shopImage;
    }
}
