/*
 * Stand-in for the cloud-phone player SDK (com.mci.play), a video decoder and remote-control channel to a pad that
 * can't be had here. It connects to the control node it is handed (control ip and port, from the control info the
 * backend hands out) and reports through its Listener, on the caller's main looper: the connection, or a failure
 * when the node can't be reached; then, each second while it plays, the delay it measured to the node (a TCP
 * connect, timed) and the frames it delivered in that second (a decoder without video: a frame each 1/30 s). It
 * keeps what the app sends it (keys, clipboard bytes, video level, transparent messages).
 */
package com.mci.play;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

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
    public volatile boolean connected;
    /** the delay last measured to the control node, in ms */
    public volatile int delay = -1;
    private final AtomicInteger frames = new AtomicInteger();
    private volatile Thread player;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!connected) return;
            listener.onNetworkDelay(delay, frames.getAndSet(0));
            handler.postDelayed(this, 1000);
        }
    };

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

    /** Connects on a thread of its own, which then delivers the frames and measures the delay once a second. */
    public void start() {
        Thread thread = new Thread(this::play, "PlaySdkManager " + padCode);
        player = thread;
        thread.start();
    }

    private void play() {
        Thread self = Thread.currentThread();
        long measured = 0;
        boolean up = false;
        while (player == self) {
            frames.incrementAndGet();
            if (System.currentTimeMillis() - measured >= 1000) {
                measured = System.currentTimeMillis();
                int took = measure();
                if (took < 0) {
                    handler.post(() -> {
                        if (player != self) return;
                        stop();
                        listener.onConnectFailed(-1);
                    });
                    return;
                }
                delay = took;
                if (!up) {
                    up = true;
                    handler.post(() -> {
                        if (player != self) return;
                        connected = true;
                        listener.onConnected();
                        handler.postDelayed(report, 1000);
                    });
                }
            }
            try {
                Thread.sleep(1000 / 30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** @return the ms a TCP connect to the control node takes, -1 when it can't be reached */
    private int measure() {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(controlIp, controlPort), 3000);
            return (int) Math.max(1, (System.nanoTime() - start) / 1_000_000);
        } catch (IOException e) {
            return -1;
        }
    }

    public void stop() {
        Thread thread = player;
        player = null;
        if (thread != null) thread.interrupt();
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
