/*
 * Read-only accessors implemented by both UserSession and its Builder, so callers can read the six
 * session fields from either; each string field is also exposed as UTF-8 ByteString.
 */
package com.brasalia.six.cloud.phone.info;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UserSessionOrBuilder extends MessageLiteOrBuilder {

    String getAccessToken();

    ByteString getAccessTokenBytes();

    long getExpiresIn();

    String getRefreshToken();

    ByteString getRefreshTokenBytes();

    String getSessionId();

    ByteString getSessionIdBytes();

    long getUpdateTokenTimeMillis();

    String getUserId();

    ByteString getUserIdBytes();

    /**
     * Presence checks tell an explicitly set field from an unset one, even when the value equals
     * the default "" or 0.
     */
    boolean hasAccessToken();

    boolean hasExpiresIn();

    boolean hasRefreshToken();

    boolean hasSessionId();

    boolean hasUpdateTokenTimeMillis();

    boolean hasUserId();
}
