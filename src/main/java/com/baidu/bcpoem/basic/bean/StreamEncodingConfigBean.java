/*
 * Carries one flag and four bitrate values as plain ints and moves them as an Android Parcel. The
 * Parcel constructor and writeToParcel share one fixed order, h265Enable first, then the hd,
 * normal, high-speed and extreme-speed bitrates, so a new field must go at the same spot in both.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StreamEncodingConfigBean implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an all-null array of the
     * given size.
     */
    public static final Creator<StreamEncodingConfigBean> CREATOR = new Creator<StreamEncodingConfigBean>() {
        @Override
        public StreamEncodingConfigBean createFromParcel(Parcel source) {
            return new StreamEncodingConfigBean(source);
        }

        @Override
        public StreamEncodingConfigBean[] newArray(int size) {
            return new StreamEncodingConfigBean[size];
        }
    };
    /**
     * An int rather than a boolean; this class attaches no meaning to its values and checks no
     * range.
     */
    private int h265Enable;
    private int hdBitrate;
    private int normalBitrate;
    private int  highSpeedBitrate;
    private int extremeSpeedBitrate;

    /**
     * Leaves all five ints at 0 until set.
     */
    public StreamEncodingConfigBean() {
    }

    public StreamEncodingConfigBean(Parcel in) {
        h265Enable = in.readInt();
        hdBitrate = in.readInt();
        normalBitrate = in.readInt();
        highSpeedBitrate = in.readInt();
        extremeSpeedBitrate = in.readInt();
    }

    public int getExtremeSpeedBitrate() {
        return extremeSpeedBitrate;
    }

    public int getH265Enable() {
        return h265Enable;
    }

    public int getHdBitrate() {
        return hdBitrate;
    }

    public int getHighSpeedBitrate() {
        return highSpeedBitrate;
    }

    public int getNormalBitrate() {
        return normalBitrate;
    }

    public void setExtremeSpeedBitrate(int extremeSpeedBitrate) {
        this.extremeSpeedBitrate = extremeSpeedBitrate;
    }

    public void setH265Enable(int h265Enable) {
        this.h265Enable = h265Enable;
    }

    public void setHdBitrate(int hdBitrate) {
        this.hdBitrate = hdBitrate;
    }

    public void setHighSpeedBitrate(int highSpeedBitrate) {
        this.highSpeedBitrate = highSpeedBitrate;
    }

    public void setNormalBitrate(int normalBitrate) {
        this.normalBitrate = normalBitrate;
    }

    /**
     * Returns 0 because only ints are written, never file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.h265Enable);
        dest.writeInt(this.hdBitrate);
        dest.writeInt(this.normalBitrate);
        dest.writeInt(this.highSpeedBitrate);
        dest.writeInt(this.extremeSpeedBitrate);
    }
}
