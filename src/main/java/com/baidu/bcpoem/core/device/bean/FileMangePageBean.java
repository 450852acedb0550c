package com.baidu.bcpoem.core.device.bean;

import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;

import java.io.Serializable;
import java.util.List;

/**
 * What the upload screen hands to the file browser: the pads, the page ("AllFile" or
 * "OneDayFile") and the apps already picked.
 */
public class FileMangePageBean implements Serializable {
    private final List<GroupPadDetailBean> padBeans;
    private final String pageType;
    private final List<UploadApkEntity> uploadApkList;

    public FileMangePageBean(List<GroupPadDetailBean> padBeans, String pageType, List<UploadApkEntity> uploadApkList) {
        this.padBeans = padBeans;
        this.pageType = pageType;
        this.uploadApkList = uploadApkList;
    }

    public List<GroupPadDetailBean> getPadBeans() {
        return padBeans;
    }

    public String getPageType() {
        return pageType;
    }

    public List<UploadApkEntity> getUploadApkList() {
        return uploadApkList;
    }
}
