package com.baidu.bcpoem.core.device.bean;

import java.util.List;

/**
 * The older pads' upload history: one entry per upload, with its state and whether it was seen.
 */
public class UpFileHistoryBean {
    private List<UploadListBean> uploadList;

    public List<UploadListBean> getUploadList() {
        return uploadList;
    }

    public static class UploadListBean {
        private long uploadId;
        private int readState;
        private String uploadStatusStr;

        public long getUploadId() {
            return uploadId;
        }

        public int getReadState() {
            return readState;
        }

        public String getUploadStatusStr() {
            return uploadStatusStr;
        }
    }
}
