/*
 * Data holder for a station, with getters, one setter for the favourite flag and a hand-written
 * Parcelable implementation. writeToParcel and CREATOR must visit the 22 fields in exactly the
 * same order and with the same types. The nested PeriodBean's pair must do the same for its five
 * fields. The period list is written as a typed list of PeriodBeans and rebuilt with
 * PeriodBean.CREATOR.
 */
package com.pelrarel.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A charging station as listed on the map, nearby, in search and in favourites. Parcelable
 * because the details screen receives it as an Intent extra or fragment argument.
 */
public class ChargingStationBean implements Parcelable {
    /**
     * The station id used for details and favourites.
     */
    private String guid;
    private String stationName;
    private String name;
    private String pictures;
    /**
     * score is a float written with writeFloat, so changing its type means changing both parcel
     * methods.
     */
    private float score;
    /**
     * Distance in metres.
     */
    private int km;
    private String address;
    /**
     * Numeric strings, parsed where used.
     */
    private String lat;
    private String lng;
    private String parkFee;
    private double fee;
    private String nextPeriod;
    private String coupon;
    /**
     * The free and total counts are plain ints, so they read as 0 unless set.
     */
    private int acFree;
    private int acTotal;
    private int dcFree;
    private int dcTotal;
    /**
     * "1" when the station is a favourite.
     */
    private String stored;
    private String stationTel;
    private String operatorName;
    private String merchantName;
    private List<PeriodBean> period;

    public String getGuid() {
        return guid;
    }

    public String getStationName() {
        return stationName;
    }

    public String getName() {
        return name;
    }

    public String getPictures() {
        return pictures;
    }

    public float getScore() {
        return score;
    }

    public int getKm() {
        return km;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getParkFee() {
        return parkFee;
    }

    public double getFee() {
        return fee;
    }

    public String getNextPeriod() {
        return nextPeriod;
    }

    public String getCoupon() {
        return coupon;
    }

    public int getAcFree() {
        return acFree;
    }

    public int getAcTotal() {
        return acTotal;
    }

    public int getDcFree() {
        return dcFree;
    }

    public int getDcTotal() {
        return dcTotal;
    }

    public String getStored() {
        return stored;
    }

    /**
     * This is the only setter, so stored is the one field that can change after the bean is built.
     */
    public void setStored(String stored) {
        this.stored = stored;
    }

    public String getStationTel() {
        return stationTel;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change the bean.
     */
    public List<PeriodBean> getPeriod() {
        return period;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format. Each write must match the read at the same position in
        // createFromParcel, or every later field is read shifted.
        dest.writeString(guid);
        dest.writeString(stationName);
        dest.writeString(name);
        dest.writeString(pictures);
        dest.writeFloat(score);
        dest.writeInt(km);
        dest.writeString(address);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(parkFee);
        dest.writeDouble(fee);
        dest.writeString(nextPeriod);
        dest.writeString(coupon);
        dest.writeInt(acFree);
        dest.writeInt(acTotal);
        dest.writeInt(dcFree);
        dest.writeInt(dcTotal);
        dest.writeString(stored);
        dest.writeString(stationTel);
        dest.writeString(operatorName);
        dest.writeString(merchantName);
        // writeTypedList accepts a null list, and createTypedArrayList then returns null, so a
        // station without periods comes back without them.
        dest.writeTypedList(period);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    public static final Creator<ChargingStationBean> CREATOR = new Creator<ChargingStationBean>() {
        @Override
        public ChargingStationBean createFromParcel(Parcel in) {
            // The fields are assigned directly on a default-constructed bean. Private access is
            // allowed because this anonymous Creator sits inside ChargingStationBean.
            ChargingStationBean bean = new ChargingStationBean();
            bean.guid = in.readString();
            bean.stationName = in.readString();
            bean.name = in.readString();
            bean.pictures = in.readString();
            bean.score = in.readFloat();
            bean.km = in.readInt();
            bean.address = in.readString();
            bean.lat = in.readString();
            bean.lng = in.readString();
            bean.parkFee = in.readString();
            bean.fee = in.readDouble();
            bean.nextPeriod = in.readString();
            bean.coupon = in.readString();
            bean.acFree = in.readInt();
            bean.acTotal = in.readInt();
            bean.dcFree = in.readInt();
            bean.dcTotal = in.readInt();
            bean.stored = in.readString();
            bean.stationTel = in.readString();
            bean.operatorName = in.readString();
            bean.merchantName = in.readString();
            // Relies on PeriodBean.CREATOR, so PeriodBean's own write and read order must agree as
            // well.
            bean.period = in.createTypedArrayList(PeriodBean.CREATOR);
            return bean;
        }

        @Override
        public ChargingStationBean[] newArray(int size) {
            // Only allocates the array; the elements stay null.
            return new ChargingStationBean[size];
        }
    };

    /**
     * One price period of the day. Parcelable because the price details screen receives the list
     * as an Intent extra.
     */
    public static class PeriodBean implements Parcelable {
        /**
         * 1 for the period that is running now.
         */
        private int curPeriod;
        /**
         * For example "08:00-12:00".
         */
        private String duration;
        /**
         * fee and serviceFee are separate doubles, written and read in this order after duration.
         */
        private double fee;
        private double serviceFee;
        /**
         * "尖", "峰", "谷" or "平".
         */
        private String type;

        public int getCurPeriod() {
            return curPeriod;
        }

        public String getDuration() {
            return duration;
        }

        public double getFee() {
            return fee;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public String getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The five fields are written in declaration order, and createFromParcel below reads
            // them back in the same order.
            dest.writeInt(curPeriod);
            dest.writeString(duration);
            dest.writeDouble(fee);
            dest.writeDouble(serviceFee);
            dest.writeString(type);
        }

        public static final Creator<PeriodBean> CREATOR = new Creator<PeriodBean>() {
            @Override
            public PeriodBean createFromParcel(Parcel in) {
                // Each read builds a fresh bean, so any field left unread would keep its default
                // of 0 or null.
                PeriodBean bean = new PeriodBean();
                bean.curPeriod = in.readInt();
                bean.duration = in.readString();
                bean.fee = in.readDouble();
                bean.serviceFee = in.readDouble();
                bean.type = in.readString();
                return bean;
            }

            @Override
            public PeriodBean[] newArray(int size) {
                return new PeriodBean[size];
            }
        };
    }
}
