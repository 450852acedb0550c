package com.common.app.update.bean;

import com.google.protobuf.GeneratedMessageLite;

public final class IgnoreVersions extends
        GeneratedMessageLite<IgnoreVersions, IgnoreVersions.Builder> implements
        IgnoreVersionsOrBuilder {
    private IgnoreVersions() {
        this.itemList_ = emptyProtobufList();
    }

    public static final int ITEMLIST_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<com.common.app.update.bean.ItemProto> itemList_;

    @Override
    public java.util.List<com.common.app.update.bean.ItemProto> getItemListList() {
        return itemList_;
    }

    public java.util.List<? extends com.common.app.update.bean.ItemProtoOrBuilder>
    getItemListOrBuilderList() {
        return itemList_;
    }

    @Override
    public int getItemListCount() {
        return itemList_.size();
    }

    @Override
    public com.common.app.update.bean.ItemProto getItemList(int index) {
        return itemList_.get(index);
    }

    public com.common.app.update.bean.ItemProtoOrBuilder getItemListOrBuilder(
            int index) {
        return itemList_.get(index);
    }

    private void ensureItemListIsMutable() {
        com.google.protobuf.Internal.ProtobufList<com.common.app.update.bean.ItemProto> tmp = itemList_;
        if (!tmp.isModifiable()) {
            itemList_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setItemList(
            int index, com.common.app.update.bean.ItemProto value) {
        value.getClass();
        ensureItemListIsMutable();
        itemList_.set(index, value);
    }

    private void addItemList(com.common.app.update.bean.ItemProto value) {
        value.getClass();
        ensureItemListIsMutable();
        itemList_.add(value);
    }

    private void addItemList(
            int index, com.common.app.update.bean.ItemProto value) {
        value.getClass();
        ensureItemListIsMutable();
        itemList_.add(index, value);
    }

    private void addAllItemList(
            Iterable<? extends com.common.app.update.bean.ItemProto> values) {
        ensureItemListIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, itemList_);
    }

    private void clearItemList() {
        itemList_ = emptyProtobufList();
    }

    private void removeItemList(int index) {
        ensureItemListIsMutable();
        itemList_.remove(index);
    }

    public static com.common.app.update.bean.IgnoreVersions parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.common.app.update.bean.IgnoreVersions parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.common.app.update.bean.IgnoreVersions parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.common.app.update.bean.IgnoreVersions parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.common.app.update.bean.IgnoreVersions parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.common.app.update.bean.IgnoreVersions parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.common.app.update.bean.IgnoreVersions parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.common.app.update.bean.IgnoreVersions parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.common.app.update.bean.IgnoreVersions parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.common.app.update.bean.IgnoreVersions parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.common.app.update.bean.IgnoreVersions parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.common.app.update.bean.IgnoreVersions parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(com.common.app.update.bean.IgnoreVersions prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.common.app.update.bean.IgnoreVersions, Builder> implements
            IgnoreVersionsOrBuilder {
        // Construct using com.common.app.update.bean.IgnoreVersions.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public java.util.List<com.common.app.update.bean.ItemProto> getItemListList() {
            return java.util.Collections.unmodifiableList(
                    instance.getItemListList());
        }

        @Override
        public int getItemListCount() {
            return instance.getItemListCount();
        }
        @Override
        public com.common.app.update.bean.ItemProto getItemList(int index) {
            return instance.getItemList(index);
        }

        public Builder setItemList(
                int index, com.common.app.update.bean.ItemProto value) {
            copyOnWrite();
            instance.setItemList(index, value);
            return this;
        }
        public Builder setItemList(
                int index, com.common.app.update.bean.ItemProto.Builder builderForValue) {
            copyOnWrite();
            instance.setItemList(index,
                    builderForValue.build());
            return this;
        }
        public Builder addItemList(com.common.app.update.bean.ItemProto value) {
            copyOnWrite();
            instance.addItemList(value);
            return this;
        }
        public Builder addItemList(
                int index, com.common.app.update.bean.ItemProto value) {
            copyOnWrite();
            instance.addItemList(index, value);
            return this;
        }
        public Builder addItemList(
                com.common.app.update.bean.ItemProto.Builder builderForValue) {
            copyOnWrite();
            instance.addItemList(builderForValue.build());
            return this;
        }
        public Builder addItemList(
                int index, com.common.app.update.bean.ItemProto.Builder builderForValue) {
            copyOnWrite();
            instance.addItemList(index,
                    builderForValue.build());
            return this;
        }
        public Builder addAllItemList(
                Iterable<? extends com.common.app.update.bean.ItemProto> values) {
            copyOnWrite();
            instance.addAllItemList(values);
            return this;
        }
        public Builder clearItemList() {
            copyOnWrite();
            instance.clearItemList();
            return this;
        }
        public Builder removeItemList(int index) {
            copyOnWrite();
            instance.removeItemList(index);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.common.app.update.bean.IgnoreVersions)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.common.app.update.bean.IgnoreVersions();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "itemList_",
                        com.common.app.update.bean.ItemProto.class,
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.common.app.update.bean.IgnoreVersions> parser = PARSER;
                if (parser == null) {
                    synchronized (com.common.app.update.bean.IgnoreVersions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.common.app.update.bean.IgnoreVersions>(DEFAULT_INSTANCE);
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


    // @@protoc_insertion_point(class_scope:com.common.app.update.bean.IgnoreVersions)
    private static final com.common.app.update.bean.IgnoreVersions DEFAULT_INSTANCE;

    static {
        IgnoreVersions defaultInstance = new IgnoreVersions();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                IgnoreVersions.class, defaultInstance);
    }

    public static com.common.app.update.bean.IgnoreVersions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.common.app.update.bean.IgnoreVersions> PARSER;

    public static com.google.protobuf.Parser<com.common.app.update.bean.IgnoreVersions> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
