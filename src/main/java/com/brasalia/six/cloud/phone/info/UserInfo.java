package com.brasalia.six.cloud.phone.info;

public final class UserInfo extends
        com.google.protobuf.GeneratedMessageLite<
                UserInfo, UserInfo.Builder> implements
        UserInfoOrBuilder {
    private UserInfo() {
        userId_ = "";
        phoneNumber_ = "";
        nickName_ = "";
        qqId_ = "";
        weChatId_ = "";
        huaweiUid_ = "";
        avatar_ = "";
    }
    private int bitField0_;
    public static final int USERID_FIELD_NUMBER = 1;
    private java.lang.String userId_;
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string userId = 1;</code>
     * @return Whether the userId field is set.
     */
    @java.lang.Override
    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string userId = 1;</code>
     * @return The userId.
     */
    @java.lang.Override
    public java.lang.String getUserId() {
        return userId_;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string userId = 1;</code>
     * @return The bytes for userId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getUserIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string userId = 1;</code>
     * @param value The userId to set.
     */
    private void setUserId(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        userId_ = value;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string userId = 1;</code>
     */
    private void clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string userId = 1;</code>
     * @param value The bytes for userId to set.
     */
    private void setUserIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        userId_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static final int PHONENUMBER_FIELD_NUMBER = 2;
    private java.lang.String phoneNumber_;
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>optional string phoneNumber = 2;</code>
     * @return Whether the phoneNumber field is set.
     */
    @java.lang.Override
    public boolean hasPhoneNumber() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>optional string phoneNumber = 2;</code>
     * @return The phoneNumber.
     */
    @java.lang.Override
    public java.lang.String getPhoneNumber() {
        return phoneNumber_;
    }
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>optional string phoneNumber = 2;</code>
     * @return The bytes for phoneNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPhoneNumberBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
    }
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>optional string phoneNumber = 2;</code>
     * @param value The phoneNumber to set.
     */
    private void setPhoneNumber(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        phoneNumber_ = value;
    }
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>optional string phoneNumber = 2;</code>
     */
    private void clearPhoneNumber() {
        bitField0_ = (bitField0_ & ~0x00000002);
        phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>optional string phoneNumber = 2;</code>
     * @param value The bytes for phoneNumber to set.
     */
    private void setPhoneNumberBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        phoneNumber_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    public static final int NICKNAME_FIELD_NUMBER = 3;
    private java.lang.String nickName_;
    /**
     * <pre>
     * 用户昵称
     * </pre>
     *
     * <code>optional string nickName = 3;</code>
     * @return Whether the nickName field is set.
     */
    @java.lang.Override
    public boolean hasNickName() {
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * 用户昵称
     * </pre>
     *
     * <code>optional string nickName = 3;</code>
     * @return The nickName.
     */
    @java.lang.Override
    public java.lang.String getNickName() {
        return nickName_;
    }
    /**
     * <pre>
     * 用户昵称
     * </pre>
     *
     * <code>optional string nickName = 3;</code>
     * @return The bytes for nickName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getNickNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(nickName_);
    }
    /**
     * <pre>
     * 用户昵称
     * </pre>
     *
     * <code>optional string nickName = 3;</code>
     * @param value The nickName to set.
     */
    private void setNickName(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        nickName_ = value;
    }
    /**
     * <pre>
     * 用户昵称
     * </pre>
     *
     * <code>optional string nickName = 3;</code>
     */
    private void clearNickName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        nickName_ = getDefaultInstance().getNickName();
    }
    /**
     * <pre>
     * 用户昵称
     * </pre>
     *
     * <code>optional string nickName = 3;</code>
     * @param value The bytes for nickName to set.
     */
    private void setNickNameBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        nickName_ = value.toStringUtf8();
        bitField0_ |= 0x00000004;
    }

    public static final int QQID_FIELD_NUMBER = 4;
    private java.lang.String qqId_;
    /**
     * <pre>
     * QQ号
     * </pre>
     *
     * <code>optional string qqId = 4;</code>
     * @return Whether the qqId field is set.
     */
    @java.lang.Override
    public boolean hasQqId() {
        return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * QQ号
     * </pre>
     *
     * <code>optional string qqId = 4;</code>
     * @return The qqId.
     */
    @java.lang.Override
    public java.lang.String getQqId() {
        return qqId_;
    }
    /**
     * <pre>
     * QQ号
     * </pre>
     *
     * <code>optional string qqId = 4;</code>
     * @return The bytes for qqId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getQqIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(qqId_);
    }
    /**
     * <pre>
     * QQ号
     * </pre>
     *
     * <code>optional string qqId = 4;</code>
     * @param value The qqId to set.
     */
    private void setQqId(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000008;
        qqId_ = value;
    }
    /**
     * <pre>
     * QQ号
     * </pre>
     *
     * <code>optional string qqId = 4;</code>
     */
    private void clearQqId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        qqId_ = getDefaultInstance().getQqId();
    }
    /**
     * <pre>
     * QQ号
     * </pre>
     *
     * <code>optional string qqId = 4;</code>
     * @param value The bytes for qqId to set.
     */
    private void setQqIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        qqId_ = value.toStringUtf8();
        bitField0_ |= 0x00000008;
    }

    public static final int WECHATID_FIELD_NUMBER = 5;
    private java.lang.String weChatId_;
    /**
     * <pre>
     * 微信号
     * </pre>
     *
     * <code>optional string weChatId = 5;</code>
     * @return Whether the weChatId field is set.
     */
    @java.lang.Override
    public boolean hasWeChatId() {
        return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * 微信号
     * </pre>
     *
     * <code>optional string weChatId = 5;</code>
     * @return The weChatId.
     */
    @java.lang.Override
    public java.lang.String getWeChatId() {
        return weChatId_;
    }
    /**
     * <pre>
     * 微信号
     * </pre>
     *
     * <code>optional string weChatId = 5;</code>
     * @return The bytes for weChatId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getWeChatIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(weChatId_);
    }
    /**
     * <pre>
     * 微信号
     * </pre>
     *
     * <code>optional string weChatId = 5;</code>
     * @param value The weChatId to set.
     */
    private void setWeChatId(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000010;
        weChatId_ = value;
    }
    /**
     * <pre>
     * 微信号
     * </pre>
     *
     * <code>optional string weChatId = 5;</code>
     */
    private void clearWeChatId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        weChatId_ = getDefaultInstance().getWeChatId();
    }
    /**
     * <pre>
     * 微信号
     * </pre>
     *
     * <code>optional string weChatId = 5;</code>
     * @param value The bytes for weChatId to set.
     */
    private void setWeChatIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        weChatId_ = value.toStringUtf8();
        bitField0_ |= 0x00000010;
    }

    public static final int HUAWEIUID_FIELD_NUMBER = 6;
    private java.lang.String huaweiUid_;
    /**
     * <pre>
     * 华为id
     * </pre>
     *
     * <code>optional string huaweiUid = 6;</code>
     * @return Whether the huaweiUid field is set.
     */
    @java.lang.Override
    public boolean hasHuaweiUid() {
        return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     * 华为id
     * </pre>
     *
     * <code>optional string huaweiUid = 6;</code>
     * @return The huaweiUid.
     */
    @java.lang.Override
    public java.lang.String getHuaweiUid() {
        return huaweiUid_;
    }
    /**
     * <pre>
     * 华为id
     * </pre>
     *
     * <code>optional string huaweiUid = 6;</code>
     * @return The bytes for huaweiUid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getHuaweiUidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(huaweiUid_);
    }
    /**
     * <pre>
     * 华为id
     * </pre>
     *
     * <code>optional string huaweiUid = 6;</code>
     * @param value The huaweiUid to set.
     */
    private void setHuaweiUid(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000020;
        huaweiUid_ = value;
    }
    /**
     * <pre>
     * 华为id
     * </pre>
     *
     * <code>optional string huaweiUid = 6;</code>
     */
    private void clearHuaweiUid() {
        bitField0_ = (bitField0_ & ~0x00000020);
        huaweiUid_ = getDefaultInstance().getHuaweiUid();
    }
    /**
     * <pre>
     * 华为id
     * </pre>
     *
     * <code>optional string huaweiUid = 6;</code>
     * @param value The bytes for huaweiUid to set.
     */
    private void setHuaweiUidBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        huaweiUid_ = value.toStringUtf8();
        bitField0_ |= 0x00000020;
    }

    public static final int AVATAR_FIELD_NUMBER = 7;
    private java.lang.String avatar_;
    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>optional string avatar = 7;</code>
     * @return Whether the avatar field is set.
     */
    @java.lang.Override
    public boolean hasAvatar() {
        return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>optional string avatar = 7;</code>
     * @return The avatar.
     */
    @java.lang.Override
    public java.lang.String getAvatar() {
        return avatar_;
    }
    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>optional string avatar = 7;</code>
     * @return The bytes for avatar.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getAvatarBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(avatar_);
    }
    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>optional string avatar = 7;</code>
     * @param value The avatar to set.
     */
    private void setAvatar(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000040;
        avatar_ = value;
    }
    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>optional string avatar = 7;</code>
     */
    private void clearAvatar() {
        bitField0_ = (bitField0_ & ~0x00000040);
        avatar_ = getDefaultInstance().getAvatar();
    }
    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>optional string avatar = 7;</code>
     * @param value The bytes for avatar to set.
     */
    private void setAvatarBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        avatar_ = value.toStringUtf8();
        bitField0_ |= 0x00000040;
    }

    public static UserInfo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UserInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UserInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UserInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UserInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    UserInfo, Builder> implements
            UserInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 用户id
         * </pre>
         *
         * <code>optional string userId = 1;</code>
         * @return Whether the userId field is set.
         */
        @java.lang.Override
        public boolean hasUserId() {
            return instance.hasUserId();
        }
        /**
         * <pre>
         * 用户id
         * </pre>
         *
         * <code>optional string userId = 1;</code>
         * @return The userId.
         */
        @java.lang.Override
        public java.lang.String getUserId() {
            return instance.getUserId();
        }
        /**
         * <pre>
         * 用户id
         * </pre>
         *
         * <code>optional string userId = 1;</code>
         * @return The bytes for userId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUserIdBytes() {
            return instance.getUserIdBytes();
        }
        /**
         * <pre>
         * 用户id
         * </pre>
         *
         * <code>optional string userId = 1;</code>
         * @param value The userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserId(
                java.lang.String value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }
        /**
         * <pre>
         * 用户id
         * </pre>
         *
         * <code>optional string userId = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearUserId() {
            copyOnWrite();
            instance.clearUserId();
            return this;
        }
        /**
         * <pre>
         * 用户id
         * </pre>
         *
         * <code>optional string userId = 1;</code>
         * @param value The bytes for userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUserIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * 手机号
         * </pre>
         *
         * <code>optional string phoneNumber = 2;</code>
         * @return Whether the phoneNumber field is set.
         */
        @java.lang.Override
        public boolean hasPhoneNumber() {
            return instance.hasPhoneNumber();
        }
        /**
         * <pre>
         * 手机号
         * </pre>
         *
         * <code>optional string phoneNumber = 2;</code>
         * @return The phoneNumber.
         */
        @java.lang.Override
        public java.lang.String getPhoneNumber() {
            return instance.getPhoneNumber();
        }
        /**
         * <pre>
         * 手机号
         * </pre>
         *
         * <code>optional string phoneNumber = 2;</code>
         * @return The bytes for phoneNumber.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPhoneNumberBytes() {
            return instance.getPhoneNumberBytes();
        }
        /**
         * <pre>
         * 手机号
         * </pre>
         *
         * <code>optional string phoneNumber = 2;</code>
         * @param value The phoneNumber to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneNumber(
                java.lang.String value) {
            copyOnWrite();
            instance.setPhoneNumber(value);
            return this;
        }
        /**
         * <pre>
         * 手机号
         * </pre>
         *
         * <code>optional string phoneNumber = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhoneNumber() {
            copyOnWrite();
            instance.clearPhoneNumber();
            return this;
        }
        /**
         * <pre>
         * 手机号
         * </pre>
         *
         * <code>optional string phoneNumber = 2;</code>
         * @param value The bytes for phoneNumber to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneNumberBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPhoneNumberBytes(value);
            return this;
        }

        /**
         * <pre>
         * 用户昵称
         * </pre>
         *
         * <code>optional string nickName = 3;</code>
         * @return Whether the nickName field is set.
         */
        @java.lang.Override
        public boolean hasNickName() {
            return instance.hasNickName();
        }
        /**
         * <pre>
         * 用户昵称
         * </pre>
         *
         * <code>optional string nickName = 3;</code>
         * @return The nickName.
         */
        @java.lang.Override
        public java.lang.String getNickName() {
            return instance.getNickName();
        }
        /**
         * <pre>
         * 用户昵称
         * </pre>
         *
         * <code>optional string nickName = 3;</code>
         * @return The bytes for nickName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getNickNameBytes() {
            return instance.getNickNameBytes();
        }
        /**
         * <pre>
         * 用户昵称
         * </pre>
         *
         * <code>optional string nickName = 3;</code>
         * @param value The nickName to set.
         * @return This builder for chaining.
         */
        public Builder setNickName(
                java.lang.String value) {
            copyOnWrite();
            instance.setNickName(value);
            return this;
        }
        /**
         * <pre>
         * 用户昵称
         * </pre>
         *
         * <code>optional string nickName = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearNickName() {
            copyOnWrite();
            instance.clearNickName();
            return this;
        }
        /**
         * <pre>
         * 用户昵称
         * </pre>
         *
         * <code>optional string nickName = 3;</code>
         * @param value The bytes for nickName to set.
         * @return This builder for chaining.
         */
        public Builder setNickNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNickNameBytes(value);
            return this;
        }

        /**
         * <pre>
         * QQ号
         * </pre>
         *
         * <code>optional string qqId = 4;</code>
         * @return Whether the qqId field is set.
         */
        @java.lang.Override
        public boolean hasQqId() {
            return instance.hasQqId();
        }
        /**
         * <pre>
         * QQ号
         * </pre>
         *
         * <code>optional string qqId = 4;</code>
         * @return The qqId.
         */
        @java.lang.Override
        public java.lang.String getQqId() {
            return instance.getQqId();
        }
        /**
         * <pre>
         * QQ号
         * </pre>
         *
         * <code>optional string qqId = 4;</code>
         * @return The bytes for qqId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getQqIdBytes() {
            return instance.getQqIdBytes();
        }
        /**
         * <pre>
         * QQ号
         * </pre>
         *
         * <code>optional string qqId = 4;</code>
         * @param value The qqId to set.
         * @return This builder for chaining.
         */
        public Builder setQqId(
                java.lang.String value) {
            copyOnWrite();
            instance.setQqId(value);
            return this;
        }
        /**
         * <pre>
         * QQ号
         * </pre>
         *
         * <code>optional string qqId = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearQqId() {
            copyOnWrite();
            instance.clearQqId();
            return this;
        }
        /**
         * <pre>
         * QQ号
         * </pre>
         *
         * <code>optional string qqId = 4;</code>
         * @param value The bytes for qqId to set.
         * @return This builder for chaining.
         */
        public Builder setQqIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setQqIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * 微信号
         * </pre>
         *
         * <code>optional string weChatId = 5;</code>
         * @return Whether the weChatId field is set.
         */
        @java.lang.Override
        public boolean hasWeChatId() {
            return instance.hasWeChatId();
        }
        /**
         * <pre>
         * 微信号
         * </pre>
         *
         * <code>optional string weChatId = 5;</code>
         * @return The weChatId.
         */
        @java.lang.Override
        public java.lang.String getWeChatId() {
            return instance.getWeChatId();
        }
        /**
         * <pre>
         * 微信号
         * </pre>
         *
         * <code>optional string weChatId = 5;</code>
         * @return The bytes for weChatId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getWeChatIdBytes() {
            return instance.getWeChatIdBytes();
        }
        /**
         * <pre>
         * 微信号
         * </pre>
         *
         * <code>optional string weChatId = 5;</code>
         * @param value The weChatId to set.
         * @return This builder for chaining.
         */
        public Builder setWeChatId(
                java.lang.String value) {
            copyOnWrite();
            instance.setWeChatId(value);
            return this;
        }
        /**
         * <pre>
         * 微信号
         * </pre>
         *
         * <code>optional string weChatId = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearWeChatId() {
            copyOnWrite();
            instance.clearWeChatId();
            return this;
        }
        /**
         * <pre>
         * 微信号
         * </pre>
         *
         * <code>optional string weChatId = 5;</code>
         * @param value The bytes for weChatId to set.
         * @return This builder for chaining.
         */
        public Builder setWeChatIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setWeChatIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * 华为id
         * </pre>
         *
         * <code>optional string huaweiUid = 6;</code>
         * @return Whether the huaweiUid field is set.
         */
        @java.lang.Override
        public boolean hasHuaweiUid() {
            return instance.hasHuaweiUid();
        }
        /**
         * <pre>
         * 华为id
         * </pre>
         *
         * <code>optional string huaweiUid = 6;</code>
         * @return The huaweiUid.
         */
        @java.lang.Override
        public java.lang.String getHuaweiUid() {
            return instance.getHuaweiUid();
        }
        /**
         * <pre>
         * 华为id
         * </pre>
         *
         * <code>optional string huaweiUid = 6;</code>
         * @return The bytes for huaweiUid.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getHuaweiUidBytes() {
            return instance.getHuaweiUidBytes();
        }
        /**
         * <pre>
         * 华为id
         * </pre>
         *
         * <code>optional string huaweiUid = 6;</code>
         * @param value The huaweiUid to set.
         * @return This builder for chaining.
         */
        public Builder setHuaweiUid(
                java.lang.String value) {
            copyOnWrite();
            instance.setHuaweiUid(value);
            return this;
        }
        /**
         * <pre>
         * 华为id
         * </pre>
         *
         * <code>optional string huaweiUid = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearHuaweiUid() {
            copyOnWrite();
            instance.clearHuaweiUid();
            return this;
        }
        /**
         * <pre>
         * 华为id
         * </pre>
         *
         * <code>optional string huaweiUid = 6;</code>
         * @param value The bytes for huaweiUid to set.
         * @return This builder for chaining.
         */
        public Builder setHuaweiUidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setHuaweiUidBytes(value);
            return this;
        }

        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>optional string avatar = 7;</code>
         * @return Whether the avatar field is set.
         */
        @java.lang.Override
        public boolean hasAvatar() {
            return instance.hasAvatar();
        }
        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>optional string avatar = 7;</code>
         * @return The avatar.
         */
        @java.lang.Override
        public java.lang.String getAvatar() {
            return instance.getAvatar();
        }
        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>optional string avatar = 7;</code>
         * @return The bytes for avatar.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAvatarBytes() {
            return instance.getAvatarBytes();
        }
        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>optional string avatar = 7;</code>
         * @param value The avatar to set.
         * @return This builder for chaining.
         */
        public Builder setAvatar(
                java.lang.String value) {
            copyOnWrite();
            instance.setAvatar(value);
            return this;
        }
        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>optional string avatar = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearAvatar() {
            copyOnWrite();
            instance.clearAvatar();
            return this;
        }
        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>optional string avatar = 7;</code>
         * @param value The bytes for avatar to set.
         * @return This builder for chaining.
         */
        public Builder setAvatarBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAvatarBytes(value);
            return this;
        }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "bitField0_",
                        "userId_",
                        "phoneNumber_",
                        "nickName_",
                        "qqId_",
                        "weChatId_",
                        "huaweiUid_",
                        "avatar_",
                };
                java.lang.String info =
                        "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1208\u0000" +
                                "\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006" +
                                "\u1208\u0005\u0007\u1208\u0006";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UserInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (UserInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UserInfo>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UserInfo DEFAULT_INSTANCE;
    static {
        UserInfo defaultInstance = new UserInfo();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UserInfo.class, defaultInstance);
    }

    public static UserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserInfo> PARSER;

    public static com.google.protobuf.Parser<UserInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
