/*
 * Serves as one item for a picker that works through IPickerViewData: getPickerViewText supplies
 * the text shown for the item and getLocationId supplies the identifier held in others. The
 * three-argument constructor leaves province, city and region at 0, while the six-argument one
 * sets all of them.
 */
package com.baidu.bcpoem.basic.bean;

import com.baidu.bcpoem.libcommon.listener.IPickerViewData;

public class ProvinceBean implements IPickerViewData {
    private String name;//省份名字
    private String description;//描述
    private String others;//唯一ID
    private int province;
    private int city;
    private int region;

    public ProvinceBean(String name, String description, String others){
        this.name = name;
        this.description = description;
        this.others = others;
    }

    /**
     * Use this form when the numeric province, city and region values are needed; with the
     * three-argument constructor they stay 0 unless set later through the setters.
     */
    public ProvinceBean(String name, String description, String others,int province,int city,int region){
        this.name = name;
        this.description = description;
        this.others = others;
        this.province = province;
        this.city = city;
        this.region = region;
    }

    public int getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Satisfies IPickerViewData by returning the others field, so getLocationId and getOthers
     * always give the same value, null included.
     */
    @Override
    public String getLocationId() {
        return others;
    }

    public String getName() {
        return name;
    }

    public String getOthers() {
        return others;
    }

    /**
     * Returns name unchanged, so a null name reaches the picker as null.
     */
    @Override
    public String getPickerViewText() {
        // 这里是选择器的 条目名
        return this.name;
    }

    public int getProvince() {
        return province;
    }

    public int getRegion() {
        return region;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setRegion(int region) {
        this.region = region;
    }
}
