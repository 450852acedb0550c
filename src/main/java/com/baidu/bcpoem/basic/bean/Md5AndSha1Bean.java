/*
 * Pairs two digest strings, settable together through the constructor or one at a time through
 * setters.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * The two digests of a file to upload.
 */
public class Md5AndSha1Bean implements Serializable {
    private String MD5;
    private String SHA1;

    /**
     * Leaves both digests null, for code that fills them in later through the setters.
     */
    public Md5AndSha1Bean() {
    }

    /**
     * Sets both digests at once; neither value is checked or normalised.
     */
    public Md5AndSha1Bean(String MD5, String SHA1) {
        this.MD5 = MD5;
        this.SHA1 = SHA1;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public String getSHA1() {
        return SHA1;
    }

    public void setSHA1(String SHA1) {
        this.SHA1 = SHA1;
    }
}
