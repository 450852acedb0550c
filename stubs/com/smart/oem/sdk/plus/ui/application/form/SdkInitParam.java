// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package com.smart.oem.sdk.plus.ui.application.form;

import android.view.View;

import com.smart.oem.sdk.plus.ui.bean.InstanceBean;

import java.io.Serializable;

import callback.LoadCallback;

public class SdkInitParam implements Serializable {
    private transient View sdkView;
    private transient LoadCallback loadCallBack;
    private Integer fps, bitrate, width, height, instanceGroupNo;
    private String appNo, instanceNo, albumName, openApiHost, uid;
    private long userPhoneId, phoneId;
    private boolean notScreenRotation, vibration = true;
    private InstanceBean curInstanceBean;

    public static Builder builder() {
        return new Builder();
    }

    public View getSdkView() { return sdkView; }
    public LoadCallback getLoadCallBack() { return loadCallBack; }
    public String getUid() { return uid; }
    public String getInstanceNo() { return instanceNo; }
    public long getUserPhoneId() { return userPhoneId; }
    public long getPhoneId() { return phoneId; }
    public Integer getInstanceGroupNo() { return instanceGroupNo; }
    public Integer getFps() { return fps; }
    public Integer getBitrate() { return bitrate; }
    public Integer getWidth() { return width; }
    public Integer getHeight() { return height; }
    public String getOpenApiHost() { return openApiHost; }
    public InstanceBean getCurInstanceBean() { return curInstanceBean; }
    public void setCurInstanceBean(InstanceBean bean) { curInstanceBean = bean; }
    public void setVibration(boolean vibration) { this.vibration = vibration; }

    public static class Builder {
        private final SdkInitParam p = new SdkInitParam();

        public Builder sdkView(View v) { p.sdkView = v; return this; }
        public Builder loadCallBack(LoadCallback c) { p.loadCallBack = c; return this; }
        public Builder fps(int v) { p.fps = v; return this; }
        public Builder bitrate(int v) { p.bitrate = v; return this; }
        public Builder width(int v) { p.width = v; return this; }
        public Builder height(int v) { p.height = v; return this; }
        public Builder instanceGroupNo(int v) { p.instanceGroupNo = v; return this; }
        public Builder appNo(String v) { p.appNo = v; return this; }
        public Builder instanceNo(String v) { p.instanceNo = v; return this; }
        public Builder albumName(String v) { p.albumName = v; return this; }
        public Builder openApiHost(String v) { p.openApiHost = v; return this; }
        public Builder uid(String v) { p.uid = v; return this; }
        public Builder userPhoneId(long v) { p.userPhoneId = v; return this; }
        public Builder phoneId(long v) { p.phoneId = v; return this; }
        public Builder notScreenRotation(boolean v) { p.notScreenRotation = v; return this; }
        public SdkInitParam build() { return p; }
    }
}
