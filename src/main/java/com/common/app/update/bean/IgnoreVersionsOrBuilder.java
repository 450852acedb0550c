/*
 * Read accessors for the repeated item list that both the IgnoreVersions message and its Builder
 * implement, so callers can read either one.
 */
package com.common.app.update.bean;

public interface IgnoreVersionsOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.common.app.update.bean.IgnoreVersions)
        com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<com.common.app.update.bean.ItemProto>
    getItemListList();

    com.common.app.update.bean.ItemProto getItemList(int index);

    int getItemListCount();
}
