/*
 * Holds a code string and a list of ControlInfoBean entries and moves them as a Parcel; unlike
 * VideoBean it is not Serializable. The list is written with writeList, which tags each element
 * with its type, and read back with readList using ControlInfoBean's class loader.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WebControlListBean implements Parcelable {
    private String webControlCode;
    private List<ControlInfoBean> webControlInfoList;

    public WebControlListBean() {
    }

    public String getWebControlCode() {
        return webControlCode;
    }

    public List<ControlInfoBean> getWebControlInfoList() {
        return webControlInfoList;
    }

    /**
     * Refills an existing instance with the same steps as the Parcel constructor; a fresh
     * ArrayList is made first because readList appends into the list it is given.
     */
    public void readFromParcel(Parcel source) {
        this.webControlCode = source.readString();
        this.webControlInfoList = new ArrayList<>();
        source.readList(this.webControlInfoList, ControlInfoBean.class.getClassLoader());
    }

    public void setWebControlCode(String webControlCode) {
        this.webControlCode = webControlCode;
    }

    public void setWebControlInfoList(List<ControlInfoBean> webControlInfoList) {
        this.webControlInfoList = webControlInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.webControlCode);
        // A null list is written as a -1 count and reads back as an empty list, not null.
        dest.writeList(this.webControlInfoList);
    }

    public WebControlListBean(Parcel in) {
        this.webControlCode = in.readString();
        this.webControlInfoList = new ArrayList<>();
        in.readList(this.webControlInfoList, ControlInfoBean.class.getClassLoader());
    }

    public static final Creator<WebControlListBean> CREATOR = new Creator<WebControlListBean>() {
        @Override
        public WebControlListBean createFromParcel(Parcel source) {
            return new WebControlListBean(source);
        }

        @Override
        public WebControlListBean[] newArray(int size) {
            return new WebControlListBean[size];
        }
    };
}
