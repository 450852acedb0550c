package com.common.util.downloader.info;

public interface PortalDataExOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string cacheTag = 1;</code>
     */
    java.lang.String getCacheTag();

    /**
     * <code>optional string cacheTag = 1;</code>
     */
    com.google.protobuf.ByteString getCacheTagBytes();

    /**
     * <code>optional int64 expireTime = 2;</code>
     */
    long getExpireTime();

    /**
     * <code>optional string version = 3;</code>
     */
    java.lang.String getVersion();
    /**
     * <code>optional string version = 3;</code>
     */
    com.google.protobuf.ByteString getVersionBytes();

    /**
     * <code>optional string data = 4;</code>
     */
    java.lang.String getData();
    /**
     * <code>optional string data = 4;</code>
     */
    com.google.protobuf.ByteString getDataBytes();

    /**
     * <code>optional string serverVersion = 5;</code>
     */
    java.lang.String getServerVersion();
    /**
     * <code>optional string serverVersion = 5;</code>
     */
    com.google.protobuf.ByteString getServerVersionBytes();
    /**
     * True only once a setter or parse has set the presence bit, so a field explicitly set to ""
     * differs from one never set; clear methods drop the bit again.
     */
    boolean hasCacheTag();

    boolean hasVersion();

    boolean hasData();

    boolean hasServerVersion();

    /**
     * Also true after setExpireTime(0L), which sets the bit whatever the value.
     */
    boolean hasExpireTime();
}
