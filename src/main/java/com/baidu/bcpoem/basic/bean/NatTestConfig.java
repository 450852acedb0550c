/*
 * Holds four NAT test addresses, one per carrier plus a default for other carriers, and implements
 * Parcelable so an instance can be written to and rebuilt from a Parcel.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NatTestConfig implements Parcelable {
    private String cmccNatTest;//移动NAT地址
    private String cuNatTest;//联通NAT地址
    private String ctNatTest;//电信NAT地址
    private String defaultNatTest;//其他运营商NAT地址

    public NatTestConfig(){

    }

    /**
     * Reads default, ct, cu, cmcc in the same order writeToParcel writes them; changing one order
     * without the other swaps values between fields.
     */
    public NatTestConfig(Parcel in) {
        defaultNatTest = in.readString();
        ctNatTest = in.readString();
        cuNatTest = in.readString();
        cmccNatTest = in.readString();
    }

    /**
     * Parcelable uses this to rebuild instances; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<NatTestConfig> CREATOR = new Creator<NatTestConfig>() {
        @Override
        public NatTestConfig createFromParcel(Parcel in) {
            return new NatTestConfig(in);
        }

        @Override
        public NatTestConfig[] newArray(int size) {
            return new NatTestConfig[size];
        }
    };

    public String getCmccNatTest() {
        return cmccNatTest;
    }

    public String getCtNatTest() {
        return ctNatTest;
    }

    public String getCuNatTest() {
        return cuNatTest;
    }

    public String getDefaultNatTest() {
        return defaultNatTest;
    }

    public void setCmccNatTest(String cmccNatTest) {
        this.cmccNatTest = cmccNatTest;
    }

    public void setCtNatTest(String ctNatTest) {
        this.ctNatTest = ctNatTest;
    }

    public void setCuNatTest(String cuNatTest) {
        this.cuNatTest = cuNatTest;
    }

    public void setDefaultNatTest(String defaultNatTest) {
        this.defaultNatTest = defaultNatTest;
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor's read order.
        dest.writeString(defaultNatTest);
        dest.writeString(ctNatTest);
        dest.writeString(cuNatTest);
        dest.writeString(cmccNatTest);
    }
}
