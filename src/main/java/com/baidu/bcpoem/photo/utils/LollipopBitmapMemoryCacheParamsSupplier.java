/*
 * Supplies Fresco's bitmap memory cache limits, scaled by the app memory class that
 * ActivityManager reports. Small heaps get fixed sizes and larger heaps get a quarter of the heap.
 */
package com.baidu.bcpoem.photo.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class LollipopBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private ActivityManager activityManager;

    public LollipopBitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @SuppressLint("ObsoleteSdkInt")
    private int getMaxCacheSize() {
        // The memory class is in megabytes, so it is multiplied by ByteConstants.MB to get bytes
        // before the thresholds are compared.
        final int maxMemory = Math.min(activityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        Rlog.e("Memory","maxMemory:"+maxMemory);
        // Example: a memory class of 48 falls in the second band and gets 6 MB; a memory class of
        // 256 reaches the last branch and gets 64 MB.
        if (maxMemory < 32 * ByteConstants.MB) {
            return 4 * ByteConstants.MB;
        } else if (maxMemory < 64 * ByteConstants.MB) {
            return 6 * ByteConstants.MB;
        } else if (maxMemory < 96 * ByteConstants.MB) {
            return 16 * ByteConstants.MB;
        } else {
            return maxMemory / 4;
        }

    }

    @Override
    public MemoryCacheParams get() {
        int maxCacheSize = getMaxCacheSize();
        // In Fresco's argument order this means the cache size, 56 entries, an eviction queue of a
        // third of the cache (64 MB gives about 21 MB), 128 queued entries, and at most 8 MB per
        // bitmap.
        return new MemoryCacheParams(maxCacheSize, 56,
                maxCacheSize / 3, 128, 8 * ByteConstants.MB);
    }
}
