/*
 * Holds one control-stream endpoint: an IP, a port and three carrier line strings. It is
 * Serializable, so ControlListBean parcels it with writeList and readList, which store each
 * non-Parcelable element as a serialized value.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

public class ControlInfoBean implements Serializable {
    private String controlIp;   //控制流ip
    /**
     * An int, so it reads as 0 until setControlPort runs.
     */
    private int controlPort;    //控制流端口
    private String cuLine;      //联通线路
    private String cmccLine;    //移动线路
    private String ctLine;      //电信线路

    public String getCmccLine() {
        return cmccLine;
    }

    public String getControlIp() {
        return controlIp;
    }

    public int getControlPort() {
        return controlPort;
    }

    public String getCtLine() {
        return ctLine;
    }

    public String getCuLine() {
        return cuLine;
    }

    public void setCmccLine(String cmccLine) {
        this.cmccLine = cmccLine;
    }

    public void setControlIp(String controlIp) {
        this.controlIp = controlIp;
    }

    public void setControlPort(int controlPort) {
        this.controlPort = controlPort;
    }

    public void setCtLine(String ctLine) {
        this.ctLine = ctLine;
    }

    public void setCuLine(String cuLine) {
        this.cuLine = cuLine;
    }
}
