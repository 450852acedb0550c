package com.brasalia.six.cloud.phone.info;

/**
 * Read-only view shared by UserInfo and UserInfo.Builder, so code written against it accepts
 * either one. Every field is optional and tracked by its own presence bit, from 0x01 for field 1
 * to 0x40 for field 7. An unset field reads as the empty string, so use hasX to tell an explicit
 * empty string from an absent one. Each getXBytes call builds a new UTF-8 ByteString from the
 * stored String. The builder setters throw NullPointerException when given null. The Bytes setters
 * reject input that is not valid UTF-8. Clearing a field drops its bit and restores the empty
 * string.
 */
public interface UserInfoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string userId = 1;</code>
     * @return Whether the userId field is set.
     */
    boolean hasUserId();
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string userId = 1;</code>
     * @return The userId.
     */
    java.lang.String getUserId();
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string userId = 1;</code>
     * @return The bytes for userId.
     */
    com.google.protobuf.ByteString
    getUserIdBytes();

    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>optional string phoneNumber = 2;</code>
     * @return Whether the phoneNumber field is set.
     */
    boolean hasPhoneNumber();
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>optional string phoneNumber = 2;</code>
     * @return The phoneNumber.
     */
    java.lang.String getPhoneNumber();
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>optional string phoneNumber = 2;</code>
     * @return The bytes for phoneNumber.
     */
    com.google.protobuf.ByteString
    getPhoneNumberBytes();

    /**
     * <pre>
     * 用户昵称
     * </pre>
     *
     * <code>optional string nickName = 3;</code>
     * @return Whether the nickName field is set.
     */
    boolean hasNickName();
    /**
     * <pre>
     * 用户昵称
     * </pre>
     *
     * <code>optional string nickName = 3;</code>
     * @return The nickName.
     */
    java.lang.String getNickName();
    /**
     * <pre>
     * 用户昵称
     * </pre>
     *
     * <code>optional string nickName = 3;</code>
     * @return The bytes for nickName.
     */
    com.google.protobuf.ByteString
    getNickNameBytes();

    /**
     * <pre>
     * QQ号
     * </pre>
     *
     * <code>optional string qqId = 4;</code>
     * @return Whether the qqId field is set.
     */
    boolean hasQqId();
    /**
     * <pre>
     * QQ号
     * </pre>
     *
     * <code>optional string qqId = 4;</code>
     * @return The qqId.
     */
    java.lang.String getQqId();
    /**
     * <pre>
     * QQ号
     * </pre>
     *
     * <code>optional string qqId = 4;</code>
     * @return The bytes for qqId.
     */
    com.google.protobuf.ByteString
    getQqIdBytes();

    /**
     * <pre>
     * 微信号
     * </pre>
     *
     * <code>optional string weChatId = 5;</code>
     * @return Whether the weChatId field is set.
     */
    boolean hasWeChatId();
    /**
     * <pre>
     * 微信号
     * </pre>
     *
     * <code>optional string weChatId = 5;</code>
     * @return The weChatId.
     */
    java.lang.String getWeChatId();
    /**
     * <pre>
     * 微信号
     * </pre>
     *
     * <code>optional string weChatId = 5;</code>
     * @return The bytes for weChatId.
     */
    com.google.protobuf.ByteString
    getWeChatIdBytes();

    /**
     * <pre>
     * 华为id
     * </pre>
     *
     * <code>optional string huaweiUid = 6;</code>
     * @return Whether the huaweiUid field is set.
     */
    boolean hasHuaweiUid();
    /**
     * <pre>
     * 华为id
     * </pre>
     *
     * <code>optional string huaweiUid = 6;</code>
     * @return The huaweiUid.
     */
    java.lang.String getHuaweiUid();
    /**
     * <pre>
     * 华为id
     * </pre>
     *
     * <code>optional string huaweiUid = 6;</code>
     * @return The bytes for huaweiUid.
     */
    com.google.protobuf.ByteString
    getHuaweiUidBytes();

    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>optional string avatar = 7;</code>
     * @return Whether the avatar field is set.
     */
    boolean hasAvatar();
    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>optional string avatar = 7;</code>
     * @return The avatar.
     */
    java.lang.String getAvatar();
    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>optional string avatar = 7;</code>
     * @return The bytes for avatar.
     */
    com.google.protobuf.ByteString
    getAvatarBytes();
}
