package com.brasalia.six.cloud.phone.info;

/**
 * Read-only view of the OEM SDK fields. Both fields are optional, so check hasAuthCode or
 * hasExpireTime before reading: an unset field reads as the empty string or zero, which looks like
 * a real value.
 */
public interface OemSDKInfoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 授权码
     * </pre>
     *
     * <code>optional string authCode = 1;</code>
     * @return Whether the authCode field is set.
     */
    boolean hasAuthCode();
    /**
     * <pre>
     * 授权码
     * </pre>
     *
     * <code>optional string authCode = 1;</code>
     * @return The authCode.
     */
    java.lang.String getAuthCode();
    /**
     * <pre>
     * 授权码
     * </pre>
     *
     * <code>optional string authCode = 1;</code>
     * @return The bytes for authCode.
     */
    com.google.protobuf.ByteString
    getAuthCodeBytes();

    /**
     * <pre>
     * 过期时间
     * </pre>
     *
     * <code>optional int64 expireTime = 2;</code>
     * @return Whether the expireTime field is set.
     */
    boolean hasExpireTime();
    /**
     * <pre>
     * 过期时间
     * </pre>
     *
     * <code>optional int64 expireTime = 2;</code>
     * @return The expireTime.
     */
    long getExpireTime();
}
