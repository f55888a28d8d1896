/*
 * Carries the result of a start-charging request: the charge state, the order number, a sub code
 * and a message. The sub code is meant to be compared with the public constants, which name the
 * error cases. The class implements Parcelable so the result can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must use the same field order (int, String, int,
 * String), and CREATOR rebuilds objects through that constructor.
 */
package com.pelrarel.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 充电订单结果数据实体类
 */

public class ChargeOrderBean implements Parcelable {
    private int chargeState;
    private String orderNo;

    // 启动充电错误码
    // 充电中
    public static final int SUB_CODE_CHARGING = 10101;
    // 有未支付的订单
    public static final int SUB_CODE_HAVE_NOT_PAY_ORDER = 10102;
    // 余额不足
    public static final int SUB_CODE_NOT_MONEY = 10103;
    // 正在开启桩
    public static final int SUB_CODE_OPENING = 10104;
    // 正在关闭桩
    public static final int SUB_CODE_CLOSING = 10105;
    // 用户账号处于冻结期
    public static final int SUB_CODE_USER_FREEZE = 10106;

    /**
     * Holds a start-charging error code such as SUB_CODE_NOT_MONEY; it is 0 when the field is
     * never set.
     */
    private int subCode;
    private String msg;

    public ChargeOrderBean() {
    }

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Reads must match the write order in writeToParcel exactly; swapping two lines would shift
     * every later value.
     */
    protected ChargeOrderBean(Parcel in) {
        chargeState = in.readInt();
        orderNo = in.readString();
        subCode = in.readInt();
        msg = in.readString();
    }

    public int getChargeState() {
        return chargeState;
    }

    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no fields are special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be added at the same position here and in the Parcel constructor.
        dest.writeInt(chargeState);
        dest.writeString(orderNo);
        dest.writeInt(subCode);
        dest.writeString(msg);
    }

    /**
     * Android finds CREATOR by this name when it rebuilds objects from a Parcel; newArray only
     * allocates the array.
     */
    public static final Creator<ChargeOrderBean> CREATOR = new Creator<ChargeOrderBean>() {
        @Override
        public ChargeOrderBean createFromParcel(Parcel in) {
            return new ChargeOrderBean(in);
        }

        @Override
        public ChargeOrderBean[] newArray(int size) {
            return new ChargeOrderBean[size];
        }
    };
}
