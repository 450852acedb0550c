/*
 * Carries a download's source, target and progress counters between the network layer and its
 * listener; the Builder sets only URL and path, and the lengths change only through their setters.
 * Progress is delivered through a lazily made wrapper listener that hops onto the main thread.
 */
package com.baidu.bcpoem.libnetwork.okhttp.download;

import android.os.Handler;
import android.os.Looper;

import com.baidu.bcpoem.libnetwork.okhttp.download.listener.DownProgressListener;
import com.baidu.bcpoem.libnetwork.okhttp.download.listener.ResponseBodyProgressListener;
import com.baidu.bcpoem.libnetwork.okhttp.download.listener.progstrategy.impl.MainDownProgressRunnable;

/**
 * One file to download: where from, where to, and how much of it is on disk.
 * Two infos are the same download when url and local path are the same.
 */
public class DownloadInfo {
    private String fileUrl;
    private String fileLocalPath;
    /**
     * Bytes of the file already on disk; 0 on a new info.
     */
    private long alreadyLength;
    /**
     * Full length of the file, 0 until set.
     */
    private long totalLength;
    private DownProgressListener progressListener;
    /**
     * Made once by getProgressListenerWrapper and then reused.
     */
    private ResponseBodyProgressListener progressListenerWrapper;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public long getAlreadyLength() {
        return alreadyLength;
    }

    public void setAlreadyLength(long alreadyLength) {
        this.alreadyLength = alreadyLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public DownProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(DownProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Reports the bytes read to the progress listener on the main thread; a report waiting in the
     * queue is not posted twice, and it reads the lengths when it runs.
     */
    public synchronized ResponseBodyProgressListener getProgressListenerWrapper() {
        // The method is synchronized, so threads calling it together still share one wrapper,
        // runnable and handler.
        if (progressListenerWrapper == null) {
            // Bound to the main looper, so the runnable runs on the main thread whichever thread
            // calls update.
            final Handler handler = new Handler(Looper.getMainLooper());
            final MainDownProgressRunnable runnable = new MainDownProgressRunnable();
            runnable.setInfo(this);
            progressListenerWrapper = new ResponseBodyProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength, boolean done) {
                    // bytesRead, contentLength and done are ignored here; the report shows
                    // whatever alreadyLength and totalLength hold, so they must be kept current
                    // through the setters.
                    if (!runnable.isInMsgQueue()) {
                        runnable.setInMsgQueue();
                        handler.post(runnable);
                    }
                }
            };
        }
        return progressListenerWrapper;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DownloadInfo)) {
            return false;
        }
        DownloadInfo info = (DownloadInfo) obj;
        // Only URL and path count; lengths and listeners do not. String.valueOf turns a null field
        // on this side into the text null, so the comparison never throws.
        return String.valueOf(fileUrl).equals(info.fileUrl) && String.valueOf(fileLocalPath).equals(info.fileLocalPath);
    }

    @Override
    public int hashCode() {
        // Built from the same two strings as equals, so equal infos hash alike.
        return String.valueOf(fileUrl).hashCode() * 31 + String.valueOf(fileLocalPath).hashCode();
    }

    public static class Builder {
        private String fileUrl;
        private String fileLocalPath;

        public Builder fileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public Builder fileLocalPath(String fileLocalPath) {
            this.fileLocalPath = fileLocalPath;
            return this;
        }

        /**
         * Lengths start at 0 and no listener is set.
         */
        public DownloadInfo build() {
            DownloadInfo info = new DownloadInfo();
            info.fileUrl = fileUrl;
            info.fileLocalPath = fileLocalPath;
            return info;
        }
    }
}
