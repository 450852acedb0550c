/*
 * Read accessors for channel, version name and version code, implemented by both the message and
 * its builder.
 */
package com.common.app.update.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemProtoOrBuilder extends MessageLiteOrBuilder {
    String getChannel();

    ByteString getChannelBytes();

    int getVersionCode();

    String getVersionName();

    ByteString getVersionNameBytes();

    /**
     * Reports a presence bit, not whether the value is non-empty.
     */
    boolean hasChannel();

    boolean hasVersionCode();

    boolean hasVersionName();
}
