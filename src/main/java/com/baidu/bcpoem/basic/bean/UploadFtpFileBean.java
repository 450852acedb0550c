package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * The answer of check-upload and slice-upload: the server's track of the file; empty when it has none.
 */
public class UploadFtpFileBean implements Serializable {
    private String fileTrack;

    public String getFileTrack() {
        return fileTrack;
    }

    public void setFileTrack(String fileTrack) {
        this.fileTrack = fileTrack;
    }
}
