package com.common.util.downloader.info;

// Static utility wrapper. Do not instantiate.
public final class PortalDataExOuterClass {
  private PortalDataExOuterClass() {}

  /**
   * Adds nothing, so the registry is left unchanged.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
