/*
 * Runs a Looper thread whose ScreenshotHandler ticks on a timer and asks the callback on each tick
 * whether screenshots were requested, choosing the next delay from the answer. Results from the
 * callback's requests are queued back as messages; loadScreenshots picks a new interval from them,
 * gathers retries for tasks with status 6 and passes urls to the callback, while the token message
 * forwards each token. Both paths check isNetworkAllowed and ask the callback to hide screenshots
 * when mobile data is not allowed. setScreenEnable restarts ticking, clear stops it, and quit ends
 * the loop.
 */
package com.baidu.bcpoem.core.device.biz.padgrid.screenshot;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.bean.ScreenshotBean;
import com.baidu.bcpoem.core.device.bean.ScreenshotTaskBean;
import com.baidu.bcpoem.core.device.bean.ScreenshotTokenBean;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 截图线程
 **/
public class ScreenshotThread extends Thread {
    public static final String TAG = "ScreenshotThread";
    /**
     * Thread-level flag read by the presenter through isEnable; it starts true.
     */
    public boolean enabled = true;
    public ScreenshotHandler handler;
    public final ScreenshotCallback callback;
    /**
     * Static, so it holds the interval of the most recently constructed thread; loadScreenshots
     * prefers it over server frequencies when non-zero.
     */
    public static int screenInterval;

    public ScreenshotThread(ScreenshotCallback callback, int intervalMs) {
        this.callback = callback;
        screenInterval = intervalMs;
    }

    public boolean isEnable() {
        return enabled;
    }

    /**
     * Any pending clear is dropped first so only one is queued; the clear stops ticking without
     * scheduling another tick.
     */
    public void clear() {
        if (null != handler) {
            handler.removeMessages(ScreenshotThread.ScreenshotHandler.MESSAGE_CLEAR);
            handler.sendEmptyMessage(ScreenshotThread.ScreenshotHandler.MESSAGE_CLEAR);
        }
    }

