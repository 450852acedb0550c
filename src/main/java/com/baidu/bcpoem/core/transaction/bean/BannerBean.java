/*
 * Carries one banner's image URL, redirect target, type and order number, and can pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, because a parcel is read back by position, not by name.
 */
package com.baidu.bcpoem.core.transaction.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerBean implements Parcelable {

    /**
     * Android uses this creator to rebuild banners, and arrays of them, from a parcel.
     */
    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };
    private String bannerUrl;
    private String redirectUri;
    private int orderNum;
    private int type;

    /**
     * orderNum is not set here, so it stays 0 until setOrderNum is called.
     */
    public BannerBean(String bannerUrl, String redirectUri, int type) {
        this.redirectUri = redirectUri;
        this.bannerUrl = bannerUrl;
        this.type = type;
    }

    public int describeContents() {
        return 0;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public int getType() {
        return type;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Writes orderNum, type, bannerUrl, redirectUri in that order, and the constructor below reads
     * them back in the same order; changing one without the other shifts every value read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.orderNum);
        parcel.writeInt(this.type);
        parcel.writeString(this.bannerUrl);
        parcel.writeString(this.redirectUri);
    }

    public BannerBean(Parcel in) {
        this.orderNum = in.readInt();
        this.type = in.readInt();
        this.bannerUrl = in.readString();
        this.redirectUri = in.readString();
    }
}
