/*
 * Plain serializable holder for one upload's temporary credentials together with the endpoint,
 * bucket and object path; no field is checked, so each stays null until set.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * Temporary object-store credentials and the target path for one upload.
 */
public class BosConfigBean implements Serializable {
    private String accessKey;
    /**
     * The secret half of the key pair; it belongs with accessKey and sessionToken, which together
     * make up one temporary credential.
     */
    private String secretAccessKey;
    private String sessionToken;
    private String endpoint;
    private String bucketName;
    /**
     * The object's path inside bucketName, where the upload is written.
     */
    private String bosFilePath;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public void setSecretAccessKey(String secretAccessKey) {
        this.secretAccessKey = secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBosFilePath() {
        return bosFilePath;
    }

    public void setBosFilePath(String bosFilePath) {
        this.bosFilePath = bosFilePath;
    }
}
