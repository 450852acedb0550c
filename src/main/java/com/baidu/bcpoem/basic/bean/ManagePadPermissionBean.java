/*
 * Holds one switchable function entry (key, display name and on/off status) that Gson can fill
 * from either of two JSON naming schemes.
 */
package com.baidu.bcpoem.basic.bean;

import com.google.gson.annotations.SerializedName;

public class ManagePadPermissionBean {
    /**
     * Gson reads "key" or the alternate "funcName" into this field, but serializing writes only
     * the primary name "key"; the same holds for the next two fields.
     */
    @SerializedName(value = "key", alternate = "funcName")
    private String key;
    @SerializedName(value = "name", alternate = "funcDesc")
    private String name;
    @SerializedName(value = "switchStatus", alternate = "funcSwitch")
    private int switchStatus;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }
}
