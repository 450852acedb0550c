package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * 体验卡: the user's free trial (status 1 while it is held), its end time and grade.
 */
public class FreeDeviceInfo implements Serializable {
    private int status;
    private long trialTime;
    private String gradeName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTrialTime() {
        return trialTime;
    }

    public void setTrialTime(long trialTime) {
        this.trialTime = trialTime;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
