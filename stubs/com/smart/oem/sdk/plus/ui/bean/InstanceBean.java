// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package com.smart.oem.sdk.plus.ui.bean;

import java.io.Serializable;

public class InstanceBean implements Serializable {
    public final String instanceNo, phoneName, phoneNo, screenShotUrl, badge;
    public final long userPhoneId, gradeId;

    public InstanceBean(String instanceNo, String phoneName, String phoneNo, long userPhoneId, String screenShotUrl,
                        String badge, long gradeId) {
        this.instanceNo = instanceNo;
        this.phoneName = phoneName;
        this.phoneNo = phoneNo;
        this.userPhoneId = userPhoneId;
        this.screenShotUrl = screenShotUrl;
        this.badge = badge;
        this.gradeId = gradeId;
    }
}
