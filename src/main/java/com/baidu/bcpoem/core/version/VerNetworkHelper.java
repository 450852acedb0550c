/*
 * Keeps a version download running only on an acceptable network. onStart registers a system
 * network callback and onStop unregisters it, cancels the poll timer, drops pending main-thread
 * work and resets lastNetworkType. handleNetWorkAvailable compares the current network type with
 * `networkType`, the type downloading was last allowed on. Wi-Fi resumes the download. Mobile data
 * after Wi-Fi pauses it and shows a continue button. Loss of network pauses it and starts a
 * five-second poll. Dialog updates are sent to the main thread through emitNetworkCheck.
 * lastNetworkType records the last type that produced a toast, so repeated events do not repeat
 * it.
 */
package com.baidu.bcpoem.core.version;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.baidu.bcpoem.base.uibase.dialog.config.MessageDialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogHelper;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogStyleUtils;
import com.baidu.bcpoem.base.uibase.dialog.template.MessageTemplate;
import com.baidu.bcpoem.base.utils.NetworkUtil;
import com.baidu.bcpoem.core.version.ui.VersionDownloadDialog;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * @brief 下载模块网络状态管理
 */
public class VerNetworkHelper {
    /**
     * The switch in handleNetWorkAvailable matches the type strings from AbstractNetworkHelper
     * against these exact values; any other value only updates the tip.
     */
    public static final String TAG = "VerNetworkHelper";
    public static final String NETWORK_WIFI = "Wi-Fi";
    public static final String NETWORK_2G = "2G";
    public static final String NETWORK_3G = "3G";
    public static final String NETWORK_4G = "4G";
    public static final String NETWORK_5G = "5G";
    public static final String NETWORK_NO = "无";
    public static final String NETWORK_UNKNOWN = "未知";

    /**
     * There is at most one poll timer; cancelNetCheckCountDownTime stops it and nulls this field.
     */
    public CountDownTimer netCheckTimer;
    public FragmentActivity activity;
    public NetworkStatusListener statusListener;
    public CompositeDisposable disposables;
    public VersionDownloadDialog downloadDialog;
    public DownloadActionCallback downloadActionCallback;
    /**
     * This holds the last type announced by toast. It is reset in onStop, so the same type is
     * announced again after a restart.
     */
    public AtomicReference<String> lastNetworkType;
    public boolean netTipShown;
    /**
     * 当前网络状态
     */
    public String networkType;
    /**
     * This is non-null only between a successful registration in onStart and onStop.
     */
    public NetworkChangeCallback networkCallback;
    public ConnectivityManager connectivityManager;

    public VerNetworkHelper(VersionDownloadDialog downloadDialog) {
        this.downloadDialog = downloadDialog;
        disposables = new CompositeDisposable();
        lastNetworkType = new AtomicReference<>();
    }

    public void cancelNetCheckCountDownTime() {
        if (netCheckTimer != null) {
            netCheckTimer.cancel();
            netCheckTimer = null;
        }
    }

    public String getNetworkType() {
        return networkType;
    }

