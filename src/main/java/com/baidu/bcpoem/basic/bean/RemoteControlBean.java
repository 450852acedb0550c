/*
 * Holds the remote-control endpoints for three transports, TCP, WS and UDP, each as an address
 * string, an int port and three extra line strings, and moves them either by Java serialization or
 * as an Android Parcel. Callers fill an instance through the setters or rebuild one from a Parcel
 * via CREATOR. writeToParcel and the Parcel constructor must walk the fifteen fields in the same
 * order, because a Parcel carries no field names. No field is validated: strings may stay null and
 * ports stay 0 until set.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RemoteControlBean implements Serializable, Parcelable {
    /**
     * TCP endpoint group: address, port and the three line variants; the WS and UDP groups below
     * repeat the same shape.
     */
    private String remoteTcpIp;
    private int remoteTcpPort;
    private String remoteTcpCmccLine;
    private String remoteTcpCuLine;
    private String remoteTcpCtLine;
    private String remoteWsIp;
    private int remoteWsPort;
    private String remoteWsCmccLine;
    private String remoteWsCuLine;
    private String remoteWsCtLine;
    private String remoteUdpIp;
    private int remoteUdpPort;
    private String remoteUdpCmccLine;
    private String remoteUdpCuLine;
    private String remoteUdpCtLine;

    /**
     * Leaves every string null and every port 0; values arrive only through the setters.
     */
    public RemoteControlBean() {
    }

    public String getRemoteTcpCmccLine() {
        return remoteTcpCmccLine;
    }

    public String getRemoteTcpCtLine() {
        return remoteTcpCtLine;
    }

    public String getRemoteTcpCuLine() {
        return remoteTcpCuLine;
    }

    public String getRemoteTcpIp() {
        return remoteTcpIp;
    }

    public int getRemoteTcpPort() {
        return remoteTcpPort;
    }

    public String getRemoteUdpCmccLine() {
        return remoteUdpCmccLine;
    }

    public String getRemoteUdpCtLine() {
        return remoteUdpCtLine;
    }

    public String getRemoteUdpCuLine() {
        return remoteUdpCuLine;
    }

    public String getRemoteUdpIp() {
        return remoteUdpIp;
    }

    public int getRemoteUdpPort() {
        return remoteUdpPort;
    }

    public String getRemoteWsCmccLine() {
        return remoteWsCmccLine;
    }

    public String getRemoteWsCtLine() {
        return remoteWsCtLine;
    }

    public String getRemoteWsCuLine() {
        return remoteWsCuLine;
    }

    public String getRemoteWsIp() {
        return remoteWsIp;
    }

    public int getRemoteWsPort() {
        return remoteWsPort;
    }

    public void setRemoteTcpCmccLine(String remoteTcpCmccLine) {
        this.remoteTcpCmccLine = remoteTcpCmccLine;
    }

    public void setRemoteTcpCtLine(String remoteTcpCtLine) {
        this.remoteTcpCtLine = remoteTcpCtLine;
    }

    public void setRemoteTcpCuLine(String remoteTcpCuLine) {
        this.remoteTcpCuLine = remoteTcpCuLine;
    }

    public void setRemoteTcpIp(String remoteTcpIp) {
        this.remoteTcpIp = remoteTcpIp;
    }

    public void setRemoteTcpPort(int remoteTcpPort) {
        this.remoteTcpPort = remoteTcpPort;
    }

    public void setRemoteUdpCmccLine(String remoteUdpCmccLine) {
        this.remoteUdpCmccLine = remoteUdpCmccLine;
    }

    public void setRemoteUdpCtLine(String remoteUdpCtLine) {
        this.remoteUdpCtLine = remoteUdpCtLine;
    }

    public void setRemoteUdpCuLine(String remoteUdpCuLine) {
        this.remoteUdpCuLine = remoteUdpCuLine;
    }

    public void setRemoteUdpIp(String remoteUdpIp) {
        this.remoteUdpIp = remoteUdpIp;
    }

    public void setRemoteUdpPort(int remoteUdpPort) {
        this.remoteUdpPort = remoteUdpPort;
    }

    public void setRemoteWsCmccLine(String remoteWsCmccLine) {
        this.remoteWsCmccLine = remoteWsCmccLine;
    }

    public void setRemoteWsCtLine(String remoteWsCtLine) {
        this.remoteWsCtLine = remoteWsCtLine;
    }

    public void setRemoteWsCuLine(String remoteWsCuLine) {
        this.remoteWsCuLine = remoteWsCuLine;
    }

    public void setRemoteWsIp(String remoteWsIp) {
        this.remoteWsIp = remoteWsIp;
    }

    public void setRemoteWsPort(int remoteWsPort) {
        this.remoteWsPort = remoteWsPort;
    }

    /**
     * Returns 0 because only strings and ints are written, so the Parcel holds no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the groups in the order TCP, WS, UDP, each as address, port, then the Cmcc, Cu and Ct
     * lines; this order is the wire format the Parcel constructor reads back, so a new field must
     * be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.remoteTcpIp);
        dest.writeInt(this.remoteTcpPort);
        dest.writeString(this.remoteTcpCmccLine);
        dest.writeString(this.remoteTcpCuLine);
        dest.writeString(this.remoteTcpCtLine);
        dest.writeString(this.remoteWsIp);
        dest.writeInt(this.remoteWsPort);
        dest.writeString(this.remoteWsCmccLine);
        dest.writeString(this.remoteWsCuLine);
        dest.writeString(this.remoteWsCtLine);
        dest.writeString(this.remoteUdpIp);
        dest.writeInt(this.remoteUdpPort);
        dest.writeString(this.remoteUdpCmccLine);
        dest.writeString(this.remoteUdpCuLine);
        dest.writeString(this.remoteUdpCtLine);
    }

    /**
     * Reads the fifteen values in write order, with the ints at positions 2, 7 and 12; reading a
     * string where an int was written would shift every following value into the wrong field.
     */
    public RemoteControlBean(Parcel in) {
        this.remoteTcpIp = in.readString();
        this.remoteTcpPort = in.readInt();
        this.remoteTcpCmccLine = in.readString();
        this.remoteTcpCuLine = in.readString();
        this.remoteTcpCtLine = in.readString();
        this.remoteWsIp = in.readString();
        this.remoteWsPort = in.readInt();
        this.remoteWsCmccLine = in.readString();
        this.remoteWsCuLine = in.readString();
        this.remoteWsCtLine = in.readString();
        this.remoteUdpIp = in.readString();
        this.remoteUdpPort = in.readInt();
        this.remoteUdpCmccLine = in.readString();
        this.remoteUdpCuLine = in.readString();
        this.remoteUdpCtLine = in.readString();
    }

    /**
     * Lets Parcel readers rebuild instances; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<RemoteControlBean> CREATOR = new Creator<RemoteControlBean>() {
        @Override
        public RemoteControlBean createFromParcel(Parcel source) {
            return new RemoteControlBean(source);
        }

        @Override
        public RemoteControlBean[] newArray(int size) {
            return new RemoteControlBean[size];
        }
    };
}
