/*
 * Describes one calendar day by its day text and a sign-up flag. It is Parcelable, so single days
 * or arrays of days built by CREATOR can be passed through Bundles.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CalenderDayBean implements Parcelable {
    private String day;
    private boolean signUpStatue;

    public CalenderDayBean() {

    }


    public String getDay() {
        return day;
    }


    public boolean isSignUpStatue() {
        return signUpStatue;
    }


    public void setDay(String day) {
        this.day = day;
    }

    public void setSignUpStatue(boolean signUpStatue) {
        this.signUpStatue = signUpStatue;
    }


    public static final Creator<CalenderDayBean> CREATOR = new Creator<CalenderDayBean>() {
        @Override
        public CalenderDayBean createFromParcel(Parcel in) {
            return new CalenderDayBean(in);
        }

        @Override
        public CalenderDayBean[] newArray(int size) {
            return new CalenderDayBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as a byte, 1 for true; the Parcel constructor reads the string first
        // and treats any non-zero byte as true.
        dest.writeString(day);
        dest.writeByte((byte) (signUpStatue ? 1 : 0));
    }

    /**
     * The second argument becomes the sign-up flag that isSignUpStatue returns.
     */
    public CalenderDayBean(String day, boolean isCurrentDay) {
        this.day = day;
        this.signUpStatue = isCurrentDay;
    }

    public CalenderDayBean(Parcel in) {
        this.day = in.readString();
        this.signUpStatue = in.readByte() != 0;
    }

}
