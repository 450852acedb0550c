/*
 * Mutable holder for three remote endpoints, one each for WebSocket, UDP and TCP, each made of an
 * IP string and an int port. Values go in and out through plain setters and getters, with no
 * validation or logic linking the fields.
 */
package com.baidu.bcpoem.basic.bean.p2p;

public class P2pControlInfo {
    /**
     * ws用这个ip去同ws服务端通信
     */
    private String remoteWsIp;

    /**
     * 用于UDP P2P 连接通讯
     */
    private String remoteUdpIp;

    /**
     * 用于P2P 连接通讯
     */
    private String remoteTcpIp;

    /**
     * Ports start at 0 and stay 0 until their setter is called, so a reader can see 0 before a
     * real port is set. The WebSocket and UDP ports below follow the same rule.
     */
    private int remoteTcpPort = 0;

    private int remoteWsPort = 0;

    private int remoteUdpPort = 0;

    /**
     * Returns null if setRemoteTcpIp was never called, since String fields default to null.
     */
    public String getRemoteTcpIp() {
        return remoteTcpIp;
    }

    public int getRemoteTcpPort() {
        return remoteTcpPort;
    }

    public String getRemoteUdpIp() {
        return remoteUdpIp;
    }

    public int getRemoteUdpPort() {
        return remoteUdpPort;
    }

    public String getRemoteWsIp() {
        return remoteWsIp;
    }

    public int getRemoteWsPort() {
        return remoteWsPort;
    }

    public void setRemoteTcpIp(String remoteTcpIp) {
        this.remoteTcpIp = remoteTcpIp;
    }

    public void setRemoteTcpPort(int remoteTcpPort) {
        this.remoteTcpPort = remoteTcpPort;
    }

    public void setRemoteUdpIp(String remoteUdpIp) {
        this.remoteUdpIp = remoteUdpIp;
    }

    public void setRemoteUdpPort(int remoteUdpPort) {
        this.remoteUdpPort = remoteUdpPort;
    }

    public void setRemoteWsIp(String remoteWsIp) {
        this.remoteWsIp = remoteWsIp;
    }

    public void setRemoteWsPort(int remoteWsPort) {
        this.remoteWsPort = remoteWsPort;
    }

    @Override
    public String toString() {
        // Each IP is wrapped in single quotes, so an unset IP prints as 'null'. The ports print as
        // bare numbers, for example remoteTcpPort=0.
        return "P2pControlInfo{" +
                "remoteWsIp='" + remoteWsIp + '\'' +
                ", remoteUdpIp='" + remoteUdpIp + '\'' +
                ", remoteTcpIp='" + remoteTcpIp + '\'' +
                ", remoteTcpPort=" + remoteTcpPort +
                ", remoteWsPort=" + remoteWsPort +
                ", remoteUdpPort=" + remoteUdpPort +
                '}';
    }
}
