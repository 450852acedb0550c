/*
 * Decodes an H.264 stream onto a surface view with MediaCodec. SPS and PPS frames from
 * receiveBuffer and the size from updateVideoInfo fill VideoConfig. Once all four are present,
 * initMediaCodec configures and starts the decoder and starts a thread running run(), which
 * renders output buffers to the surface. Frames that arrive before the decoder runs wait in
 * pendingFrames and are fed in order at the end of initMediaCodec; later frames go straight to
 * queueFrame. The volatile running, inPlug and inRender flags link the feeding thread, the decode
 * thread and destroyMediaCodec, which waits for both busy flags to clear before stopping the
 * codec.
 */
package com.baidu.bcpoem.core.device.helper.handler;

import android.media.MediaCodec;
import android.media.MediaCodec.BufferInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.baidu.bcpoem.base.widget.PlayerSurfaceView;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class VideoPlayerHandler implements Runnable {

    /**
     * Frame type codes given to receiveBuffer. queueFrame maps them to MediaCodec buffer flags.
     */
    public static final int I_FRAME = 0;
    public static final int P_FRAME = 1;
    public static final int PPS_FRAME = 2;
    public static final int SPS_FRAME = 3;
    private static final String VIDEODECODER_TAG = "VideoDecoder";

    public MediaCodec mediaCodec;
    public FrameListener accordingListener;
    public BufferInfo bufferInfo = new BufferInfo();
    /**
     * Set at the start of initMediaCodec and cleared only by destroyMediaCodec. After a failed
     * start it stays true, so new config data does not retry until destroy runs.
     */
    public boolean initialized = false;
    /**
     * True only between a successful codec start and destroy or failure. It ends the input retry
     * loop and the decode loop.
     */
    public volatile boolean running = false;

    public PlayerSurfaceView surfaceView;
    public long lastInputTime;

    public Thread decodeThread;

    /**
     * inPlug is true while a frame is being fed and inRender while run() handles one output
     * attempt. destroyMediaCodec spins until both are false.
     */
    public volatile boolean inPlug = false;
    public volatile boolean inRender = false;

    // 存储MediaCodec未启动时收到的视频数据
    public ConcurrentLinkedQueue<FrameItem> pendingFrames = new ConcurrentLinkedQueue<>();

    // 存放视频配置数据
    public VideoConfig videoConfig = new VideoConfig();

    public VideoPlayerHandler(PlayerSurfaceView playerSurfaceView) {
        this.surfaceView = playerSurfaceView;
    }

    // 解码器配置数据(SPS/PPS及尺寸)
    public class VideoConfig {

        public int videoWidth;
        public int videoHeight;
        public byte[] spsBuffer;
        public byte[] ppsBuffer;

        public void clear() {
            spsBuffer = null;
            ppsBuffer = null;
        }

        /**
         * clear() keeps the size, so after destroyMediaCodec only fresh SPS and PPS are needed to
         * satisfy this check again.
         */
        public boolean ready() {
            return spsBuffer != null && ppsBuffer != null && videoWidth > 0 && videoHeight > 0;
        }
    }

    public final class FrameItem {

        public byte[] data;
        public int frameType;

        public FrameItem(byte[] data, int streamType) {

            this.data = data;
            this.frameType = streamType;
        }
    }

    /**
     * Retries dequeueInputBuffer with 150-microsecond timeouts until a buffer frees up or running
     * turns false. Every exception, including a null codec, is logged and the frame is dropped.
     */
    public final void queueFrame(byte[] data, int morB) {

        try {
            lastInputTime = System.currentTimeMillis();
            int inputBufferIndex = mediaCodec.dequeueInputBuffer(150);
            while (inputBufferIndex < 0 && running) {
                inputBufferIndex = mediaCodec.dequeueInputBuffer(150);
                Rlog.e(VIDEODECODER_TAG, "wait mMediaCodec.dequeueInputBuffer");
            }
            if (!running && inputBufferIndex < 0) {
                return;
            }

            long ptsTimestamp = System.currentTimeMillis();

            if (accordingListener != null) {
                accordingListener.onFrameInput();
            } else {
                Rlog.e(VIDEODECODER_TAG, "mAccordingListener==null");
            }

            ByteBuffer byteBuffer = mediaCodec.getInputBuffer(inputBufferIndex);
            // The whole array must fit the input buffer, which is sized from KEY_MAX_INPUT_SIZE.
            // An oversized frame throws and is dropped by the catch below.
            byteBuffer.put(data, 0, data.length);

            int frame_type = 0;
            switch (morB) {
                case I_FRAME:
                    frame_type = 1;
                    break;
                case P_FRAME:
                    break;
                case PPS_FRAME:
                case SPS_FRAME:
                    frame_type = 2;
                    break;
                default:
                    break;
            }

            Rlog.e(VIDEODECODER_TAG, "input frame state ：" + inputBufferIndex);
            mediaCodec.queueInputBuffer(inputBufferIndex, 0, data.length, 0, frame_type);
        } catch (Exception e) {

            Rlog.d("crash", "" + e.getMessage());
        }
    }

    /**
     * Clears running first so the input retry loop and the decode loop both end. Returns false
     * only if stopping or releasing the codec throws.
     */
    public boolean destroyMediaCodec() {

        running = false;
        initialized = false;
        videoConfig.clear();
        String frameRenderPlugPrint = "destoryMediaCodec!!!!!";
        Rlog.d(VIDEODECODER_TAG, frameRenderPlugPrint + "inPlug:" + inPlug + " inRender:" + inRender);
        try {
            // 等待送帧和渲染结束
            while (inPlug || inRender) {
                Rlog.d(VIDEODECODER_TAG, frameRenderPlugPrint + "inPlug:" + inPlug + " inRender:" + inRender);
            }
            if (mediaCodec != null) {
                mediaCodec.stop();
                mediaCodec.release();
                mediaCodec = null;
            }
            if (decodeThread != null && !decodeThread.isInterrupted()) {
                decodeThread.interrupt();
                decodeThread = null;
            }
            pendingFrames.clear();
            return true;
        } catch (Exception e) {
            Rlog.e(VIDEODECODER_TAG, "destroyMediaCodec");
            return false;
        }
    }

    public void initMediaCodec() {

        if (initialized) {
            Rlog.w(VIDEODECODER_TAG, "Already initialized!");
            return;
        }

        initialized = true;

        // The input size limit is width × height × 2. For example, 1280×720 allows 1,843,200 bytes
        // per input buffer.
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, videoConfig.videoWidth, videoConfig.videoHeight);
        // csd-0 and csd-1 carry the AVC SPS and PPS, so the decoder is configured before any frame
        // arrives.
        mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(videoConfig.spsBuffer));
        mediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(videoConfig.ppsBuffer));
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE,
                videoConfig.videoWidth * videoConfig.videoHeight * 2);

        try {
            mediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        } catch (IOException e) {
            Rlog.e(VIDEODECODER_TAG, "MediaCodec.createDecoderByType");
        }

        try {
            if (mediaCodec != null) {
                Surface nativeWindow = surfaceView.getHolder().getSurface();
                Rlog.d(VIDEODECODER_TAG, "nativeWindow valid:" + nativeWindow.isValid());
                // On an invalid surface the codec is dropped, running stays false, and frames keep
                // collecting in pendingFrames.
                if (!nativeWindow.isValid()) {
                    mediaCodec.release();
                    mediaCodec = null;
                    return;
                }

                mediaCodec.configure(mediaFormat, surfaceView.getHolder().getSurface(), null, 0);
                mediaCodec.start();

                // Must be set before the thread starts, or run() would see false and exit at once.
                running = true;

                Rlog.d(VIDEODECODER_TAG, "MediaCodec start.");

                decodeThread = new Thread(this);
                decodeThread.setName("MediaCodec.releaseBuffer");
                decodeThread.start();

                // 把初始化过程中收集的视频数据一起送入解码器
                while (!pendingFrames.isEmpty()) {
                    FrameItem item = pendingFrames.poll();
                    if (item != null) {
                        byte[] data = item.data;
                        if (data == null || data.length == 0)
                            continue;
                        inPlug = true;
                        if (running)
                            queueFrame(data, item.frameType);
                        inPlug = false;
                    }
                }
            }
        } catch (Exception e) {
            // Any configure or start failure leaves the handler stopped with no codec, while
            // initialized stays true.
            running = false;
            if (mediaCodec != null) {
                mediaCodec.release();
                mediaCodec = null;
            }
            Rlog.e(VIDEODECODER_TAG, "MediaCodec start working wrong.");
        }
    }

    /**
     * Synchronized so frames are stored or queued one at a time in arrival order.
     */
    public synchronized void receiveBuffer(ByteBuffer buffer, int frameType) {

        byte[] data = transformByteArray(buffer);
        switch (frameType) {
            case PPS_FRAME:
                // Before the decoder runs, SPS and PPS become configuration data and are not
                // queued. Once running, they are fed as codec-config buffers.
                if (!running) {
                    videoConfig.ppsBuffer = data;
                    Rlog.d(VIDEODECODER_TAG, "updateVideoInfo pps:" + videoConfig.ready());
                    if (videoConfig.ready()) {
                        initMediaCodec();
                    }
                    return;
                }
                break;
            case SPS_FRAME:
                if (!running) {
                    videoConfig.spsBuffer = data;
                    Rlog.d(VIDEODECODER_TAG, "updateVideoInfo sps:" + videoConfig.ready());
                    if (videoConfig.ready()) {
                        initMediaCodec();
                    }
                    return;
                }
                break;
            default:
                break;
        }

        if (!running) {
            // 将数据收集起来,等mediaCodec初始化完毕再送入解码器
            pendingFrames.add(new FrameItem(data, frameType));
        } else {
            inPlug = true;
            if (running)
                queueFrame(data, frameType);
            inPlug = false;
        }
    }

    @Override
    public void run() {

        try {
            int outputBufferIndex;
            while (running) {
                inRender = true;
                // The re-check after raising inRender covers a destroyMediaCodec call that cleared
                // running between the loop test and the flag. Without it, the codec could be used
                // after release.
                if (!running) {
                    inRender = false;
                    break;
                }

                // Waits up to 150 microseconds. Negative results such as a format change are
                // treated like "no buffer", and the loop sleeps 10 ms.
                outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 150);

                if (outputBufferIndex >= 0) {

                    if (accordingListener != null) {
                        accordingListener.onFrameOutput();
                    }
                    Rlog.e(VIDEODECODER_TAG, "    decode frame state ：" + outputBufferIndex);
                    // Passing true renders the buffer to the configured surface as it is released.
                    mediaCodec.releaseOutputBuffer(outputBufferIndex, true);
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        SystemPrintUtil.out(e.getMessage());
                    }
                }
                inRender = false;
            }
        } catch (Exception e) {

            Rlog.d("crash", "" + e.getMessage());
        }
    }

    public void setAccordingListener(FrameListener listener) {

        accordingListener = listener;
    }

    /**
     * Reads capacity() bytes from the current position, so the buffer must be at position 0 with
     * limit equal to capacity, or get throws BufferUnderflowException.
     */
    public byte[] transformByteArray(ByteBuffer buffer) {

        byte[] dataBuffer = new byte[buffer.capacity()];
        buffer.get(dataBuffer);
        return dataBuffer;
    }

    public void updateVideoInfo(int videoWidth, int videoHeight) {

        // Repeated sizes are ignored. Since width and height start at 0, the first non-zero size
        // always gets stored.
        if (videoWidth == videoConfig.videoWidth && videoHeight == videoConfig.videoHeight) {
            Rlog.w(VIDEODECODER_TAG, "the same parameter value.");
            return;
        }

        videoConfig.videoWidth = videoWidth;
        videoConfig.videoHeight = videoHeight;
        Rlog.d(VIDEODECODER_TAG, "updateVideroInfo ready:" + videoConfig.ready());
        if (videoConfig.ready()) {
            initMediaCodec();
        }
    }

    /**
     * onFrameInput fires before each input buffer is filled. onFrameOutput fires on the decode
     * thread for each output buffer rendered.
     */
    public interface FrameListener {

        void onFrameInput();

        void onFrameOutput();
    }
}
