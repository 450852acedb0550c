/*
 * Non-instantiable holder whose extension registration adds nothing, since no extensions are
 * declared.
 */
package com.common.app.update.bean;

import com.google.protobuf.ExtensionRegistryLite;

public final class ItemProtoOuterClass {
    private ItemProtoOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
