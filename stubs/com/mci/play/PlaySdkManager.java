/*
 * Stand-in for the cloud-phone player SDK (com.mci.play), a video decoder and remote-control channel to a pad that
 * can't be had here. It "connects" to the pad named by the control info the backend hands out (control ip, port,
 * pad code), keeps what the app sends it (keys, clipboard bytes, video level, transparent messages) and reports
 * the connection, a network delay and a frame rate back through its Listener on the caller's main looper.
 */
package com.mci.play;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PlaySdkManager {
    public interface Listener {
        void onConnected();

        void onConnectFailed(int error);

        void onNetworkDelay(int delayMs, long fps);
    }

    public final List<int[]> keyEvents = new ArrayList<>();
    public final List<byte[]> clipboard = new ArrayList<>();
    public final List<String> transparentMessages = new ArrayList<>();
    public String padCode, controlIp, protocolType = "tcp";
    public int controlPort, videoLevel = -1;
    public boolean connected;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PlaySdkManager(Listener listener) {
        this.listener = listener;
    }

    /** @return 0 when the control node can be used */
    public int init(String padCode, String controlIp, int controlPort) {
        this.padCode = padCode;
        this.controlIp = controlIp;
        this.controlPort = controlPort;
        return padCode == null || controlIp == null || controlPort <= 0 ? -1 : 0;
    }

    public void start() {
        handler.post(() -> {
            connected = controlIp != null;
            if (connected) {
                listener.onConnected();
                listener.onNetworkDelay(40, 30);
            } else {
                listener.onConnectFailed(-1);
            }
        });
    }

    public void stop() {
        connected = false;
        handler.removeCallbacksAndMessages(null);
    }

    public int sendKeyEvent(int action, int keyCode) {
        if (!connected) return -1;
        keyEvents.add(new int[]{action, keyCode});
        return 0;
    }

    public int copyToRemote(byte[] data) {
        if (!connected) return -1;
        clipboard.add(data);
        return 0;
    }

    public int screenSharing(int type) {
        return connected ? 0 : -1;
    }

    public int setVideoLevel(int level) {
        videoLevel = level;
        return connected ? 0 : -1;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public int sendTransparentMsgReq(int code, String msg, String name) {
        transparentMessages.add(code + ":" + name + ":" + msg);
        return connected ? 0 : -1;
    }
}
