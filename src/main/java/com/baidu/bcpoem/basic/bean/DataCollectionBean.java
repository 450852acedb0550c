package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

import com.google.gson.GsonBuilder;

public class DataCollectionBean implements Serializable {
    private String day;                 //日期
    private boolean isRequest;          //是否同意数采上传
    private int random_hour;

    public String getDay() {
        return day;
    }

    public int getRandom_hour() {
        return random_hour;
    }

    public boolean isRequest() {
        return isRequest;
    }

    /**
     * Neither helper touches this object's fields. Each call builds a new GsonBuilder, and the result
     * comes from it alone.
     */
    public <T> T json2Object(String json, Class<T> t) {
        return new GsonBuilder().create().fromJson(json, t);
    }

    public String object2Json(Object object) {
        return new GsonBuilder().create().toJson(object);
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setRandom_hour(int random_hour) {
        this.random_hour = random_hour;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

}