    public void onStart(FragmentActivity activity) {
        Rlog.d(TAG, "开始网络状态监听");
        this.activity = activity;
        Rlog.d(TAG, "onStart");
        // If the activity is not alive, nothing is registered, and onStop's null check then skips
        // unregistering.
        if (LifeCycleChecker.isActivitySurvival(this.activity)) {
            networkCallback = new NetworkChangeCallback(this);
            // 需要注册网络变化的状态
            NetworkRequest request = new NetworkRequest.Builder()
                    .build();
            connectivityManager = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            assert connectivityManager != null;
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    public void onStop() {
        Rlog.d(TAG, "onStop");
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            connectivityManager = null;
            networkCallback = null;
        }
        cancelNetCheckCountDownTime();
        // clear, unlike dispose, cancels pending emissions but leaves the container usable for the
        // next onStart.
        disposables.clear();
        if (lastNetworkType != null) {
            lastNetworkType.set("");
        }
        activity = null;
        Rlog.d(TAG, "结束网络状态监听");
    }

    /**
     * 处理网络变化
     */
    public void handleNetWorkAvailable() {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        // This local shadows the field. `networkType` here is the fresh reading, and
        // `this.networkType` is the last type downloading was allowed on.
        String networkType = AbstractNetworkHelper.getCurrentNetworkType(activity.getApplicationContext());
        Rlog.d(TAG, "网络类型：netType=" + networkType);
        // The dialog's network tip is refreshed on every call, even when the early return below is
        // taken.
        emitNetworkCheck(integer -> updateNetTip(networkType, integer));
        boolean btnContinueVisible = downloadDialog.btnContinueVisible();
        Rlog.d(TAG, "继续下载按钮显示状态：" + btnContinueVisible);
        // While the continue button is visible, the user has not confirmed mobile data, so there
        // is no automatic pause or resume.
        if (btnContinueVisible) {
            return;
        }
        switch (networkType) {
            case NETWORK_5G:
            case NETWORK_4G:
            case NETWORK_3G:
            case NETWORK_2G:
                // 手机流量
                if (NETWORK_WIFI.equals(this.networkType)) {
                    // 之前是wifi走这里
                    // 暂停下载
                    if (downloadActionCallback != null) {
                        downloadActionCallback.pauseDownload();
                    }
                    emitNetworkCheck(integer -> onMobileNetworkDetected(networkType, integer));
                } else {
                    // 再次恢复下载
                    this.networkType = networkType;
                    lastNetworkType.set(networkType);
                    if (downloadActionCallback != null) {
                        downloadActionCallback.resumeDownload();
                    }
                }
                break;
            // The timer is created inside the consumer, so it is built on the main thread.
            case NETWORK_NO:
                // 网络断开连接
                // 暂停下载
                if (downloadActionCallback != null) {
                    downloadActionCallback.pauseDownload();
                }
                emitNetworkCheck(integer -> restartNetCheckCountDown(integer));
                break;
            case NETWORK_WIFI:
                // 再次恢复下载
                this.networkType = networkType;
                lastNetworkType.set(networkType);
                if (downloadActionCallback != null) {
                    downloadActionCallback.resumeDownload();
                }
                break;
        }
    }

    /**
     * 显示流量提示
     *
     * @param networkType 当前网络类型
     */
    public void showFlowTipDialog(String networkType) {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        // Only "4G" is widened to "4G/5G"; a "5G" reading is shown as it is.
        if (NETWORK_4G.equals(networkType)) {
            networkType = "4G/5G";
        }
        MessageDialogConfig dialogConfig = new MessageDialogConfig()
                .setContent(String.format("当前为%s网络，是否继续下载", networkType))
                .setBtnText1("取消")
                .setBtnText2("继续下载");
        new DialogHelper<>(DialogStyleUtils.getNoTitleStyleMessageDialog(activity, dialogConfig), new MessageTemplate())
                .setListener1((dialog, which) -> {
                    dialog.dismiss();
                })
                .setListener2(this::onContinueDownloadClicked)
                .show(activity);
    }

    /**
     * 流量提示中继续下载按钮点击
     */
    private void onContinueDownloadClicked(BaseDialog dialog, View which) {
        dialog.dismiss();
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        // The button must be hidden first, or handleNetWorkAvailable would return at its
        // visibility check. Setting networkType to the current type means a mobile reading no
        // longer follows "Wi-Fi". For example, Wi-Fi→4G pauses; tapping continue stores "4G", and
        // the handler then resumes.
        downloadDialog.setBtnContinueVisible(false);
        networkType = AbstractNetworkHelper.getCurrentNetworkType(activity.getApplicationContext());
        handleNetWorkAvailable();
    }

    /**
     * 更新下载界面的网络提示
     *
     * @param netType 网络类型
     */
    private void updateNetTip(String netType, Integer i) throws Exception {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        downloadDialog.setNetTip(netType);
    }

    /**
     * 检测到手机4G/5G流量
     *
     * @param netType 当前网络类型
     */
    private void onMobileNetworkDetected(String netType, Integer integer) throws Exception {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        // The continue button is shown on every detection, but the toast appears only when the
        // type differs from the last one announced.
        downloadDialog.setBtnContinueVisible(true);
        String lastType = lastNetworkType.get();
        if (netType.equals(lastType)) {
            return;
        }
        lastNetworkType.set(netType);
        ToastHelper.show("检测到您已切换为4G/5G网络，已为您暂停下载");
    }

    /**
     * 重新启动网络检测倒计时
     */
    private void restartNetCheckCountDown(Integer i) throws Exception {
        startNetCheckCountDown();
    }

    /**
     * 网络丢失，切换到主线程中处理后续逻辑
     */
    public final void onNetworkLost() {
        // The pause runs at once on the caller's thread; only the dialog update is posted to the
        // main thread.
        if (downloadActionCallback != null) {
            downloadActionCallback.pauseDownload();
        }
        emitNetworkCheck(integer -> handleNoNetwork(integer));
    }

    /**
     * 处理无网络的状态
     */
    private void handleNoNetwork(Integer i) throws Exception {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        downloadDialog.setNetTip(null);
        downloadDialog.setBtnContinueVisible(true);
        // Repeated loss events update the dialog each time but show the no-network toast once
        // until a different type is recorded.
        String lastType = lastNetworkType.get();
        if (NETWORK_NO.equals(lastType)) {
            return;
        }
        lastNetworkType.set(NETWORK_NO);
        Rlog.d(TAG, "当前无网络，已暂停下载。");
        ToastHelper.show("当前无网络，已暂停下载。");
    }

    /**
     * 网络测试倒计时
     */
    public final void startNetCheckCountDown() {
        cancelNetCheckCountDownTime();
        // The timer runs for 5000 ms with 1000 ms ticks, so it polls roughly once a second for
        // five seconds.
        netCheckTimer = new CountDownTimer(5000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                Rlog.d(TAG, "onTick=" + millisUntilFinished);
                Rlog.d(TAG, "检测一次网络，onTick=" + millisUntilFinished / 1000L + "s");
                if (!LifeCycleChecker.isActivitySurvival(activity)) {
                    // 界面销毁
                    emitNetworkCheck(this::cancelTimerOnInactive);
                    return;
                }
                boolean netAvailable = NetworkUtil.isNetworkAvailable(activity.getApplicationContext());
                Rlog.d(TAG, "netAvailable:" + netAvailable);
                // When a network appears, the timer is stopped through a main-thread emission and
                // the new type is handled at once. A "no network" reading there starts a fresh
                // timer.
                if (netAvailable) {
                    emitNetworkCheck(this::cancelTimerOnAvailable);
                    handleNetWorkAvailable();
                }
            }

            @Override
            public void onFinish() {
                Rlog.d(TAG, "结束倒计时：onFinish");
                // If the network is still missing when time runs out, the download is paused and
                // the no-network state is shown. No new poll starts from here.
                if (LifeCycleChecker.isActivitySurvival(activity)
                        && !NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) {
                    onNetworkLost();
                }
                emitNetworkCheck(this::cancelTimerOnFinish);
            }

            // The three cancel helpers do the same thing. They exist so each path can post the
            // cancel through emitNetworkCheck.
            private void cancelTimerOnFinish(Integer integer) throws Exception {
                cancelNetCheckCountDownTime();
            }

            private void cancelTimerOnInactive(Integer integer) throws Exception {
                cancelNetCheckCountDownTime();
            }

            private void cancelTimerOnAvailable(Integer integer) throws Exception {
                cancelNetCheckCountDownTime();
            }
        };
        netCheckTimer.start();
    }

    /**
     * 下载操作回调
     */
    public interface DownloadActionCallback {

        /**
         * 下载
         */
        void resumeDownload();

        /**
         * 暂停
         */
        void pauseDownload();
    }

    public void setDownloadActionCallback(DownloadActionCallback callback) {
        downloadActionCallback = callback;
    }

    /**
     * 发射网络检测事件
     */
    public final void emitNetworkCheck(Consumer<Integer> consumer) {
        // A single value 1 is emitted on the calling thread and delivered to the consumer on the
        // main thread; consumers ignore the value. Errors are logged instead of thrown.
        Disposable disposable = Observable.create((ObservableEmitter<Integer> emitter) -> emitter.onNext(1))
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> Rlog.e(TAG, throwable.getMessage()));
        // Tracking the subscription lets onStop's clear drop any delivery that has not run yet.
        disposables.add(disposable);
    }
}
