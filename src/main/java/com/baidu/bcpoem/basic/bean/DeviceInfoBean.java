/*
 * Holds identifiers of the local handset. Its getters substitute fallback values when a field is
 * unset. TextUtils.isEmpty treats both null and "" as missing. The getters for Android ID, IMEI,
 * serial and Wi-Fi MAC return "---" in that case, brand and model return "", and manufacturer is
 * returned as stored. The setters store the value as given, so the fallback applies only when
 * reading.
 */
package com.baidu.bcpoem.basic.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class DeviceInfoBean implements Serializable {

    private String androidId;          //安卓ID
    private String brandName;          //设备品牌名
    private String imei;               //国际移动设备身份证码
    private String manufacturerName;   //制造商
    private String modelName;          //手机机型
    private String serial;             //硬件设备序列号
    private String wifiMac;            //wifi的mac地址

    public String getAndroidId() {
        // Example: an androidId of null or "" returns "---". Any other value is returned as
        // stored.
        if (TextUtils.isEmpty(androidId)) return "---";
        else return androidId;
    }

    public String getBrandName() {
        // Brand and model fall back to an empty string, not the "---" that the id getters use.
        if (TextUtils.isEmpty(brandName)) return "";
        else return brandName;
    }

    public String getImei() {
        if (TextUtils.isEmpty(imei)) return "---";
        else return imei;
    }

    public String getManufacturerName() {
        // The one getter without a fallback, so it can return null or "".
        return manufacturerName;
    }

    public String getModelName() {
        if (TextUtils.isEmpty(modelName)) return "";
        else return modelName;
    }

    public String getSerial() {
        if (TextUtils.isEmpty(serial)) return "---";
        else return serial;
    }

    public String getWifiMac() {
        if (TextUtils.isEmpty(wifiMac)) return "---";
        else return wifiMac;
    }

    public void setAndroidId(String androidId) {
        // Stores the raw value. A null here still reads back as "---" through getAndroidId.
        this.androidId = androidId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }
}
