/*
 * Holds a user's profile data: sex, profession, education, birthday, and location as province,
 * city and region codes next to their names. Apart from getUserLocation, which joins the location
 * names into one string, the class is plain getters and setters.
 */
package com.baidu.bcpoem.core.user.bean;

import util.LogMessageBuilder;

import android.text.TextUtils;

public class UserDataBean {

    /**
     * These codes are Strings, while the sex field is an Integer, so comparing them needs a
     * conversion.
     */
    public static final String MAN = "1";// 男
    public static final String WOMAN = "2";//女

    /**
     * 性别
     */
    public Integer sex;
    /**
     * 职业
     */
    public String profession;
    /**
     * 学历
     */
    public String qualifications;
    /**
     * 生日
     */
    public String birthday;

    /**
     * 省
     */
    public Integer province;
    /**
     * 市
     */
    public Integer city;
    /**
     * 区
     */
    public Integer region;

    /**
     * 省名字
     */
    public String provinceName;
    /**
     * 市名字
     */
    public String cityName;
    /**
     * 区名字
     */
    public String regionName;


    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProfession() {
        return profession;
    }

    public Integer getProvince() {
        return province;
    }

    public Integer getCity() {
        return city;
    }

    public Integer getRegion() {
        return region;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setRegion(Integer region) {
        this.region = region;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * 拼接省、市、区名字
     *
     * @return 所在地
     */
    public String getUserLocation() {
        // Appends each non-empty name to the text built so far, in the order province, city,
        // region. A name that is null or empty is skipped. For example, with only the province and
        // region set, the result is built from those two, and with all three empty it is "".
        String userLocation = "";
        if (!TextUtils.isEmpty(provinceName)) {
            userLocation = LogMessageBuilder.create(userLocation).append(provinceName).toString();
        }
        if (!TextUtils.isEmpty(cityName)) {
            userLocation = LogMessageBuilder.create(userLocation).append(cityName).toString();
        }
        if (!TextUtils.isEmpty(regionName)) {
            userLocation = LogMessageBuilder.create(userLocation).append(regionName).toString();
        }
        return userLocation;
    }
}
