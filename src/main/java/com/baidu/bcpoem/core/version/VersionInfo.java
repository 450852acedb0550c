package com.baidu.bcpoem.core.version;

/**
 * A newer client the server offers: its version, where to download it, what changed, and whether
 * the update is forced (updateLevel 1).
 */
public class VersionInfo {
    private String versionName;
    private String downloadUrl;
    private String content;
    private int updateLevel;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getContent() {
        return content;
    }

    public int getUpdateLevel() {
        return updateLevel;
    }
}
