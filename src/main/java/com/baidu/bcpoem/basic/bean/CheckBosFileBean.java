package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * The answer of check-bos: the object-store path of a file the server already holds; empty when none.
 */
public class CheckBosFileBean implements Serializable {
    private String bosFilePath;

    public String getBosFilePath() {
        return bosFilePath;
    }

    public void setBosFilePath(String bosFilePath) {
        this.bosFilePath = bosFilePath;
    }
}
