/*
 * Holds one group of values as a mutable serializable bean. Each private field has a getter that
 * returns it and a setter that overwrites it, with no logic, checks or links between fields. No
 * constructor assigns anything, so until a setter runs every number reads zero and every String
 * reads null. Setters can run in any order.
 */
package com.smart.oem.client.index.dialog;

import java.io.Serializable;

/**
 * Serialization writes every field because none is transient. No serialVersionUID is declared, so
 * the runtime derives one from the class shape. Adding, removing or retyping a field therefore
 * changes that identifier, and earlier serialized instances stop deserializing. Equality is Object
 * identity, since neither equals nor hashCode is overridden.
 */
public class DialogConfig implements Serializable {
    private double ratio;
    private String title;
    private String message;

    /**
     * The long time fields (startTime, createdTime, updatedTime, endTime) are kept exactly as
     * given. Nothing checks that endTime follows startTime or that updatedTime follows
     * createdTime, so callers must keep any order or unit themselves.
     */
    private long startTime;
    private String label;
    /**
     * level is a short, holding -32768 to 32767. An int passed to setLevel needs a cast that keeps
     * only the low 16 bits, so (short) 40000 is stored as -25536.
     */
    private short level;
    private long createdTime;
    private long updatedTime;
    private long endTime;
    private int count;
    private long duration;
    private String author;
    private long timeout;
    private String url;
    private long size;
    private long offset;
    private String summary;
    private String detail;
    private int index;
    private float weight;

    public double getRatio() {
        return this.ratio;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public String getLabel() {
        return this.label;
    }

    public short getLevel() {
        return this.level;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public long getUpdatedTime() {
        return this.updatedTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public int getCount() {
        return this.count;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getAuthor() {
        return this.author;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public String getUrl() {
        return this.url;
    }

    public long getSize() {
        return this.size;
    }

    public long getOffset() {
        return this.offset;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getIndex() {
        return this.index;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(short level) {
        this.level = level;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Values pass through unchanged, so a negative size, offset, count or timeout, or a NaN ratio,
     * is stored and read back as is.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * weight is a float, so a double argument must be cast and keeps only about seven significant
     * digits.
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }
}
