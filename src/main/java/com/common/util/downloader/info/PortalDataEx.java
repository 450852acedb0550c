package com.common.util.downloader.info;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class PortalDataEx extends
        GeneratedMessageLite<PortalDataEx, PortalDataEx.Builder> implements
        PortalDataExOrBuilder {
    private PortalDataEx() {
        cacheTag_ = "";
        version_ = "";
        data_ = "";
        serverVersion_ = "";
    }

    private int bitField0_;
    public static final int CACHETAG_FIELD_NUMBER = 1;
    private java.lang.String cacheTag_;
    /**
     * <code>optional string cacheTag = 1;</code>
     */
    public java.lang.String getCacheTag() {
        return cacheTag_;
    }

    /**
     * <code>optional string cacheTag = 1;</code>
     */
    public com.google.protobuf.ByteString
    getCacheTagBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cacheTag_);
    }

    /**
     * <code>optional string cacheTag = 1;</code>
     */
    private void setCacheTag(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        cacheTag_ = value;
    }

    /**
     * <code>optional string cacheTag = 1;</code>
     */
    private void clearCacheTag() {
        bitField0_ &= ~0x00000001;
        cacheTag_ = getDefaultInstance().getCacheTag();
    }

    /**
     * <code>optional string cacheTag = 1;</code>
     */
    private void setCacheTagBytes(
            com.google.protobuf.ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        cacheTag_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static final int EXPIRETIME_FIELD_NUMBER = 2;
    private long expireTime_;
    /**
     * <code>optional int64 expireTime = 2;</code>
     */
    public long getExpireTime() {
        return expireTime_;
    }

    /**
     * <code>optional int64 expireTime = 2;</code>
     */
    private void setExpireTime(long value) {
        bitField0_ |= 0x00000002;
        expireTime_ = value;
    }

    /**
     * <code>optional int64 expireTime = 2;</code>
     */
    private void clearExpireTime() {
        bitField0_ &= ~0x00000002;
        expireTime_ = 0L;
    }

    public static final int VERSION_FIELD_NUMBER = 3;
    private java.lang.String version_;
    /**
     * <code>optional string version = 3;</code>
     */
    public java.lang.String getVersion() {
        return version_;
    }

    /**
     * <code>optional string version = 3;</code>
     */
    public com.google.protobuf.ByteString
    getVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }

    /**
     * <code>optional string version = 3;</code>
     */
    private void setVersion(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        version_ = value;
    }

    /**
     * <code>optional string version = 3;</code>
     */
    private void clearVersion() {
        bitField0_ &= ~0x00000004;
        version_ = getDefaultInstance().getVersion();
    }

    /**
     * <code>optional string version = 3;</code>
     */
    private void setVersionBytes(
            com.google.protobuf.ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        version_ = value.toStringUtf8();
        bitField0_ |= 0x00000004;
    }

    public static final int DATA_FIELD_NUMBER = 4;
    private java.lang.String data_;
    /**
     * <code>optional string data = 4;</code>
     */
    public java.lang.String getData() {
        return data_;
    }

    /**
     * <code>optional string data = 4;</code>
     */
    public com.google.protobuf.ByteString
    getDataBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(data_);
    }

    /**
     * <code>optional string data = 4;</code>
     */
    private void setData(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        data_ = value;
    }

    /**
     * <code>optional string data = 4;</code>
     */
    private void clearData() {
        bitField0_ &= ~0x00000008;
        data_ = getDefaultInstance().getData();
    }

    /**
     * <code>optional string data = 4;</code>
     */
    private void setDataBytes(
            com.google.protobuf.ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        data_ = value.toStringUtf8();
        bitField0_ |= 0x00000008;
    }

    private static final com.common.util.downloader.info.PortalDataEx DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new PortalDataEx();
        GeneratedMessageLite.registerDefaultInstance(PortalDataEx.class, DEFAULT_INSTANCE);
    }

    public static com.common.util.downloader.info.PortalDataEx getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int SERVERVERSION_FIELD_NUMBER = 5;
    private java.lang.String serverVersion_;
    /**
     * <code>optional string serverVersion = 5;</code>
     */
    public java.lang.String getServerVersion() {
        return serverVersion_;
    }

    /**
     * <code>optional string serverVersion = 5;</code>
     */
    public com.google.protobuf.ByteString
    getServerVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(serverVersion_);
    }

    /**
     * <code>optional string serverVersion = 5;</code>
     */
    private void setServerVersion(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        serverVersion_ = value;
    }

    /**
     * <code>optional string serverVersion = 5;</code>
     */
    private void clearServerVersion() {
        bitField0_ &= ~0x00000010;
        serverVersion_ = getDefaultInstance().getServerVersion();
    }

    /**
     * <code>optional string serverVersion = 5;</code>
     */
    private void setServerVersionBytes(
            com.google.protobuf.ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        serverVersion_ = value.toStringUtf8();
        bitField0_ |= 0x00000010;
    }

    public static com.common.util.downloader.info.PortalDataEx parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.common.util.downloader.info.PortalDataEx parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.common.util.downloader.info.PortalDataEx parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    com.common.util.downloader.info.PortalDataEx, Builder> implements
            com.common.util.downloader.info.PortalDataExOrBuilder {
        // Construct using com.common.util.downloader.info.PortalDataEx.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional string cacheTag = 1;</code>
         */
        @Override
        public java.lang.String getCacheTag() {
            return instance.getCacheTag();
        }

        /**
         * <code>optional string cacheTag = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getCacheTagBytes() {
            return instance.getCacheTagBytes();
        }

        /**
         * <code>optional string cacheTag = 1;</code>
         */
        public Builder setCacheTag(
                java.lang.String value) {
            copyOnWrite();
            instance.setCacheTag(value);
            return this;
        }

        /**
         * <code>optional string cacheTag = 1;</code>
         */
        public Builder clearCacheTag() {
            copyOnWrite();
            instance.clearCacheTag();
            return this;
        }

        /**
         * <code>optional string cacheTag = 1;</code>
         */
        public Builder setCacheTagBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCacheTagBytes(value);
            return this;
        }

        /**
         * <code>optional int64 expireTime = 2;</code>
         */
        @Override
        public long getExpireTime() {
            return instance.getExpireTime();
        }

        /**
         * <code>optional int64 expireTime = 2;</code>
         */
        public Builder setExpireTime(long value) {
            copyOnWrite();
            instance.setExpireTime(value);
            return this;
        }

        /**
         * <code>optional int64 expireTime = 2;</code>
         */
        public Builder clearExpireTime() {
            copyOnWrite();
            instance.clearExpireTime();
            return this;
        }

        /**
         * <code>optional string version = 3;</code>
         */
        @Override
        public java.lang.String getVersion() {
            return instance.getVersion();
        }

        /**
         * <code>optional string version = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getVersionBytes() {
            return instance.getVersionBytes();
        }

        /**
         * <code>optional string version = 3;</code>
         */
        public Builder setVersion(
                java.lang.String value) {
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }

        /**
         * <code>optional string version = 3;</code>
         */
        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }

        /**
         * <code>optional string version = 3;</code>
         */
        public Builder setVersionBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setVersionBytes(value);
            return this;
        }

        /**
         * <code>optional string data = 4;</code>
         */
        @Override
        public java.lang.String getData() {
            return instance.getData();
        }

        /**
         * <code>optional string data = 4;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getDataBytes() {
            return instance.getDataBytes();
        }

        /**
         * <code>optional string data = 4;</code>
         */
        public Builder setData(
                java.lang.String value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }

        /**
         * <code>optional string data = 4;</code>
         */
        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }

        /**
         * <code>optional string data = 4;</code>
         */
        public Builder setDataBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDataBytes(value);
            return this;
        }

        /**
         * <code>optional string serverVersion = 5;</code>
         */
        @Override
        public java.lang.String getServerVersion() {
            return instance.getServerVersion();
        }

        /**
         * <code>optional string serverVersion = 5;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getServerVersionBytes() {
            return instance.getServerVersionBytes();
        }

        /**
         * <code>optional string serverVersion = 5;</code>
         */
        public Builder setServerVersion(
                java.lang.String value) {
            copyOnWrite();
            instance.setServerVersion(value);
            return this;
        }

        /**
         * <code>optional string serverVersion = 5;</code>
         */
        public Builder clearServerVersion() {
            copyOnWrite();
            instance.clearServerVersion();
            return this;
        }

        /**
         * <code>optional string serverVersion = 5;</code>
         */
        public Builder setServerVersionBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setServerVersionBytes(value);
            return this;
        }

        @Override
        public boolean hasCacheTag() {
            return instance.hasCacheTag();
        }

        @Override
        public boolean hasData() {
            return instance.hasData();
        }

        @Override
        public boolean hasExpireTime() {
            return instance.hasExpireTime();
        }

        @Override
        public boolean hasServerVersion() {
            return instance.hasServerVersion();
        }

        @Override
        public boolean hasVersion() {
            return instance.hasVersion();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.common.util.downloader.info.PortalDataEx();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "cacheTag_",
                        "expireTime_",
                        "version_",
                        "data_",
                        "serverVersion_",
                };
                String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1002\u0001" +
                                "\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.common.util.downloader.info.PortalDataEx> parser = PARSER;
                if (parser == null) {
                    synchronized (com.common.util.downloader.info.PortalDataEx.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.common.util.downloader.info.PortalDataEx>(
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

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(com.common.util.downloader.info.PortalDataEx prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static com.common.util.downloader.info.PortalDataEx parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.common.util.downloader.info.PortalDataEx parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.common.util.downloader.info.PortalDataEx parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.common.util.downloader.info.PortalDataEx parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.common.util.downloader.info.PortalDataEx parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.common.util.downloader.info.PortalDataEx parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.common.util.downloader.info.PortalDataEx parseFrom(com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.common.util.downloader.info.PortalDataEx parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public boolean hasServerVersion() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    @Override
    public boolean hasVersion() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    @Override
    public boolean hasData() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    @Override
    public boolean hasExpireTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    @Override
    public boolean hasCacheTag() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public static void resetCacheTag(com.common.util.downloader.info.PortalDataEx instance) {
        instance.clearCacheTag();
    }

    public static void resetExpireTime(com.common.util.downloader.info.PortalDataEx instance) {
        instance.clearExpireTime();
    }

    public static void assignVersion(com.common.util.downloader.info.PortalDataEx instance,
                                     java.lang.String value) {
        instance.setVersion(value);
    }

    public static void assignVersionBytes(com.common.util.downloader.info.PortalDataEx instance,
                                          com.google.protobuf.ByteString value) {
        instance.setVersionBytes(value);
    }

    public static void resetVersion(com.common.util.downloader.info.PortalDataEx instance) {
        instance.clearVersion();
    }

    public static void resetData(com.common.util.downloader.info.PortalDataEx instance) {
        instance.clearData();
    }

    public static void resetServerVersion(com.common.util.downloader.info.PortalDataEx instance) {
        instance.clearServerVersion();
    }

    public static void assignData(com.common.util.downloader.info.PortalDataEx instance,
                                  java.lang.String value) {
        instance.setData(value);
    }

    public static void assignServerVersion(com.common.util.downloader.info.PortalDataEx instance,
                                           java.lang.String value) {
        instance.setServerVersion(value);
    }

    public static void assignDataBytes(com.common.util.downloader.info.PortalDataEx instance,
                                       com.google.protobuf.ByteString value) {
        instance.setDataBytes(value);
    }

    public static void assignCacheTag(com.common.util.downloader.info.PortalDataEx instance,
                                      java.lang.String value) {
        instance.setCacheTag(value);
    }

    public static void assignCacheTagBytes(com.common.util.downloader.info.PortalDataEx instance,
                                           com.google.protobuf.ByteString value) {
        instance.setCacheTagBytes(value);
    }

    public static void assignServerVersionBytes(com.common.util.downloader.info.PortalDataEx instance,
                                                com.google.protobuf.ByteString value) {
        instance.setServerVersionBytes(value);
    }

    public static void assignExpireTime(com.common.util.downloader.info.PortalDataEx instance, long value) {
        instance.setExpireTime(value);
    }

    public static com.common.util.downloader.info.PortalDataEx defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<com.common.util.downloader.info.PortalDataEx> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static com.common.util.downloader.info.PortalDataEx parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    private static volatile com.google.protobuf.Parser<com.common.util.downloader.info.PortalDataEx> PARSER;
}
