package com.brasalia.six.cloud.phone.info;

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

public final class UserSession extends GeneratedMessageLite<UserSession, UserSession.Builder> implements UserSessionOrBuilder {

    private static final UserSession DEFAULT_INSTANCE = new UserSession();
    public static final int EXPIRESIN_FIELD_NUMBER = 4;
    private static volatile Parser<UserSession> PARSER = null;
    public static final int REFRESHTOKEN_FIELD_NUMBER = 3;
    public static final int SESSIONID_FIELD_NUMBER = 5;
    public static final int UPDATETOKENTIMEMILLIS_FIELD_NUMBER = 6;
    public static final int USERID_FIELD_NUMBER = 1;
    public static final int ACCESSTOKEN_FIELD_NUMBER = 2;
    private int bitField0_;
    private long expiresIn_;
    private long updateTokenTimeMillis_;
    private String userId_ = "";
    private String accessToken_ = "";
    private String refreshToken_ = "";
    private String sessionId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(UserSession.class, DEFAULT_INSTANCE);
    }

    private UserSession() {
    }

    private void clearAccessToken() {
        this.bitField0_ &= -3;
        this.accessToken_ = getDefaultInstance().getAccessToken();
    }

    private void clearExpiresIn() {
        this.bitField0_ &= -9;
        this.expiresIn_ = 0;
    }

    private void clearRefreshToken() {
        this.bitField0_ &= -5;
        this.refreshToken_ = getDefaultInstance().getRefreshToken();
    }

    private void clearSessionId() {
        this.bitField0_ &= -17;
        this.sessionId_ = getDefaultInstance().getSessionId();
    }

    private void clearUpdateTokenTimeMillis() {
        this.bitField0_ &= -33;
        this.updateTokenTimeMillis_ = 0;
    }

    private void clearUserId() {
        this.bitField0_ &= -2;
        this.userId_ = getDefaultInstance().getUserId();
    }

    public static UserSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setAccessToken(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.accessToken_ = value;
    }

    private void setAccessTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.accessToken_ = value.toStringUtf8();
        this.bitField0_ |= 2;
    }

    private void setExpiresIn(long value) {
        this.bitField0_ |= 8;
        this.expiresIn_ = value;
    }

    private void setRefreshToken(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.refreshToken_ = value;
    }

    private void setRefreshTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.refreshToken_ = value.toStringUtf8();
        this.bitField0_ |= 4;
    }

    private void setSessionId(String value) {
        value.getClass();
        this.bitField0_ |= 16;
        this.sessionId_ = value;
    }

    private void setSessionIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sessionId_ = value.toStringUtf8();
        this.bitField0_ |= 16;
    }

    private void setUpdateTokenTimeMillis(long value) {
        this.bitField0_ |= 32;
        this.updateTokenTimeMillis_ = value;
    }

    private void setUserId(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.userId_ = value;
    }

    private void setUserIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.userId_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserSession();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1002\u0003\u0005\u1208\u0004\u0006\u1002\u0005", new Object[]{"bitField0_", "userId_", "accessToken_", "refreshToken_", "expiresIn_", "sessionId_", "updateTokenTimeMillis_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserSession> parser = PARSER;
                if (parser == null) {
                    synchronized (UserSession.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getAccessToken() {
        return this.accessToken_;
    }

    public ByteString getAccessTokenBytes() {
        return ByteString.copyFromUtf8(this.accessToken_);
    }

    public long getExpiresIn() {
        return this.expiresIn_;
    }

    public String getRefreshToken() {
        return this.refreshToken_;
    }

    public ByteString getRefreshTokenBytes() {
        return ByteString.copyFromUtf8(this.refreshToken_);
    }

    public String getSessionId() {
        return this.sessionId_;
    }

    public ByteString getSessionIdBytes() {
        return ByteString.copyFromUtf8(this.sessionId_);
    }

    public long getUpdateTokenTimeMillis() {
        return this.updateTokenTimeMillis_;
    }

    public String getUserId() {
        return this.userId_;
    }

    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    public boolean hasAccessToken() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasExpiresIn() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean hasRefreshToken() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasSessionId() {
        return (this.bitField0_ & 16) != 0;
    }

    public boolean hasUpdateTokenTimeMillis() {
        return (this.bitField0_ & 32) != 0;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public static void clearAccessTokenOf(UserSession x0) {
        x0.clearAccessToken();
    }

    public static void clearExpiresInOf(UserSession x0) {
        x0.clearExpiresIn();
    }

    public static void clearRefreshTokenOf(UserSession x0) {
        x0.clearRefreshToken();
    }

    public static void clearSessionIdOf(UserSession x0) {
        x0.clearSessionId();
    }

    public static void clearUpdateTokenTimeMillisOf(UserSession x0) {
        x0.clearUpdateTokenTimeMillis();
    }

    public static void clearUserIdOf(UserSession x0) {
        x0.clearUserId();
    }

    public static void setAccessTokenOf(UserSession x0, String x1) {
        x0.setAccessToken(x1);
    }

    public static void setAccessTokenBytesOf(UserSession x0, ByteString x1) {
        x0.setAccessTokenBytes(x1);
    }

    public static void setExpiresInOf(UserSession x0, long x1) {
        x0.setExpiresIn(x1);
    }

    public static void setRefreshTokenOf(UserSession x0, String x1) {
        x0.setRefreshToken(x1);
    }

    public static void setRefreshTokenBytesOf(UserSession x0, ByteString x1) {
        x0.setRefreshTokenBytes(x1);
    }

    public static void setSessionIdOf(UserSession x0, String x1) {
        x0.setSessionId(x1);
    }

    public static void setSessionIdBytesOf(UserSession x0, ByteString x1) {
        x0.setSessionIdBytes(x1);
    }

    public static void setUpdateTokenTimeMillisOf(UserSession x0, long x1) {
        x0.setUpdateTokenTimeMillis(x1);
    }

    public static void setUserIdOf(UserSession x0, String x1) {
        x0.setUserId(x1);
    }

    public static void setUserIdBytesOf(UserSession x0, ByteString x1) {
        x0.setUserIdBytes(x1);
    }

    public static UserSession getDefaultSessionForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserSession, Builder> implements UserSessionOrBuilder {
        private Builder() {
            super(UserSession.getDefaultSessionForBuilder());
        }

        public String getUserId() {
            return ((UserSession) this.instance).getUserId();
        }

        public ByteString getUserIdBytes() {
            return ((UserSession) this.instance).getUserIdBytes();
        }

        public Builder setUserId(String value) {
            copyOnWrite();
            UserSession.setUserIdOf((UserSession) this.instance, value);
            return this;
        }

        public Builder setUserIdBytes(ByteString value) {
            copyOnWrite();
            UserSession.setUserIdBytesOf((UserSession) this.instance, value);
            return this;
        }

        public boolean hasUserId() {
            return ((UserSession) this.instance).hasUserId();
        }

        public Builder clearUserId() {
            copyOnWrite();
            UserSession.clearUserIdOf((UserSession) this.instance);
            return this;
        }

        public String getAccessToken() {
            return ((UserSession) this.instance).getAccessToken();
        }

        public ByteString getAccessTokenBytes() {
            return ((UserSession) this.instance).getAccessTokenBytes();
        }

        public Builder setAccessToken(String value) {
            copyOnWrite();
            UserSession.setAccessTokenOf((UserSession) this.instance, value);
            return this;
        }

        public Builder setAccessTokenBytes(ByteString value) {
            copyOnWrite();
            UserSession.setAccessTokenBytesOf((UserSession) this.instance, value);
            return this;
        }

        public boolean hasAccessToken() {
            return ((UserSession) this.instance).hasAccessToken();
        }

        public Builder clearAccessToken() {
            copyOnWrite();
            UserSession.clearAccessTokenOf((UserSession) this.instance);
            return this;
        }

        public String getRefreshToken() {
            return ((UserSession) this.instance).getRefreshToken();
        }

        public ByteString getRefreshTokenBytes() {
            return ((UserSession) this.instance).getRefreshTokenBytes();
        }

        public Builder setRefreshToken(String value) {
            copyOnWrite();
            UserSession.setRefreshTokenOf((UserSession) this.instance, value);
            return this;
        }

        public Builder setRefreshTokenBytes(ByteString value) {
            copyOnWrite();
            UserSession.setRefreshTokenBytesOf((UserSession) this.instance, value);
            return this;
        }

        public boolean hasRefreshToken() {
            return ((UserSession) this.instance).hasRefreshToken();
        }

        public Builder clearRefreshToken() {
            copyOnWrite();
            UserSession.clearRefreshTokenOf((UserSession) this.instance);
            return this;
        }

        public long getExpiresIn() {
            return ((UserSession) this.instance).getExpiresIn();
        }

        public Builder setExpiresIn(long value) {
            copyOnWrite();
            UserSession.setExpiresInOf((UserSession) this.instance, value);
            return this;
        }

        public boolean hasExpiresIn() {
            return ((UserSession) this.instance).hasExpiresIn();
        }

        public Builder clearExpiresIn() {
            copyOnWrite();
            UserSession.clearExpiresInOf((UserSession) this.instance);
            return this;
        }

        public String getSessionId() {
            return ((UserSession) this.instance).getSessionId();
        }

        public ByteString getSessionIdBytes() {
            return ((UserSession) this.instance).getSessionIdBytes();
        }

        public Builder setSessionId(String value) {
            copyOnWrite();
            UserSession.setSessionIdOf((UserSession) this.instance, value);
            return this;
        }

        public Builder setSessionIdBytes(ByteString value) {
            copyOnWrite();
            UserSession.setSessionIdBytesOf((UserSession) this.instance, value);
            return this;
        }

        public boolean hasSessionId() {
            return ((UserSession) this.instance).hasSessionId();
        }

        public Builder clearSessionId() {
            copyOnWrite();
            UserSession.clearSessionIdOf((UserSession) this.instance);
            return this;
        }

        public long getUpdateTokenTimeMillis() {
            return ((UserSession) this.instance).getUpdateTokenTimeMillis();
        }

        public Builder setUpdateTokenTimeMillis(long value) {
            copyOnWrite();
            UserSession.setUpdateTokenTimeMillisOf((UserSession) this.instance, value);
            return this;
        }

        public boolean hasUpdateTokenTimeMillis() {
            return ((UserSession) this.instance).hasUpdateTokenTimeMillis();
        }

        public Builder clearUpdateTokenTimeMillis() {
            copyOnWrite();
            UserSession.clearUpdateTokenTimeMillisOf((UserSession) this.instance);
            return this;
        }
    }

    public static UserSession parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UserSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserSession parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserSession parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UserSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserSession parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserSession parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UserSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserSession parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserSession parseFrom(InputStream input) throws IOException {
        return (UserSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserSession parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserSession parseDelimitedFrom(InputStream input) throws IOException {
        return (UserSession) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserSession parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserSession) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserSession parseFrom(CodedInputStream input) throws IOException {
        return (UserSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserSession parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserSession.Builder newBuilder(UserSession prototype) {
        return (UserSession.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<UserSession> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
