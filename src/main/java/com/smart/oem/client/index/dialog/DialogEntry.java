/*
 * Carries one record's values as a mutable serializable bean. Every field is private, read through
 * its getter and replaced through its setter. No method reads another field or validates its
 * input. Before any setter runs, numeric fields read zero and String fields read null, so readers
 * must handle those defaults.
 */
package com.smart.oem.client.index.dialog;

import java.io.Serializable;

/**
 * Every field is serialized since none is transient. Without a declared serialVersionUID, the
 * runtime computes one from the fields and methods, so changing them makes bytes written before
 * the change fail to deserialize. equals and hashCode come from Object, so two entries with
 * identical values are still unequal.
 */
public class DialogEntry implements Serializable {
    private String name;
    private double scale;
    private int priority;
    /**
     * expiresAt, modifiedTime and lastOpenedTime are plain stored longs. This class never compares
     * them with a clock, so any expiry or recency decision is made by the code that reads them.
     */
    private long expiresAt;
    private String path;
    private float opacity;
    private long modifiedTime;
    private String type;
    /**
     * flags keeps 16 bits. An int passed to setFlags must be cast, and a value with the top bit
     * set reads back negative, e.g. (short) 0x8000 gives -32768.
     */
    private short flags;
    private long lastOpenedTime;
    private String host;
    private int retryCount;
    private long limit;
    private String tag;
    private String caption;
    /**
     * minValue and maxValue are set independently, and nothing keeps minValue no greater than
     * maxValue or keeps limit or delay non-negative.
     */
    private long minValue;
    private long maxValue;
    private long delay;
    private String folder;
    private long checksum;

    public String getName() {
        return this.name;
    }

    public double getScale() {
        return this.scale;
    }

    public int getPriority() {
        return this.priority;
    }

    public long getExpiresAt() {
        return this.expiresAt;
    }

    public String getPath() {
        return this.path;
    }

    public float getOpacity() {
        return this.opacity;
    }

    public long getModifiedTime() {
        return this.modifiedTime;
    }

    public String getType() {
        return this.type;
    }

    public short getFlags() {
        return this.flags;
    }

    public long getLastOpenedTime() {
        return this.lastOpenedTime;
    }

    public String getHost() {
        return this.host;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public long getLimit() {
        return this.limit;
    }

    public String getTag() {
        return this.tag;
    }

    public String getCaption() {
        return this.caption;
    }

    public long getMinValue() {
        return this.minValue;
    }

    public long getMaxValue() {
        return this.maxValue;
    }

    public long getDelay() {
        return this.delay;
    }

    public String getFolder() {
        return this.folder;
    }

    public long getChecksum() {
        return this.checksum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    public void setLastOpenedTime(long lastOpenedTime) {
        this.lastOpenedTime = lastOpenedTime;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    /**
     * checksum is stored as supplied and is not computed from any other field here, so changing
     * other fields leaves it unchanged.
     */
    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }
}
