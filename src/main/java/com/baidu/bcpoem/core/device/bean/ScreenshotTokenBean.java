/*
 * Parcelable holder of one device's screenshot URL, access token and instance code. It is the
 * element type of ScreenshotInfoBean's success list. writeToParcel and readFromParcel both use the
 * order URL, token, instance code. Because a Parcel is read by position, the two methods must
 * always change together; otherwise the token could be read back as the URL.
 */
package com.baidu.bcpoem.core.device.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreenshotTokenBean implements Parcelable
{
    /**
     * Fills the fields straight from the parcel, in the same order writeToParcel wrote them.
     */
    public ScreenshotTokenBean(Parcel in)
    {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in)
    {
        // Order here must match writeToParcel exactly: screenshotUrl, then screenshotToken, then
        // instanceCode.
        screenshotUrl = in.readString();
        screenshotToken = in.readString();
        instanceCode = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unparcel the type. ScreenshotInfoBean passes
     * it to createTypedArrayList to rebuild each list element.
     */
    public static final Creator<ScreenshotTokenBean> CREATOR = new Creator<ScreenshotTokenBean>()
    {
        @Override
        public ScreenshotTokenBean createFromParcel(Parcel in)
        {
            return new ScreenshotTokenBean(in);
        }

        @Override
        public ScreenshotTokenBean[] newArray(int size)
        {
            return new ScreenshotTokenBean[size];
        }
    };

    public ScreenshotTokenBean()
    {
    }

    private String instanceCode;

    private String screenshotToken;

    private String screenshotUrl;

    public String getInstanceCode()
    {
        return instanceCode;
    }

    public String getScreenshotToken()
    {
        return screenshotToken;
    }

    public String getScreenshotUrl()
    {
        return screenshotUrl;
    }

    public void setInstanceCode(String instanceCode)
    {
        this.instanceCode = instanceCode;
    }

    public void setScreenshotToken(String screenshotToken)
    {
        this.screenshotToken = screenshotToken;
    }

    public void setScreenshotUrl(String screenshotUrl)
    {
        this.screenshotUrl = screenshotUrl;
    }

    @Override
    public String toString()
    {
        return "ScreenshotTokenBean{" +
                "screenshotUrl='" + screenshotUrl + '\'' +
                ", screenshotToken='" + screenshotToken + '\'' +
                ", instanceCode='" + instanceCode + '\'' +
                '}';
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because the three written values are plain strings with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Strings written as null are read back as null by readString, so unset fields survive the
        // round trip unchanged.
        dest.writeString(screenshotUrl);
        dest.writeString(screenshotToken);
        dest.writeString(instanceCode);
    }
}
