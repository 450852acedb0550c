package com.common.app.update.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ItemProto extends GeneratedMessageLite<ItemProto, ItemProto.Builder> implements ItemProtoOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final ItemProto DEFAULT_INSTANCE;
    private static volatile Parser<ItemProto> PARSER = null;
    public static final int VERSIONCODE_FIELD_NUMBER = 3;
    public static final int VERSIONNAME_FIELD_NUMBER = 2;
    private int bitField0_;
    private int versionCode_;
    private String channel_ = "";
    private String versionName_ = "";

    private ItemProto() {
    }

    public static void clearChannelOf(ItemProto _this) {
        _this.clearChannel();
    }

    public static void clearVersionCodeOf(ItemProto _this) {
        _this.clearVersionCode();
    }

    public static void clearVersionNameOf(ItemProto _this) {
        _this.clearVersionName();
    }

    private void clearChannel() {
        this.bitField0_ &= -2;
        this.channel_ = getDefaultInstance().getChannel();
    }

    private void clearVersionCode() {
        this.bitField0_ &= -5;
        this.versionCode_ = 0;
    }

    private void clearVersionName() {
        this.bitField0_ &= -3;
        this.versionName_ = getDefaultInstance().getVersionName();
    }

    public static ItemProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setChannelBytesOf(ItemProto _this, ByteString value) {
        _this.setChannelBytes(value);
    }

    public static void setChannelOf(ItemProto _this, String value) {
        _this.setChannel(value);
    }

    public static void setVersionCodeOf(ItemProto _this, int value) {
        _this.setVersionCode(value);
    }

    public static void setVersionNameBytesOf(ItemProto _this, ByteString value) {
        _this.setVersionNameBytes(value);
    }

    public static void setVersionNameOf(ItemProto _this, String value) {
        _this.setVersionName(value);
    }

    public static ItemProto sharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setChannelBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.channel_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    private void setVersionCode(int value) {
        this.bitField0_ |= 4;
        this.versionCode_ = value;
    }

    private void setVersionNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.versionName_ = value.toStringUtf8();
        this.bitField0_ |= 2;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ItemProto, Builder> implements ItemProtoOrBuilder {
        private Builder() {
            super(ItemProto.sharedDefaultInstance());
        }

        public Builder clearChannel() {
            copyOnWrite();
            ItemProto.clearChannelOf(this.instance);
            return this;
        }

        public Builder clearVersionCode() {
            copyOnWrite();
            ItemProto.clearVersionCodeOf(this.instance);
            return this;
        }

        public Builder clearVersionName() {
            copyOnWrite();
            ItemProto.clearVersionNameOf(this.instance);
            return this;
        }

        @Override // com.common.app.update.bean.ItemProtoOrBuilder
        public String getChannel() {
            return this.instance.getChannel();
        }

        @Override // com.common.app.update.bean.ItemProtoOrBuilder
        public ByteString getChannelBytes() {
            return this.instance.getChannelBytes();
        }

        @Override // com.common.app.update.bean.ItemProtoOrBuilder
        public int getVersionCode() {
            return this.instance.getVersionCode();
        }

        @Override // com.common.app.update.bean.ItemProtoOrBuilder
        public String getVersionName() {
            return this.instance.getVersionName();
        }

        @Override // com.common.app.update.bean.ItemProtoOrBuilder
        public ByteString getVersionNameBytes() {
            return this.instance.getVersionNameBytes();
        }

        @Override // com.common.app.update.bean.ItemProtoOrBuilder
        public boolean hasChannel() {
            return this.instance.hasChannel();
        }

        @Override // com.common.app.update.bean.ItemProtoOrBuilder
        public boolean hasVersionCode() {
            return this.instance.hasVersionCode();
        }

        @Override // com.common.app.update.bean.ItemProtoOrBuilder
        public boolean hasVersionName() {
            return this.instance.hasVersionName();
        }

        public Builder setChannel(String value) {
            copyOnWrite();
            ItemProto.setChannelOf(this.instance, value);
            return this;
        }

        public Builder setChannelBytes(ByteString value) {
            copyOnWrite();
            ItemProto.setChannelBytesOf(this.instance, value);
            return this;
        }

        public Builder setVersionCode(int value) {
            copyOnWrite();
            ItemProto.setVersionCodeOf(this.instance, value);
            return this;
        }

        public Builder setVersionName(String value) {
            copyOnWrite();
            ItemProto.setVersionNameOf(this.instance, value);
            return this;
        }

        public Builder setVersionNameBytes(ByteString value) {
            copyOnWrite();
            ItemProto.setVersionNameBytesOf(this.instance, value);
            return this;
        }
    }

    private void setChannel(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.channel_ = value;
    }

    private void setVersionName(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.versionName_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u1004\u0002", new Object[]{"bitField0_", "channel_", "versionName_", "versionCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ItemProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.common.app.update.bean.ItemProtoOrBuilder
    public String getChannel() {
        return this.channel_;
    }

    @Override // com.common.app.update.bean.ItemProtoOrBuilder
    public ByteString getChannelBytes() {
        return ByteString.copyFromUtf8(this.channel_);
    }

    @Override // com.common.app.update.bean.ItemProtoOrBuilder
    public int getVersionCode() {
        return this.versionCode_;
    }

    @Override // com.common.app.update.bean.ItemProtoOrBuilder
    public String getVersionName() {
        return this.versionName_;
    }

    @Override // com.common.app.update.bean.ItemProtoOrBuilder
    public ByteString getVersionNameBytes() {
        return ByteString.copyFromUtf8(this.versionName_);
    }

    @Override // com.common.app.update.bean.ItemProtoOrBuilder
    public boolean hasChannel() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.common.app.update.bean.ItemProtoOrBuilder
    public boolean hasVersionCode() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // com.common.app.update.bean.ItemProtoOrBuilder
    public boolean hasVersionName() {
        return (this.bitField0_ & 2) != 0;
    }

    static {
        ItemProto defaultInstance = new ItemProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ItemProto.class, defaultInstance);
    }

    public static Builder newBuilder(ItemProto prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ItemProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ItemProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ItemProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ItemProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ItemProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ItemProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ItemProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ItemProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ItemProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<ItemProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
