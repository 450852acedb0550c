/*
 * Parcelable result of a batch screenshot request. It holds a success list of ScreenshotTokenBean
 * entries, a fail list of strings and one shared expireTime. writeToParcel and readFromParcel must
 * keep the same field order (success list, expire time, fail list), because a Parcel is read by
 * position. Reordering one method without the other would read the wrong values. CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package com.baidu.bcpoem.core.device.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScreenshotInfoBean implements Parcelable
{
    private List<ScreenshotTokenBean> successList;

    private long expireTime;

    private List<String> failList;

    /**
     * Leaves both lists null and expireTime at 0 until the setters fill them.
     */
    public ScreenshotInfoBean()
    {
    }

    public ScreenshotInfoBean(Parcel in)
    {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in)
    {
        // createTypedArrayList uses ScreenshotTokenBean.CREATOR to rebuild each element. A null
        // list written by writeTypedList comes back as null, not as an empty list.
        successList = in.createTypedArrayList(ScreenshotTokenBean.CREATOR);
        expireTime = in.readLong();
        failList = in.createStringArrayList();
    }

    public static final Creator<ScreenshotInfoBean> CREATOR = new Creator<ScreenshotInfoBean>()
    {
        @Override
        public ScreenshotInfoBean createFromParcel(Parcel in)
        {
            return new ScreenshotInfoBean(in);
        }

        @Override
        public ScreenshotInfoBean[] newArray(int size)
        {
            return new ScreenshotInfoBean[size];
        }
    };

    public long getExpireTime()
    {
        return expireTime;
    }

    public List<String> getFailList()
    {
        return failList;
    }

    public List<ScreenshotTokenBean> getSuccessList()
    {
        return successList;
    }

    public void setExpireTime(long expireTime)
    {
        this.expireTime = expireTime;
    }

    public void setFailList(List<String> failList)
    {
        this.failList = failList;
    }

    public void setSuccessList(List<ScreenshotTokenBean> successList)
    {
        this.successList = successList;
    }

    @Override
    public String toString()
    {
        return "ScreenshotInfoBean{" +
                "successList=" + successList +
                ", expireTime=" + expireTime +
                ", failList=" + failList +
                '}';
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(successList);
        dest.writeLong(expireTime);
        dest.writeStringList(failList);
    }
}
