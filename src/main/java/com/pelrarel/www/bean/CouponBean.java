/*
 * Carries a coupon's id, type, value, end time, description, couponPin and couponValueName, and
 * can travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must move the fields in the same order, because a Parcel is read back by position, not by name.
 */
package com.pelrarel.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponBean implements Parcelable {
    /**
     * couponId : 3
     * couponType : 3
     * couponValue : 2.0
     * useTimeEnd : 1636627200000
     * couponDesc : 停车券
     */

    private int couponId;
    private int couponType;
    private float couponValue;
    /**
     * Kept as a long because sample values such as 1636627200000 are beyond the int range.
     */
    private long useTimeEnd;
    private String couponDesc;
    private String couponPin;
    private String couponValueName;

    public String getCouponValueName() {
        return couponValueName;
    }

    public void setCouponValueName(String couponValueName) {
        this.couponValueName = couponValueName;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public float getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(float couponValue) {
        this.couponValue = couponValue;
    }

    public long getUseTimeEnd() {
        return useTimeEnd;
    }

    public void setUseTimeEnd(long useTimeEnd) {
        this.useTimeEnd = useTimeEnd;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getCouponPin() {
        return couponPin;
    }

    public void setCouponPin(String couponPin) {
        this.couponPin = couponPin;
    }

    /**
     * Lets the platform rebuild instances from a Parcel and allocate typed arrays of them; it must
     * stay public static final and be named CREATOR to be found.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    public CouponBean() {
    }

    /**
     * Reads int, int, float, long and three strings in exactly the order writeToParcel writes
     * them; adding a field means adding it at the same place in both methods.
     */
    protected CouponBean(Parcel in) {
        couponId = in.readInt();
        couponType = in.readInt();
        couponValue = in.readFloat();
        useTimeEnd = in.readLong();
        couponDesc = in.readString();
        couponPin = in.readString();
        couponValueName = in.readString();
    }

    /**
     * Zero signals that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(couponId);
        dest.writeInt(couponType);
        dest.writeFloat(couponValue);
        dest.writeLong(useTimeEnd);
        dest.writeString(couponDesc);
        dest.writeString(couponPin);
        dest.writeString(couponValueName);
    }
}
