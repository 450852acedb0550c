/*
 * Groups a code string with a list of VideoInfoBean entries and moves them either by Java
 * serialization or as a Parcel, where the list travels as a typed list of VideoInfoBean.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Parcelable, Serializable {


    private String videoCode;
    private List<VideoInfoBean> videoInfoList;

    public VideoBean() {
    }

    public VideoBean(Parcel in) {
        videoCode = in.readString();
        // createTypedArrayList pairs with writeTypedList: a null list is written as a -1 count and
        // read back as null; otherwise each element is rebuilt with VideoInfoBean.CREATOR.
        videoInfoList = in.createTypedArrayList(VideoInfoBean.CREATOR);
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    public String getVideoCode() {
        return videoCode;
    }

    public List<VideoInfoBean> getVideoInfoList() {
        return videoInfoList;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public void setVideoInfoList(List<VideoInfoBean> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoCode);
        dest.writeTypedList(videoInfoList);
    }
}
