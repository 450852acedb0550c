/*
 * Carries the launch parameters for one cloud app session: app package, pad code and grade, user,
 * session, a list of ControlBean connection entries, play quality and controlTime. Its only
 * constructor takes a Parcel. Instances are rebuilt from a Parcel through CREATOR or filled
 * through the setters. writeToParcel and the Parcel constructor must handle the same nine fields
 * in the same order, because Parcel values are read by position and not by name.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class CloudGameBean implements Parcelable, Serializable {

    private String packageName;     //应用包名
    private String padGrade;        //安卓云参数档次
    private String padCode;         //安卓云编码
    private int userId;             //用户ID
    private String sessionId;       //参数唯一ID
    private String controlCode;
    private List<ControlBean> controlList;       //连接参数
    private int playQuality;        //画质
    /**
     * Defaults to 300, but only setControlTime can keep it. The Parcel constructor always replaces
     * it with the long that was written.
     */
    private long controlTime = 300;    //弹窗播放时间

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or skipping one read
     * shifts every later field onto the wrong value.
     */
    public CloudGameBean(Parcel in) {
        packageName = in.readString();
        padGrade = in.readString();
        padCode = in.readString();
        userId = in.readInt();
        sessionId = in.readString();
        controlCode = in.readString();
        // Each element is rebuilt through ControlBean.CREATOR, so ControlBean's own read order
        // nests inside this one. A list written as null comes back as null, not as an empty list.
        controlList = in.createTypedArrayList(ControlBean.CREATOR);
        playQuality = in.readInt();
        controlTime = in.readLong();
    }

    public String getControlCode() {
        return controlCode;
    }

    public List<ControlBean> getControlList() {
        return controlList;
    }

    public long getControlTime() {
        return controlTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPadCode() {
        return padCode;
    }

    public String getPadGrade() {
        return padGrade;
    }

    public int getPlayQuality() {
        return playQuality;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public void setControlList(List<ControlBean> controlList) {
        this.controlList = controlList;
    }

    public void setControlTime(long controlTime) {
        this.controlTime = controlTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }

    public void setPadGrade(String padGrade) {
        this.padGrade = padGrade;
    }

    public void setPlayQuality(int playQuality) {
        this.playQuality = playQuality;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(padGrade);
        dest.writeString(padCode);
        dest.writeInt(userId);
        dest.writeString(sessionId);
        dest.writeString(controlCode);
        // writeTypedList calls each ControlBean's writeToParcel in turn. A null controlList is
        // written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(controlList);
        dest.writeInt(playQuality);
        dest.writeLong(controlTime);
    }

    /**
     * The Parcelable contract needs this static CREATOR. It is how Parcel.readParcelable and
     * createTypedArrayList build instances of this class.
     */
    public static final Creator<CloudGameBean> CREATOR = new Creator<CloudGameBean>() {
        @Override
        public CloudGameBean createFromParcel(Parcel in) {
            return new CloudGameBean(in);
        }

        @Override
        public CloudGameBean[] newArray(int size) {
            return new CloudGameBean[size];
        }
    };

}
