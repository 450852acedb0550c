/*
 * Describes one grade icon as a name and URL pair. The same instance can cross process boundaries
 * as a Parcelable or be stored through Java serialization.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 等级图标: one named icon URL of a pad's grade (instance_grade_icon1..4).
 */
public class PadGradeIconBean implements Parcelable, Serializable {
    private String name;
    private String url;

    public PadGradeIconBean() {
    }

    /**
     * Reads name then url, the same order writeToParcel writes them. Swapping either side alone
     * would put the URL into the name field.
     */
    protected PadGradeIconBean(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    /**
     * Android uses this to rebuild beans from a Parcel. newArray only allocates the slots, which
     * stay null until filled.
     */
    public static final Creator<PadGradeIconBean> CREATOR = new Creator<PadGradeIconBean>() {
        @Override
        public PadGradeIconBean createFromParcel(Parcel in) {
            return new PadGradeIconBean(in);
        }

        @Override
        public PadGradeIconBean[] newArray(int size) {
            return new PadGradeIconBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only two strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor.
        dest.writeString(name);
        dest.writeString(url);
    }
}
