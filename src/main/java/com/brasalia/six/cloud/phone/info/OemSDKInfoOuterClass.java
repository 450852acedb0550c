/*
 * Static holder that cannot be instantiated; its registerAllExtensions leaves the given registry
 * unchanged.
 */
package com.brasalia.six.cloud.phone.info;

public final class OemSDKInfoOuterClass {
    private OemSDKInfoOuterClass() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

}
