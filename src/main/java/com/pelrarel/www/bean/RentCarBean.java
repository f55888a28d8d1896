/*
 * Holds a rentable car's brand name and id, type name, hire price and image, with plain accessors
 * and no logic.
 */
package com.pelrarel.www.bean;

public class RentCarBean {

    /**
     * carBrandName : 大众D20车型
     * carTypeName : 第一代SVW1
     * carHirePrice : 0.18
     * carImage : http://xxxxxx.png
     */

    private String carBrandName;
    /**
     * Not in the sample above; stays 0 when never set.
     */
    private int carBrandId;
    private String carTypeName;
    /**
     * A double, as in the sample 0.18; binary floating point cannot hold such a value exactly, so
     * sums built from it may show small rounding errors.
     */
    private double carHirePrice;
    private String carImage;

    public String getCarBrandName() {
        return carBrandName;
    }

    public int getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(int carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public double getCarHirePrice() {
        return carHirePrice;
    }

    public void setCarHirePrice(double carHirePrice) {
        this.carHirePrice = carHirePrice;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }
}
