/*
 * Pairs a control code with its list of ControlInfoBean endpoints and moves both across a Parcel.
 * The list goes through writeList and readList, where each element is stored as a generic value,
 * here a serialized ControlInfoBean. Both read paths create a new ArrayList before readList,
 * because readList adds into a list that already exists. A null list is written as a marker that
 * readList reads back as an empty list, not null.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ControlListBean implements Parcelable {
    private String controlCode;                 //控制流编号
    private List<ControlInfoBean> controlInfoList;    //实际链接信息组

    /**
     * Leaves controlInfoList null until setControlInfoList or a Parcel read assigns it.
     */
    public ControlListBean() {
    }

    public ControlListBean(Parcel in) {
        controlCode = in.readString();
        // Creates the list and hands it to readList in one expression. readFromParcel does the
        // same in two steps and must keep the same order: code first, then list.
        in.readList(controlInfoList = new ArrayList(), ControlInfoBean.class.getClassLoader());
    }

    public String getControlCode() {
        return controlCode;
    }

    public List<ControlInfoBean> getControlInfoList() {
        return controlInfoList;
    }

    public void readFromParcel(Parcel source) {
        controlCode = source.readString();
        controlInfoList = new ArrayList<ControlInfoBean>();
        source.readList(controlInfoList, ControlInfoBean.class.getClassLoader());
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public void setControlInfoList(List<ControlInfoBean> controlInfoList) {
        this.controlInfoList = controlInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(controlCode);
        // Writes each element through Parcel's generic value path. The constructor and
        // readFromParcel read them back with ControlInfoBean's class loader.
        dest.writeList(controlInfoList);
    }

    public static final Creator<ControlListBean> CREATOR = new Creator<ControlListBean>() {
        @Override
        public ControlListBean createFromParcel(Parcel source) {
            return new ControlListBean(source);
        }

        @Override
        public ControlListBean[] newArray(int size) {
            return new ControlListBean[size];
        }
    };
}
