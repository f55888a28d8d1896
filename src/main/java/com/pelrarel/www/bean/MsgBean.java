/*
 * Holds one push message, with id, type, title, content, add time and read state, and can be
 * passed between Android components as a Parcelable. Parcel order is id, title, content, type,
 * time, flag, which differs from the field declaration order; what matters is that writeToParcel
 * and the private constructor use the same sequence.
 */
package com.pelrarel.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgBean implements Parcelable {
    private int pushMessageId;
    private long addTime;
    private int pushMessageType;
    private String pushMessageContent;
    private String title;
    private boolean readFlag;

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPushMessageId() {
        return pushMessageId;
    }

    public void setPushMessageId(int pushMessageId) {
        this.pushMessageId = pushMessageId;
    }

    public int getPushMessageType() {
        return pushMessageType;
    }

    public void setPushMessageType(int pushMessageType) {
        this.pushMessageType = pushMessageType;
    }

    /**
     * Gives "" for null content so views can show it directly; getTitle has no such guard and may
     * return null.
     */
    public String getPushMessageContent() {
        return pushMessageContent == null ? "" : pushMessageContent;
    }

    public void setPushMessageContent(String pushMessageContent) {
        this.pushMessageContent = pushMessageContent;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public MsgBean() {
    }

    /**
     * Private, so outside code can build an instance from a Parcel only through CREATOR.
     */
    private MsgBean(Parcel in) {
        pushMessageId = in.readInt();
        title = in.readString();
        pushMessageContent = in.readString();
        pushMessageType = in.readInt();
        addTime = in.readLong();
        // A boolean travels as one byte: any nonzero byte reads back as true, matching the 1 or 0
        // that writeToParcel writes.
        readFlag= in.readByte() != 0;
    }

    public static final Creator<MsgBean> CREATOR = new Creator<MsgBean>() {
        @Override
        public MsgBean createFromParcel(Parcel in) {
            return new MsgBean(in);
        }

        @Override
        public MsgBean[] newArray(int size) {
            return new MsgBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing order must mirror the constructor above; swapping, say, title and content here would
     * silently exchange them on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pushMessageId);
        dest.writeString(title);
        dest.writeString(pushMessageContent);
        dest.writeInt(pushMessageType);
        dest.writeLong(addTime);
        dest.writeByte((byte) (readFlag ? 1 : 0));
    }



}
