/*
 * Holds a member's profile, balance and score, car details, location and plus state. Gson
 * annotations map the keys image, money, score, carBrandName, carTypeName and carBrandImage onto
 * differently named fields; all other fields use keys equal to their own names. Only the four car
 * getters for brand, model, license and mileage replace null with an empty string; the rest return
 * stored values as they are.
 */
package com.pelrarel.www.bean;

import com.google.gson.annotations.SerializedName;

public class MemberBean {

    @SerializedName("image")
    private String avatar;
    /**
     * Read from the key "money"; renaming the field is harmless, but changing the annotation
     * changes which key fills it.
     */
    @SerializedName("money")
    private float balance;
    /**
     * Filled from the "score" key despite the field name, and kept as a whole number.
     */
    @SerializedName("score")
    private int integral;
    @SerializedName("carBrandName")
    private String carBrand;
    @SerializedName("carTypeName")
    private String carModel;
    @SerializedName("carBrandImage")
    private String carLogo;
    /**
     * Held as a raw long with no conversion in this class; callers interpret it, and the same
     * holds for plusTime.
     */
    private long birthday;
    private String carImage;
    private String carLicense;
    private String carMileage;
    private String location;
    private String levels;
    private String name;
    private String phone;
    private long plusTime;
    private String province;
    private String city;
    private String country;
    /**
     * Defaults to 0 when never set or absent from the input.
     */
    private int plusState;

    private String sex;
    /**
     * An int, unlike phone and most car fields, which are strings.
     */
    private int uid;
    private String carYear;

    public String getLevels() {
        return levels;
    }

    public void setLevels(String levels) {
        this.levels = levels;
    }

    public String getCarYear() {
        return carYear;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public long getPlusTime() {
        return plusTime;
    }

    public void setPlusTime(long plusTime) {
        this.plusTime = plusTime;
    }

    public int getPlusState() {
        return plusState;
    }

    public void setPlusState(int plusState) {
        this.plusState = plusState;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCarLogo() {
        return carLogo;
    }

    public void setCarLogo(String carLogo) {
        this.carLogo = carLogo;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * Returns "" instead of null, so the brand can go straight into text; getCarModel,
     * getCarLicense and getCarMileage do the same.
     */
    public String getCarBrand() {
        return carBrand == null ? "" : carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarModel() {
        return carModel == null ? "" : carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarLicense() {
        return carLicense == null ? "" : carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public String getCarMileage() {
        return carMileage == null ? "" : carMileage;
    }

    public void setCarMileage(String carMileage) {
        this.carMileage = carMileage;
    }

    /**
     * Unlike the four guarded car getters, returns null when no image value was set; getCarLogo,
     * getCarImage and getCarYear behave the same way.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
