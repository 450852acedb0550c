/*
 * Keeps six lists of strings and can merge another instance into this one by appending its lists
 * to these. Gson fills the lists from JSON and accepts either of two key names for five of them. A
 * key absent from the JSON leaves the field initializer's empty list in place, while an explicit
 * JSON null sets the field to null.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PadStatisticInfoBean implements Serializable {
    /**
     * Has no SerializedName, so Gson matches only the key disablePadList for this list.
     */
    private List<String> disablePadList = new ArrayList<>();
    /**
     * Gson reads this list from either expireInstances or the alternate expirePadList key and
     * always writes it back under expireInstances; the four annotated lists below follow the same
     * pattern with their own pair of names.
     */
    @SerializedName(alternate = "expirePadList", value = "expireInstances")
    private List<String> expireInstances = new ArrayList<>();
    @SerializedName(alternate = "faultPadList", value = "faultInstances")
    private List<String> faultInstances = new ArrayList<>();
    @SerializedName(alternate = "newbuyPadList", value = "newInstances")
    private List<String> newInstances = new ArrayList<>();
    @SerializedName(alternate = "maintPadList", value = "maintInstances")
    private List<String> maintInstances = new ArrayList<>();
    @SerializedName(alternate = "padGroupList", value = "totalInstances")
    private List<String> totalInstances = new ArrayList<>();
    public PadStatisticInfoBean() {
    }

    /**
     * Appends instead of replacing, keeping duplicates and order: merging a bean whose list is
     * [p1, p2] into one holding [p1] gives [p1, p1, p2]. A null argument is ignored, but a list
     * set to null on either side makes the matching addAll throw NullPointerException.
     */
    public void addPadStatisticInfoBean(PadStatisticInfoBean padStatisticInfoBean) {
        if (null == padStatisticInfoBean) {
            return;
        }
        this.disablePadList.addAll(padStatisticInfoBean.getDisablePadList());
        this.expireInstances.addAll(padStatisticInfoBean.getExpireInstances());
        this.faultInstances.addAll(padStatisticInfoBean.getFaultInstances());
        this.newInstances.addAll(padStatisticInfoBean.getNewInstances());
        this.maintInstances.addAll(padStatisticInfoBean.getMaintInstances());
        this.totalInstances.addAll(padStatisticInfoBean.getTotalInstances());
    }

    public List<String> getDisablePadList() {
        return disablePadList;
    }

    public List<String> getExpireInstances() {
        return expireInstances;
    }

    public List<String> getFaultInstances() {
        return faultInstances;
    }

    public List<String> getMaintInstances() {
        return maintInstances;
    }

    public List<String> getNewInstances() {
        return newInstances;
    }

    public List<String> getTotalInstances() {
        return totalInstances;
    }

    /**
     * Each setter stores the caller's list reference itself, so later changes made by the caller
     * and later merges into this object both act on that same list.
     */
    public void setDisablePadList(List<String> disablePadList) {
        this.disablePadList = disablePadList;
    }

    public void setExpireInstances(List<String> expireInstances) {
        this.expireInstances = expireInstances;
    }

    public void setFaultInstances(List<String> faultInstances) {
        this.faultInstances = faultInstances;
    }

    public void setMaintInstances(List<String> maintInstances) {
        this.maintInstances = maintInstances;
    }

    public void setNewInstances(List<String> newInstances) {
        this.newInstances = newInstances;
    }

    public void setTotalInstances(List<String> totalInstances) {
        this.totalInstances = totalInstances;
    }
}
