/*
 * Runs the periodic screenshot preview for the device items in the host PadGridListFragment.
 * Resume or visibility asks ScreenshotModel for the config, and a successful config starts or
 * re-enables a ScreenshotThread. Each tick of that thread calls checkScreenshotRequest, which
 * picks the eligible pads and asks the model for tokens or screenshot lists. Model results come
 * back through the getScreenshot…Success methods and are queued onto the thread, which calls back
 * getScreenshotImage or getScreenshotImageToken to load the matching item. The presenter's own
 * handler carries toast and hide requests into handleMessage, and onDestroy tears down both
 * handler and thread.
 */
package com.baidu.bcpoem.core.device.biz.padgrid.screenshot;

import android.os.Message;
import android.text.TextUtils;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.bean.ScreenshotBean;
import com.baidu.bcpoem.core.device.bean.ScreenshotConfigBean;
import com.baidu.bcpoem.core.device.bean.ScreenshotTaskBean;
import com.baidu.bcpoem.core.device.bean.ScreenshotTokenBean;
import com.baidu.bcpoem.core.device.view.impl.PadGridListFragment;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import deviceitem.BaseDeviceItem;

/**
 * 云机预览业务处理类
 **/
public class ScreenshotPresenter extends BaseFragBizPresenter implements BaseOuterHandler.IMsgCallback, ScreenshotThread.ScreenshotCallback {
    /**
     * Created lazily by startScreenshot and reused until onDestroy quits it and sets it to null;
     * checkScreenshotRequest treats null as nothing to request.
     */
    public ScreenshotThread screenshotThread;
    /**
     * Receives MSG_SCREENSHOT_TOAST, MSG_SCREENSHOT_GONE and the posted item preparations; set to
     * null in onDestroy, after which every send and post here is skipped.
     */
    public BaseOuterHandler<ScreenshotPresenter> handler;
    public static final int MSG_SCREENSHOT_TOAST = 0x10;
    public static final int MSG_SCREENSHOT_GONE = MSG_SCREENSHOT_TOAST + 1;

    {
        // Instance initializer, so the handler exists before any lifecycle or thread callback can
        // use it.
        handler = new BaseOuterHandler<>(this);
    }

    @Override public final BaseFragBizModel getBizModel() {
        return new ScreenshotModel();
    }

    /**
     * 获取截图配置与时长
     */
    public void getScreenshotConfig() {
        Rlog.d("ScreenshotPresenter", "getScreenshotConfig");
        if (null != mModel) {
            ((ScreenshotModel) mModel).getScreenshotConfig();
        }
    }

    /**
     * 获取截图配置接口回调成功
     */
    public void getScreenshotConfigSuccess(ScreenshotConfigBean data) {
        if (null != data) {
            // If the fragment is alive and its switch reports off, the result is dropped and no
            // thread is started or enabled; if the fragment is gone the check is false and the
            // thread still starts.
            if (LifeCycleChecker.isFragmentSurvival(mHostFragment) && !((PadGridListFragment) mHostFragment).getOnOff()) {
                return;
            }
            // The interval ends up in ScreenshotThread's static screenInterval, which, when
            // non-zero, overrides the per-pad frequencies from the server.
            startScreenshot(data.getInterval());
        }
    }

    //获取token 成功的回调
    public void getScreenshotTokenSuccess(List<ScreenshotTokenBean> responseBean) {
        if (null == responseBean) {
            // A null result becomes an empty list so the thread still receives a message; the
            // thread ignores an empty token list.
            responseBean = new ArrayList<>();
        }
        if (null != screenshotThread) {
            screenshotThread.setConfigurationAndLoadScreenshotToken(responseBean);
        }
    }

    @Override
    public void getScreenshotImageToken(ScreenshotTokenBean data) {
        // Called on the screenshot thread; a token for a pad no longer shown finds no item and is
        // dropped.
        BaseDeviceItem padItem = findPadItem(data.getInstanceCode());
        if (null != padItem && isHostSurvival()) {
            padItem.loadScreenshotByToken(data);
        }
    }

