/*
 * Fetches device screenshots for the pad grid and hands them to the presenter. getScreenshotConfig
 * stores poll interval, scale and quality in static atomics that later requests read.
 * getScreenshot creates screenshot tasks, and getScreenshotPic waits pollInterval ms before
 * fetching the images for those task ids. get39Screenshot fetches images for one pad directly, and
 * getScreenshotToken answers from a shared token cache, requesting only the pads that are missing.
 * Each tracked request is stored in disposables under a per-call counter key, removed on error or
 * completion, and trimDisposables caps how far the map can grow.
 */
package com.baidu.bcpoem.core.device.biz.padgrid.screenshot;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.device.bean.ScreenshotBean;
import com.baidu.bcpoem.core.device.bean.ScreenshotConfigBean;
import com.baidu.bcpoem.core.device.bean.ScreenshotInfoBean;
import com.baidu.bcpoem.core.device.bean.ScreenshotTaskBean;
import com.baidu.bcpoem.core.device.bean.ScreenshotTokenBean;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.Nullable;
import helper.ActivationHelper;

public class ScreenshotModel extends BaseFragBizModel<ScreenshotPresenter> {

    /**
     * Keyed by the requestCounter value of the call that made the request. SparseArray keeps its
     * keys sorted, and trimDisposables relies on that order.
     */
    public SparseArray<Disposable> disposables = new SparseArray<>();
    /**
     * Incremented before use, so the first key is 1. Once it reaches Integer.MAX_VALUE, the next
     * call resets it to 0.
     */
    public int requestCounter = 0;

    public static final int DEFAULT_SCREENSHOT_INTERNAL = 600;
    public static final int DEFAULT_SCREENSHOT_QUALITY = 10;
    public static final int DEFAULT_SCREENSHOT_SCALE = 0;

    /**
     * Static, so every model instance shares the last config received. getScreenshotPic sleeps for
     * this many milliseconds.
     */
    public static AtomicInteger pollInterval = new AtomicInteger(DEFAULT_SCREENSHOT_INTERNAL);
    public static AtomicInteger fullQuality = new AtomicInteger(DEFAULT_SCREENSHOT_QUALITY);
    public static AtomicInteger scale = new AtomicInteger(DEFAULT_SCREENSHOT_SCALE);

    public void getScreenshotConfig() {
        if (mContext == null) {
            return;
        }
        addSubscribe(DataManager.instance().getScreenshotConfig()
                .subscribeWith(new ObjectObserver<ScreenshotConfigBean>("getScreenshotConfig", ScreenshotConfigBean.class) {
                    @Override
                    public void onSuccess(@Nullable ScreenshotConfigBean screenshotConfigBean) {
                        if (screenshotConfigBean == null) {
                            Rlog.e("Screenshot", "getScreenshotConfig is null");
                            return;
                        }
                        // The whole config is rejected, keeping the current values, if either
                        // interval is zero or negative. This applies even though only the poll
                        // interval is stored.
                        if (screenshotConfigBean.getInterval() <= 0 || screenshotConfigBean.getPollInterval() <= 0) {
                            return;
                        }
                        pollInterval.set(screenshotConfigBean.getPollInterval());
                        scale.set(screenshotConfigBean.getScale());
                        fullQuality.set(screenshotConfigBean.getFullQuality());
                        if (mPresenter != null) {
                            mPresenter.getScreenshotConfigSuccess(screenshotConfigBean);
                        }
                    }

                    @Override
                    public void onErrorCode(String desc) {
                        // A failed config request restores the defaults rather than keeping
                        // earlier server values.
                        pollInterval.set(DEFAULT_SCREENSHOT_INTERNAL);
                        scale.set(DEFAULT_SCREENSHOT_SCALE);
                        fullQuality.set(DEFAULT_SCREENSHOT_QUALITY);
                    }

                    @Override
                    public void onLoginOut(String desc) {
                        ToastHelper.show(desc);
                        ActivationHelper.startLogin(mContext);
                    }
                }));
    }

    public void getScreenshot(List<String> padCodes, int loadModel) {
        if (mContext == null) {
            return;
        }
        int currentCount;
        // Example: when the counter already holds Integer.MAX_VALUE, this call uses key 0 and the
        // next call uses key 1.
        if (requestCounter == Integer.MAX_VALUE) { //溢出了，考虑清零
            requestCounter = 0;
            currentCount = 0;
        } else {
            currentCount = ++requestCounter;
        }
        // Quality and scale are read here, so a config that arrives later affects only later
        // requests.
        Disposable disposable = DataManager.instance()
                .getScreenshot(padCodes, loadModel,fullQuality.get(),scale.get())
                .subscribeWith(new ListObserver<ScreenshotTaskBean>("screenshot", ScreenshotTaskBean.class) {
                    @Override
                    public void onSuccess(List<ScreenshotTaskBean> screenshotBeans) {
                        // The task list goes straight to getScreenshotPic, which sleeps on the
                        // current thread for pollInterval before requesting the images.
                        getScreenshotPic(screenshotBeans);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        // Both error and completion release the request and drop its key, so a
                        // finished request does not stay in disposables.
                        removeSubscribe(disposables.get(currentCount));
                        disposables.remove(currentCount);
                        Rlog.d("REMOVE_DISPOSABLE", "getScreenshot onError, requestCount:" + currentCount + ", size:" + disposables.size());
                    }

                    @Override
                    public void onLoginOut(String msg) {
                        ToastHelper.show(msg);
                        ActivationHelper.startLogin(mContext);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        removeSubscribe(disposables.get(currentCount));
                        disposables.remove(currentCount);
                        Rlog.d("REMOVE_DISPOSABLE", "getScreenshot onComplete, requestCount:" + currentCount + ", size:" + disposables.size());
                    }
                });
        // Trimming happens before the put, so the new request is never one of the entries removed.
        addSubscribe(disposable);
        trimDisposables(disposables);
        disposables.put(currentCount, disposable);
        Rlog.d("REMOVE_DISPOSABLE", "getScreenshot put, requestCount:" + currentCount + ", size:" + disposables.size());
    }

