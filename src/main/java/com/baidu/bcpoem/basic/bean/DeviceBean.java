/*
 * Holds one page of device data: paging counts, expiry and reminder settings, and lists of
 * ControlBean, PadBean and VideoBean. writeToParcel writes fifteen scalar fields, then the three
 * typed lists, then remindSwitch and remindMessage. The Parcel constructor reads them back in that
 * exact order. The lists start empty for a new instance, but a Parcel read replaces them with
 * whatever was written, including null. getRemainingTime ignores the stored remainingTime, even
 * though the setter and the Parcel round trip still carry it.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceBean implements Parcelable, Serializable {
    private int bindInterval;
    private int currentPage;
    private int isClickHome;
    private int isNewGoodsPage;         //是否展示引导新品（0为不展示，1为展示）
    private int isShowPadExpireDialog;  //是否展示到期提醒
    private String padExpireShow;       //判断到期提醒
    private int padExpireTime;          //设备到期时间
    private int pageSize;
    private int remainingTime;
    private int remindCount;
    private int remindInterval;
    private long timeStamp;
    private int totalNumber;
    private int totalPage;
    /**
     * Defaults to 1 only for the no-arg constructor. The Parcel constructor always overwrites it.
     */
    private int isApplyTaste = 1;       //是否为试用设备
    private String remindSwitch;        //提醒开关
    private String remindMessage;       //提醒文案

    /**
     * Start empty, so a new instance returns empty lists rather than null. A setter passed null,
     * or a Parcel that held null, makes the getter return null.
     */
    private List<ControlBean> controlList = new ArrayList<>();
    private List<PadBean> padList = new ArrayList<>();
    private List<VideoBean> videoList = new ArrayList<>();

    //始终返回0，不读取 remainingTime 字段
    public int getRemainingTime() {
        // setRemainingTime, writeToParcel and the Parcel constructor still store and carry the
        // real value, but this getter never reports it.
        return 0;
    }

    public int getBindInterval() {
        return bindInterval;
    }

    public List<ControlBean> getControlList() {
        return controlList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getIsApplyTaste() {
        return isApplyTaste;
    }

    public int getIsClickHome() {
        return isClickHome;
    }

    public int getIsNewGoodsPage() {
        return isNewGoodsPage;
    }

    public int getIsShowPadExpireDialog() {
        return isShowPadExpireDialog;
    }

    public String getPadExpireShow() {
        return padExpireShow;
    }

    public int getPadExpireTime() {
        return padExpireTime;
    }

    public List<PadBean> getPadList() {
        return padList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRemindCount() {
        return remindCount;
    }

    public int getRemindInterval() {
        return remindInterval;
    }

    public String getRemindMessage() {
        return remindMessage;
    }

    public String getRemindSwitch() {
        return remindSwitch;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<VideoBean> getVideoList() {
        return videoList;
    }

    public void setBindInterval(int bindInterval) {
        this.bindInterval = bindInterval;
    }

    public void setControlList(List<ControlBean> controlList) {
        this.controlList = controlList;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setIsApplyTaste(int isApplyTaste) {
        this.isApplyTaste = isApplyTaste;
    }

    public void setIsClickHome(int isClickHome) {
        this.isClickHome = isClickHome;
    }

    public void setIsNewGoodsPage(int isNewGoodsPage) {
        this.isNewGoodsPage = isNewGoodsPage;
    }

    public void setIsShowPadExpireDialog(int isShowPadExpireDialog) {
        this.isShowPadExpireDialog = isShowPadExpireDialog;
    }

    public void setPadExpireShow(String padExpireShow) {
        this.padExpireShow = padExpireShow;
    }

    public void setPadExpireTime(int padExpireTime) {
        this.padExpireTime = padExpireTime;
    }

    public void setPadList(List<PadBean> padList) {
        this.padList = padList;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setRemindCount(int remindCount) {
        this.remindCount = remindCount;
    }

    public void setRemindInterval(int remindInterval) {
        this.remindInterval = remindInterval;
    }

    public void setRemindMessage(String remindMessage) {
        this.remindMessage = remindMessage;
    }

    @Deprecated
    public void setRemindSwitch(String remindSwitch) {
        this.remindSwitch = remindSwitch;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setVideoList(List<VideoBean> videoList) {
        this.videoList = videoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bindInterval);
        dest.writeInt(this.currentPage);
        dest.writeInt(this.isClickHome);
        dest.writeInt(this.isNewGoodsPage);
        dest.writeInt(this.isShowPadExpireDialog);
        dest.writeString(this.padExpireShow);
        dest.writeInt(this.padExpireTime);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.remainingTime);
        dest.writeInt(this.remindCount);
        dest.writeInt(this.remindInterval);
        dest.writeLong(this.timeStamp);
        dest.writeInt(this.totalNumber);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.isApplyTaste);
        // Each element's own writeToParcel runs inside this call, so ControlBean's field order
        // nests within this layout.
        dest.writeTypedList(this.controlList);
        dest.writeTypedList(this.padList);
        dest.writeTypedList(this.videoList);
        dest.writeString(this.remindSwitch);
        dest.writeString(this.remindMessage);
    }

    /**
     * Keeps the field defaults: empty lists and isApplyTaste 1.
     */
    public DeviceBean() {
    }

    /**
     * Reads the same twenty values in the same order writeToParcel wrote them.
     */
    public DeviceBean(Parcel in) {
        this.bindInterval = in.readInt();
        this.currentPage = in.readInt();
        this.isClickHome = in.readInt();
        this.isNewGoodsPage = in.readInt();
        this.isShowPadExpireDialog = in.readInt();
        this.padExpireShow = in.readString();
        this.padExpireTime = in.readInt();
        this.pageSize = in.readInt();
        this.remainingTime = in.readInt();
        this.remindCount = in.readInt();
        this.remindInterval = in.readInt();
        this.timeStamp = in.readLong();
        this.totalNumber = in.readInt();
        this.totalPage = in.readInt();
        this.isApplyTaste = in.readInt();
        // Replaces the default empty list with the parceled one. A list written as null comes back
        // here as null.
        this.controlList = in.createTypedArrayList(ControlBean.CREATOR);
        this.padList = in.createTypedArrayList(PadBean.CREATOR);
        this.videoList = in.createTypedArrayList(VideoBean.CREATOR);
        this.remindSwitch = in.readString();
        this.remindMessage = in.readString();
    }

    /**
     * Builds instances through the Parcel constructor.
     */
    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel source) {
            return new DeviceBean(source);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };
}
