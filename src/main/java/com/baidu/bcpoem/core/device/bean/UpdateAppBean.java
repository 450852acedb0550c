package com.baidu.bcpoem.core.device.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 应用更新提醒: the apps to install and the apps with an update, as UpdateAppRemindDialog lists them.
 */
public class UpdateAppBean implements Serializable {
    private List<UpdateAppInfoBean> installApps;
    private List<UpdateAppInfoBean> needUpdateApps;

    public List<UpdateAppInfoBean> getInstallApps() {
        return installApps;
    }

    public List<UpdateAppInfoBean> getNeedUpdateApps() {
        return needUpdateApps;
    }
}