    /**
     * Called on every tick of the screenshot thread, and the result sets the next delay: true
     * waits the handler's intervalMs, while false (early exit, no requestable pad or an exception)
     * waits 2000 ms.
     */
    @Override
    public boolean checkScreenshotRequest() {

        Rlog.d("ScreenshotPresenter", "needScreenshots:" + GlobalUtil.needScreenshots);
        boolean isResult = false;
        try {
            if (GlobalUtil.needScreenshots) {
                if (!LifeCycleChecker.isFragmentSurvival(mHostFragment)) {
                    return false;
                }
                if (null == screenshotThread) {
                    return false;
                }
                if (!screenshotThread.isEnable()) {
                    return false;
                }
                List<BaseDeviceItem> padItems = ((PadGridListFragment) mHostFragment).getPadItems();
                if (!screenshotThread.isEnable()) {
                    return false;
                }

                ArrayList<PadBean> requestScreenshotList = new ArrayList<>();
                for (BaseDeviceItem v : padItems) {
                    final PadBean padBean = v.currentPad;
                    //维护中、状态为0或深度重启中的设备不请求截图
                    if (null == padBean || 1 == padBean.getMaintStatus() || padBean.getPadStatus() == 0
                            || 1 == padBean.getDepthRestartStatus()) {
                        continue;
                    }
                    // A null enableStatus counts as preview on; any value other than "1" skips the
                    // pad.
                    if (isClosePreview(padBean)) {
                        continue;
                    }
                    if (null != handler) {
                        // Preparation runs later through the presenter handler, and
                        // requestItemScreenshot rechecks that the fragment is still alive before
                        // touching the item.
                        handler.post(() -> requestItemScreenshot(v, padBean));
                    }
                    // On mobile data with networkSetting off this message is sent once per
                    // eligible pad, but handleMessage shows the toast only while trafficTips is
                    // still true.
                    Boolean netFlag = (Boolean) CCSPUtil.get(((PadGridListFragment) mHostFragment).getContext(), "networkSetting", false);
                    if (!AbstractNetworkHelper.isWifi(((PadGridListFragment) mHostFragment).getContext()) && !netFlag) {
                        if (null != handler) {
                            Message message = handler.obtainMessage();
                            message.what = MSG_SCREENSHOT_TOAST;
                            message.obj = null;
                            handler.sendMessage(message);
                        }
                    }
                    // A pad with an empty instance code is still prepared but not requested.
                    if (!TextUtils.isEmpty(padBean.getInstanceCode())) {
                        requestScreenshotList.add(padBean);
                    }
                }
                requestScreenshots(requestScreenshotList);
                // For example, three eligible pads of which two have codes send two pads and
                // return true; with none the tick falls back to 2000 ms.
                isResult = requestScreenshotList.size() > 0;
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return false;
        }
        return isResult;
    }

    private void requestItemScreenshot(BaseDeviceItem v, PadBean padBean) {
        if (!LifeCycleChecker.isFragmentSurvival(mHostFragment)) {
            return;
        }
        v.prepareScreenshot();
    }

    private boolean isClosePreview(PadBean padBean) {
        return null != padBean.getEnableStatus() && !TextUtils.equals(padBean.getEnableStatus(), "1");
    }

    /**
     * Splits the pads by union type: type 0 codes go to getScreenshotToken as a list, all others
     * are joined with commas for get39Screenshot; pads A(0), B(1), C(2) give [A] and "B,C". An
     * empty list or missing model sends nothing.
     */
    public final void requestScreenshots(List<PadBean> requestScreenshotList) {
        if (requestScreenshotList.size() == 0) {
            return;
        }
        if (null == mModel) {
            return;
        }
        ArrayList<String> getTokenArr = new ArrayList<>();
        String getUrlIp = "";
        for (int screenshotBeanIndex = 0; screenshotBeanIndex < requestScreenshotList.size(); screenshotBeanIndex++) {
            // Every entry must actually be a GroupPadDetailBean for this cast to succeed.
            if (((GroupPadDetailBean) requestScreenshotList.get(screenshotBeanIndex)).getUnionType() == 0) {          //阿里
                getTokenArr.add(requestScreenshotList.get(screenshotBeanIndex).getInstanceCode());
            } else if (TextUtils.isEmpty(getUrlIp)) {
                //39
                getUrlIp += requestScreenshotList.get(screenshotBeanIndex).getInstanceCode();
            } else {
                //39
                getUrlIp += ("," + requestScreenshotList.get(screenshotBeanIndex).getInstanceCode());
            }
        }
        if (!getTokenArr.isEmpty()) {
            ((ScreenshotModel) mModel).getScreenshotToken(getTokenArr);
        }
        if (!TextUtils.isEmpty(getUrlIp)) {
            ((ScreenshotModel) mModel).get39Screenshot(getUrlIp);
        }
    }

    //截图获取成功回调
    public void getScreenshotSuccess(List<ScreenshotBean> list, String lastDateTime) {
        // A null list is passed on as empty; the thread then sets its interval to 6000 ms.
        if (null == list) {
            list = new ArrayList<>();
        }
        if (null != screenshotThread) {
            screenshotThread.setConfigurationAndLoadScreenshot(list);
        }
    }

    @Override
    public void getScreenshotImage(String padCode, String url) {
        // Called on the screenshot thread with a url from loadScreenshots; a pad no longer shown
        // finds no item and is skipped.
        BaseDeviceItem padItem = findPadItem(padCode);
        if (null != padItem && isHostSurvival()) {
            padItem.loadScreenshotImage(url);
        }
    }

    /**
     * Linear search of the fragment's current items by instance code, returning the first match;
     * null when the fragment is gone or no item shows that pad.
     */
    public final BaseDeviceItem findPadItem(String padCode) {
        if (!LifeCycleChecker.isFragmentSurvival(mHostFragment)) {
            return null;
        }
        List<BaseDeviceItem> pads = ((PadGridListFragment) mHostFragment).getPadItems();
        for (BaseDeviceItem padItem : pads) {
            if (null == padItem) {
                continue;
            }
            final GroupPadDetailBean bean = padItem.currentPad;
            if (null != bean && TextUtils.equals(padCode, bean.getInstanceCode())) {
                return padItem;
            }
        }
        Rlog.d("ScreenshotPresenter", "截图下载成功，但是当前已不是显示当初那个设备");
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Rlog.d("ScreenshotPresenter", "onResume");
        getScreenshotConfig();
        // The config request above may still start the thread later, but
        // getScreenshotConfigSuccess refuses while the switch is off.
        if (LifeCycleChecker.isFragmentSurvival(mHostFragment) && !((PadGridListFragment) mHostFragment).getOnOff()) {
            if (null != screenshotThread) {
                screenshotThread.setScreenEnable(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Rlog.d("ScreenshotPresenter", "onPause");
        stopScreenshot();
    }

    @Override
    public void onDestroy() {
        // The handler is cleared first so pending toasts and hides never run, then the thread's
        // looper is quit; run() then clears the thread's own handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (null != screenshotThread) {
            screenshotThread.quit();
            screenshotThread = null;
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!LifeCycleChecker.isFragmentSurvival(mHostFragment)) {
            return;
        }
        // An empty grid stops screenshots even when visible.
        boolean hasPadData = ((PadGridListFragment) mHostFragment).getPadItems().size() > 0;
        if (isVisibleToUser && hasPadData) {
            //获取截图配置
            getScreenshotConfig();
        } else {
            stopScreenshot();
        }
    }

    public void startScreenshot(int intervalMs) {
        // The first call builds and starts the thread; its enabled flag starts true, so the
        // setScreenEnable(true) below does nothing and run()'s first MESSAGE_CALC_TIME starts the
        // ticks. On a stopped thread it queues MESSAGE_ENABLE, which resets the interval to 2000
        // ms and reschedules.
        if (null == screenshotThread) {
            screenshotThread = new ScreenshotThread(this, intervalMs);
            screenshotThread.start();
        }
        screenshotThread.setScreenEnable(true);
        Rlog.d("ScreenshotPresenter", "start screenshot");
    }

    public void stopScreenshot() {
        if (null != screenshotThread) {
            // Only the thread flag changes; the handler keeps ticking every 2000 ms because
            // checkScreenshotRequest then returns false.
            screenshotThread.setScreenEnable(false);
        }
        Rlog.d("ScreenshotPresenter", "stop screenshot");
    }

    /**
     * Called on the screenshot thread with the tasks whose url must be fetched again.
     */
    @Override
    public void retryGetScreenshotUrl(List<ScreenshotTaskBean> taskBeans) {
        ((ScreenshotModel) mModel).getScreenshotPic(taskBeans);
    }

    @Override
    public void setScreenshotGone() {
        // Called from the screenshot thread when mobile data is not allowed; the message moves the
        // hiding onto this handler.
        if (null != handler) {
            Message message = handler.obtainMessage();
            message.what = MSG_SCREENSHOT_GONE;
            message.obj = null;
            handler.sendMessage(message);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (!LifeCycleChecker.isFragmentSurvival(mHostFragment)) {
            return;
        }
        List<BaseDeviceItem> mListViewData;
        switch (msg.what) {
            case MSG_SCREENSHOT_GONE:
                // Redundant with the check above but harmless; every non-null item hides its
                // screenshot.
                if (LifeCycleChecker.isFragmentSurvival(mHostFragment)) {
                    mListViewData = ((PadGridListFragment) mHostFragment).getPadItems();
                    for (BaseDeviceItem v : mListViewData) {
                        if (null != v) {
                            v.hideScreenshot();
                        }
                    }
                }
                break;
            case MSG_SCREENSHOT_TOAST:
                //只提示一次
                Boolean trafficTipsFlag = (Boolean) CCSPUtil.get(((PadGridListFragment) mHostFragment).getContext(), "trafficTips", true);
                // trafficTips defaults to true and is stored as false on the first toast, so the
                // toast appears at most once across sessions of that preference.
                if (trafficTipsFlag) {
                    CCSPUtil.put(((PadGridListFragment) mHostFragment).getContext(), "trafficTips", false);
                    ToastHelper.show("预览会消耗流量，可在设置中关闭流量");
                }
                break;
            default:
                break;
        }
    }
}