    public void get39Screenshot(String padCode) {
        if (mContext == null) {
            return;
        }
        final int currentCount;
        if (requestCounter == Integer.MAX_VALUE) { //溢出了，考虑清零
            requestCounter = 0;
            currentCount = 0;
        } else {
            currentCount = ++requestCounter;
        }
        Disposable disposable = DataManager.instance().get39Screenshot(padCode).subscribeWith(new ListObserver<ScreenshotBean>("screenshot",ScreenshotBean.class) {
            @Override
            public void onSuccess(List<ScreenshotBean> list) {
                // Drops the result if the presenter is gone or its host is no longer alive.
                if (mPresenter == null || !mPresenter.isHostSurvival()) {
                    return;
                }
                // Passes the pad code along. The task-based path in getScreenshotPic passes an
                // empty string here instead.
                mPresenter.getScreenshotSuccess(list,padCode);
            }

            @Override
            public void onErrorCode(String msg) {
                removeSubscribe(disposables.get(currentCount));
                disposables.remove(currentCount);
                Rlog.d("REMOVE_DISPOSABLE", "getScreenshot onError, requestCount:" + currentCount + ", size:" + disposables.size());
            }

            @Override
            public void onLoginOut(String msg) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                removeSubscribe(disposables.get(currentCount));
                disposables.remove(currentCount);
                Rlog.d("REMOVE_DISPOSABLE", "getScreenshot onComplete, requestCount:" + currentCount + ", size:" + disposables.size());
            }
        });
        addSubscribe(disposable);
        trimDisposables(disposables);
        disposables.put(currentCount, disposable);
        Rlog.d("REMOVE_DISPOSABLE", "getScreenshot put, requestCount:" + currentCount + ", size:" + disposables.size());
    }

    public void getScreenshotPic(final List<ScreenshotTaskBean> taskBeans) {
        try {
            // Delays the image request by pollInterval ms after the task request. An interrupt is
            // rethrown as a RuntimeException.
            Thread.sleep(pollInterval.get());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        // This check runs after the sleep, so even an empty task list costs one full wait.
        if (mContext == null || taskBeans == null || taskBeans.isEmpty()) {
            return;
        }

        List<String> taskIds = new ArrayList();
        for (int i = 0, length = taskBeans.size(); i < length; i++) {
            taskIds.add(taskBeans.get(i).getTaskId());
        }
        addSubscribe(DataManager.instance().getScreenshotInfo(taskIds).subscribeWith(new ListObserver<ScreenshotBean>("screenshot",ScreenshotBean.class) {
            @Override
            public void onSuccess(List<ScreenshotBean> list) {
                if (mPresenter == null || !mPresenter.isHostSurvival()) {
                    return;
                }
                // Copies the task id and retry count onto each image whose pad code is non-empty
                // and matches a task. With n images and m tasks this checks n times m pairs, and a
                // duplicate pad code gets the values of the last matching task.
                for (ScreenshotBean screenshotBean : list) {
                    for (ScreenshotTaskBean taskBean : taskBeans) {
                        if (!TextUtils.isEmpty(screenshotBean.getPadCode())
                                && TextUtils.equals(screenshotBean.getPadCode(), taskBean.getPadCode())) {
                            screenshotBean.setTaskId(taskBean.getTaskId());
                            screenshotBean.setRetryNum(taskBean.getRetryNum());
                        }
                    }
                }
                mPresenter.getScreenshotSuccess(list,"");
            }

            @Override
            public void onErrorCode(String msg) {
            }


        }));
    }


    public void getScreenshotPicToken(List<ScreenshotTokenBean> tokenBeans) {
        // An empty or missing token list is dropped without notifying the presenter.
        if (mContext == null || tokenBeans == null || tokenBeans.isEmpty()) {
            return;
        }

        mPresenter.getScreenshotTokenSuccess(tokenBeans);
    }

    public void getScreenshotToken(List<String> padCodes) {
        if (mContext == null) {
            return;
        }
        final int currentCount;
        if (requestCounter == Integer.MAX_VALUE) { //溢出了，考虑清零
            requestCounter = 0;
            currentCount = 0;
        } else {
            currentCount = ++requestCounter;
        }
        com.baidu.bcpoem.libcommon.commonutil.Rlog.d("getScreenshotToken", "getScreenshotToken, padCodes:" + padCodes);
        // split the requested pads into tokens already cached and pads that still need a token
        IosTipClickableSpan tokenCache = IosTipClickableSpan.instance;
        ArrayList<ScreenshotTokenBean> cachedTokens = new ArrayList<>();
        ArrayList<String> toRequestPadCodes = new ArrayList<>(padCodes);
        // Tokens are matched by instance code. Each hit moves from the to-request list to the
        // cached list, so a pad with two cached tokens adds both of them.
        for (ScreenshotTokenBean tokenBean : (CopyOnWriteArrayList<ScreenshotTokenBean>) tokenCache.tokens) {
            if (padCodes.contains(tokenBean.getInstanceCode())) {
                cachedTokens.add(tokenBean);
                toRequestPadCodes.remove(tokenBean.getInstanceCode());
            }
        }
        IosTipClickableSpan.TokenSplit tokenSplit = new IosTipClickableSpan.TokenSplit(cachedTokens, toRequestPadCodes);
        // If every pad is already cached, no request is made and no disposable is tracked,
        // although the counter has still moved forward.
        if (toRequestPadCodes.isEmpty()) {
            getScreenshotPicToken(cachedTokens);
            return;
        }
        Disposable disposable = (Disposable) DataManager.instance()
                .getScreenshotToken(toRequestPadCodes).subscribeWith(new ObjectObserver<ScreenshotInfoBean>("screenshot",ScreenshotInfoBean.class) {

                    @Override
                    public void onSuccess(@Nullable ScreenshotInfoBean list) {
                        if (list != null && list.getSuccessList() != null && !list.getSuccessList().isEmpty()) {
                            IosTipClickableSpan cache = IosTipClickableSpan.instance;
                            List<ScreenshotTokenBean> successList = list.getSuccessList();
                            // Locking the shared cache keeps the remove, trim and append steps
                            // together with respect to any other code that locks the same
                            // instance.
                            synchronized (cache) {
                                if (successList != null && !successList.isEmpty()) {
                                    for (ScreenshotTokenBean tokenBean : successList) {
                                        if (tokenBean != null) {
                                            // This runs before the trim, so the trim only counts
                                            // the tokens that remain.
                                            cache.removeToken(tokenBean.getInstanceCode());
                                        }
                                    }
                                    // keep at most 100 cached tokens where possible, dropping the oldest first
                                    while (!cache.tokens.isEmpty() && cache.tokens.size() + successList.size() > 100) {
                                        cache.tokens.remove(0);
                                    }
                                    cache.tokens.addAll(successList);
                                }
                            }
                            // The new tokens go onto the split's resolved list, which is the list
                            // the presenter receives.
                            tokenSplit.resolvedTokens.addAll(list.getSuccessList());
                        }
                        getScreenshotPicToken(tokenSplit.resolvedTokens);

                    }


                    @Override
                    public void onErrorCode(String msg) {
                        removeSubscribe(disposables.get(currentCount));
                        disposables.remove(currentCount);
                        // On error the presenter still gets what the split had already resolved,
                        // so cached tokens reach it even when the request fails.
                        getScreenshotPicToken(tokenSplit.resolvedTokens);
                        Rlog.d("REMOVE_DISPOSABLE", "getScreenshot onError, requestCount:" + currentCount + ", size:" + disposables.size());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        removeSubscribe(disposables.get(currentCount));
                        disposables.remove(currentCount);
                        Rlog.d("REMOVE_DISPOSABLE", "getScreenshot onComplete, requestCount:" + currentCount + ", size:" + disposables.size());
                    }

                    @Override
                    public void onLoginOut(String msg) {
                        ToastHelper.show(msg);
                        ActivationHelper.startLogin(mContext);
                    }

                });
        addSubscribe(disposable);
        trimDisposables(disposables);
        disposables.put(currentCount, disposable);
        Rlog.d("REMOVE_DISPOSABLE", "getScreenshot put, requestCount:" + currentCount + ", size:" + disposables.size());
    }

    public static final int MAX_DISPOSABLE_COUNT = 128;
    public static final int RETAINED_REQUEST_COUNT = 8;

    /**
     * 避免泄露，修剪disposable数组，超过最大数，清理最开始，保留最后几个
     */
    public final void trimDisposables(SparseArray<Disposable> disposables) {
        // Below 128 entries, nothing is trimmed.
        if (disposables.size() < MAX_DISPOSABLE_COUNT) {
            return;
        }
        // Example: at 128 entries, 120 are removed, leaving 8, and the caller's put brings it to
        // 9. Because keys are sorted, the lowest counter values go first.
        int removeCount = disposables.size() - RETAINED_REQUEST_COUNT;
        for (int i = 0; i < removeCount; i++) {
            removeSubscribe(disposables.valueAt(0));
            disposables.removeAt(0);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the map without calling removeSubscribe on its entries, then resets the counter.
        // The base onDestroy runs last.
        disposables.clear();
        requestCounter = 0;
        super.onDestroy();
    }
}
