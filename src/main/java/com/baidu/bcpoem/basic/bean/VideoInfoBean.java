/*
 * Describes one video endpoint as context, domain, port and protocol, movable by Java
 * serialization or as a Parcel. The only constructor takes a Parcel, so new instances come from a
 * Parcel or from Java deserialization, not from plain construction, and the setters adjust fields
 * afterwards.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VideoInfoBean implements Parcelable, Serializable {

    private String videoContext;
    private String videoDomain;
    private int videoPort;
    private String videoProtocol;

    /**
     * Reads string, string, int, string, matching the order writeToParcel writes; the port is the
     * only int.
     */
    public VideoInfoBean(Parcel in) {
        videoContext = in.readString();
        videoDomain = in.readString();
        videoPort = in.readInt();
        videoProtocol = in.readString();
    }

    /**
     * Used by VideoBean's createTypedArrayList to rebuild each list element.
     */
    public static final Creator<VideoInfoBean> CREATOR = new Creator<VideoInfoBean>() {
        @Override
        public VideoInfoBean createFromParcel(Parcel in) {
            return new VideoInfoBean(in);
        }

        @Override
        public VideoInfoBean[] newArray(int size) {
            return new VideoInfoBean[size];
        }
    };

    public String getVideoContext() {
        return videoContext;
    }

    public String getVideoDomain() {
        return videoDomain;
    }

    public int getVideoPort() {
        return videoPort;
    }

    public String getVideoProtocol() {
        return videoProtocol;
    }

    public void setVideoContext(String videoContext) {
        this.videoContext = videoContext;
    }

    public void setVideoDomain(String videoDomain) {
        this.videoDomain = videoDomain;
    }

    public void setVideoPort(int videoPort) {
        this.videoPort = videoPort;
    }

    public void setVideoProtocol(String videoProtocol) {
        this.videoProtocol = videoProtocol;
    }

    /**
     * Returns 0 because the Parcel holds only strings and an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoContext);
        dest.writeString(videoDomain);
        dest.writeInt(videoPort);
        dest.writeString(videoProtocol);
    }
}