    /**
     * No-op before run() has created the handler; otherwise the loop ends and run() removes the
     * handler's pending messages.
     */
    public void quit() {
        if (null != handler) {
            handler.getLooper().quit();
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new ScreenshotHandler(Looper.myLooper(), callback, screenInterval);
        // First tick runs at once; later ticks come from scheduleNext.
        handler.sendEmptyMessage(ScreenshotThread.ScreenshotHandler.MESSAGE_CALC_TIME);
        Looper.loop();
        // Reached only after quit(); clearing here makes later setConfiguration calls and clear
        // no-ops.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    public void setConfigurationAndLoadScreenshot(List<ScreenshotBean> configuration) {
        if (null != handler) {
            // Replaces a still-pending list, so only the newest result is processed.
            handler.removeMessages(ScreenshotThread.ScreenshotHandler.MESSAGE_CONFIG_AND_GET_SCREENSHOT);
            Message msg = handler.obtainMessage();
            msg.what = ScreenshotThread.ScreenshotHandler.MESSAGE_CONFIG_AND_GET_SCREENSHOT;
            msg.obj = configuration;
            handler.sendMessage(msg);
        }
    }

    public void setConfigurationAndLoadScreenshotToken(List<ScreenshotTokenBean> configuration) {
        if (null != handler) {
            handler.removeMessages(ScreenshotHandler.MESSAGE_CONFIG_AND_GET_SCREENSHOT_TOKEN);
            Message msg = handler.obtainMessage();
            msg.what = ScreenshotHandler.MESSAGE_CONFIG_AND_GET_SCREENSHOT_TOKEN;
            msg.obj = configuration;
            handler.sendMessage(msg);
        }
    }

    /**
     * Changes this thread-level flag, which checkScreenshotRequest reads, and on enable restarts
     * the handler's ticks. The handler's own enabled field is a separate value.
     */
    public void setScreenEnable(boolean enable) {
        // A freshly built thread is already enabled, so the first enable sends nothing.
        if (enabled == enable) {
            return;
        }
        enabled = enable;
        if (null != handler) {
            handler.removeMessages(ScreenshotHandler.MESSAGE_ENABLE);
            // Disabling sends no message, so the handler's enabled stays true and ticks keep
            // running.
            if (enable) {
                handler.obtainMessage(ScreenshotHandler.MESSAGE_ENABLE, Boolean.TRUE).sendToTarget();
            }
        }
    }

    //定时调度截图请求
    public static final class ScreenshotHandler extends Handler {
        private static final int MESSAGE_CALC_TIME = 0;
        private static final int MESSAGE_CLEAR = 2;
        private static final int MESSAGE_CONFIG_AND_GET_SCREENSHOT = 4;
        private static final int MESSAGE_CONFIG_AND_GET_SCREENSHOT_TOKEN = 5;  //token
        private static final int MESSAGE_ENABLE = 3;
        public final SparseArray<ConcurrentHashMap<String, String>> cache = new SparseArray<>();  //缓存
        public final WeakReference<ScreenshotCallback> callbackRef;
        /**
         * Delay used when the callback reports a request; defaults to 2000 ms and is replaced by
         * loadScreenshots.
         */
        public int intervalMs = 2000;
        public boolean enabled = true;
        public final SparseIntArray counts = new SparseIntArray();

        public ScreenshotHandler(Looper looper, ScreenshotCallback callback, int intervalMs) {
            super(looper);
            callbackRef = new WeakReference<>(callback);
            // A zero or negative interval keeps the 2000 ms default.
            if (intervalMs > 0) {
                this.intervalMs = intervalMs;
            }
        }


        /**
         * Always drops the pending tick first so at most one MESSAGE_CALC_TIME is queued; true
         * waits intervalMs, false waits a fixed 2000 ms.
         */
        public final void scheduleNext(boolean requestFlag) {
            removeMessages(MESSAGE_CALC_TIME);
            if (requestFlag) {
                sendEmptyMessageDelayed(MESSAGE_CALC_TIME, intervalMs);
            } else {
                sendEmptyMessageDelayed(MESSAGE_CALC_TIME, 2000L);
            }
        }

        @Override
        public final void handleMessage(Message msg) {
            // Weak reference: once the callback is collected, every message is ignored and no
            // further tick is scheduled.
            ScreenshotCallback callback = callbackRef.get();
            if (null == callback) {
                return;
            }
            List<ScreenshotBean> mConfig;
            switch (msg.what) {
                case MESSAGE_CALC_TIME:
                    // When the handler's enabled is false the check is skipped and the next tick
                    // still waits intervalMs.
                    scheduleNext(!enabled || callback.checkScreenshotRequest());
                    Rlog.d(TAG, "MESSAGE_CALC_TIME");
                    break;
                case MESSAGE_ENABLE:
                    enabled = (Boolean) msg.obj;
                    // Enabling resets cached data and the interval to 2000 ms and starts a new
                    // tick sequence.
                    if (enabled) {
                        removeMessages(MESSAGE_CALC_TIME);
                        cache.clear();
                        counts.clear();
                        intervalMs = 2000;
                        scheduleNext(true);
                    } else {
                        removeMessages(MESSAGE_CALC_TIME);
                    }
                    Rlog.d(TAG, "MESSAGE_ENABLE");
                    break;
                case MESSAGE_CLEAR:
                    removeMessages(MESSAGE_CALC_TIME);
                    cache.clear();
                    counts.clear();
                    intervalMs = 2000;
                    Rlog.d(TAG, "MESSAGE_CLEAR");
                    break;
                case MESSAGE_CONFIG_AND_GET_SCREENSHOT:
                    mConfig = (List<ScreenshotBean>) msg.obj;
                    loadScreenshots(callback, mConfig);
                    Rlog.d(TAG, "MESSAGE_CONFIG_AND_GET_SCREENSHOT");
                    break;
                case MESSAGE_CONFIG_AND_GET_SCREENSHOT_TOKEN:
                    final List<ScreenshotTokenBean> config = (List<ScreenshotTokenBean>) msg.obj;
                    // An empty list does nothing; otherwise each non-null token goes to the
                    // callback, or the callback hides screenshots when mobile data is not allowed.
                    if (config.size() != 0) {
                        if (isNetworkAllowed()) {
                            for (ScreenshotTokenBean bean : config) {
                                if (null == bean) {
                                    continue;
                                }
                                callback.getScreenshotImageToken(bean);
                            }
                        } else {
                            callback.setScreenshotGone();
                        }
                    }
                    Rlog.d(TAG, "MESSAGE_CONFIG_AND_GET_SCREENSHOT_TOKEN");
                    break;
                default:
                    break;
            }
        }

        public final void loadScreenshots(ScreenshotCallback callback, List<ScreenshotBean> data) {
            // No results lengthen the next delay to 6000 ms.
            if (data.size() == 0) {
                //列表为空时延长请求间隔
                intervalMs = 6000;
                return;
            }
            //按照时长排序
            Collections.sort(data, (o1, o2) -> o1.getScreenFrequency() - o2.getScreenFrequency());
            // For example, frequencies 5000 and 3000 with screenInterval 0 sort to 3000 first,
            // giving intervalMs 3000; a smallest frequency of 0 falls back to 2000.
            if (screenInterval != 0) {
                intervalMs = screenInterval;
            } else {
                intervalMs = data.get(0).getScreenFrequency();
                if (intervalMs == 0) {
                    intervalMs = 2000;
                }
            }
            // The interval is updated before this check, so it applies even when images are
            // hidden.
            if (!isNetworkAllowed()) {
                callback.setScreenshotGone();
                return;
            }
            ArrayList<ScreenshotTaskBean> reGetList = new ArrayList<>();
            for (final ScreenshotBean config : data) {
                if (null == config) {
                    continue;
                }
                if (TextUtils.isEmpty(config.getPadCode())) {
                    continue;
                }
                //任务状态为6时重新获取图片地址，最多重试3次
                if (config.getTaskStatus() == 6 && config.getRetryNum() < 3) {
                    ScreenshotTaskBean offsetScreenShotBean = new ScreenshotTaskBean();
                    offsetScreenShotBean.setTaskId(config.getTaskId());
                    offsetScreenShotBean.setPadCode(config.getPadCode());
                    // retryNum 2 becomes 3 here; on the next result 3 < 3 fails and the entry is
                    // handled by the url path instead.
                    offsetScreenShotBean.setRetryNum(config.getRetryNum() + 1);
                    reGetList.add(offsetScreenShotBean);
                    continue;
                }
                String url = config.getUrl();
                String padCode = config.getPadCode();
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                // Entries with status 6 and fewer than three retries never reach here; the rest
                // need a non-empty url.
                callback.getScreenshotImage(padCode, url);
            }
            // All retries go to the callback in a single call.
            if (reGetList.size() > 0) {
                callback.retryGetScreenshotUrl(reGetList);
            }
        }

        /**
         * Wi-Fi always allows; otherwise networkSetting true blocks and its default false allows.
         */
        public final boolean isNetworkAllowed() {
            boolean allow;
            Context context = SingletonHolder.application;
            if (!AbstractNetworkHelper.isWifi(context)) {
                Boolean netFlag = (Boolean) CCSPUtil.get(context, "networkSetting", false);
                allow = !netFlag;
            } else {
                allow = true;
            }
            return allow;
        }
    }

    public interface ScreenshotCallback {

        void getScreenshotImageToken(ScreenshotTokenBean data);

        void getScreenshotImage(String padCode, String url);

        void retryGetScreenshotUrl(List<ScreenshotTaskBean> build);

        boolean checkScreenshotRequest();

        void setScreenshotGone();
    }
}
