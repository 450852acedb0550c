/*
 * Reports whether the device offers a hardware H.264 decoder. It scans the regular codec list for
 * a decoder that supports the AVC video type and is not one of the platform's software codecs.
 */
package com.baidu.bcpoem.core.device.biz.play;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.Arrays;

/**
 * Whether the device has a hardware H.264 decoder for the pad's video.
 */
public class HardDecoderChecker {
    public static boolean isHardDecoderAvailable(Context context) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            // Encoders are skipped, as are codecs named with the "OMX.google." or "c2.android."
            // prefixes. A match therefore needs a decoder from another vendor that lists
            // "video/avc".
            if (!info.isEncoder() && !info.getName().startsWith("OMX.google.") && !info.getName().startsWith("c2.android.")
                    && Arrays.asList(info.getSupportedTypes()).contains("video/avc")) {
                return true;
            }
        }
        // Also reached when the codec list is empty.
        return false;
    }
}
