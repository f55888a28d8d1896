/*
 * Carries one Plus benefit through a Parcel: writeToParcel writes key, title and name as strings,
 * and CREATOR reads them back into a fresh bean in that same order.
 */
package com.pelrarel.www.plus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Plus member benefit (dictionary type 1). Parcelable because OpenPlusActivity receives the
 * list as an Intent extra.
 */
public class PlusMemberDescBean implements Parcelable {
    /**
     * The benefit name.
     */
    private String bizdictKey;
    /**
     * The benefit description.
     */
    private String bizdictTitle;
    /**
     * The icon path.
     */
    private String bizdictName;

    public String getBizdictKey() {
        return bizdictKey;
    }

    public String getBizdictTitle() {
        return bizdictTitle;
    }

    public String getBizdictName() {
        return bizdictName;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in createFromParcel; swapping two lines
        // would put the title into the key field on the other side.
        dest.writeString(bizdictKey);
        dest.writeString(bizdictTitle);
        dest.writeString(bizdictName);
    }

    public static final Creator<PlusMemberDescBean> CREATOR = new Creator<PlusMemberDescBean>() {
        @Override
        public PlusMemberDescBean createFromParcel(Parcel in) {
            PlusMemberDescBean bean = new PlusMemberDescBean();
            bean.bizdictKey = in.readString();
            bean.bizdictTitle = in.readString();
            bean.bizdictName = in.readString();
            return bean;
        }

        @Override
        public PlusMemberDescBean[] newArray(int size) {
            // Used when a typed array of beans is unparcelled.
            return new PlusMemberDescBean[size];
        }
    };
}
