/*
 * Keeps an XRefreshView refresh indicator showing for at least minLoadTime while the request runs.
 * init starts a pool thread that sleeps for minLoadTime and then sets mSleepOver. Each result
 * callback sets mLoadOver and mLoadSuccess, and stops the view at once only if the sleep is
 * already over. Otherwise the pool thread later finds mLoadOver set and sends a message to
 * handler, which stops the view according to mLoadSuccess. The two volatile flags are shared
 * between the pool thread and the callbacks.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.basic.bean.ErrorBean;
import com.baidu.bcpoem.libcommon.RFThreadPool;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

/**
 * Describe xrefreshview 请求时监听
 */
public abstract class RxRefreshSubscribe extends BaseJSONObserver {

    /**
     * Static, so changing it affects every subscriber created afterwards.
     */
    public static long minLoadTime = 1000; //最小加载时间  1000ms
    public int loadOver = 1; //加载结束消息
    private volatile boolean mLoadOver = false; //加载结束
    private volatile boolean mSleepOver = false; //最小加载时间已过
    private boolean mLoadSuccess = false; //加载成功
    private XRefreshView mXRefreshView;
    private String mResultName; //判断加载成功的字段
    private String mInterfaceName;

    /**
     * Uses the no-argument base constructor, so base error logs show null as the interface name.
     */
    public RxRefreshSubscribe(@NonNull XRefreshView xRefreshView, String resultName) {
        init(xRefreshView,resultName);
    }

    public RxRefreshSubscribe(@NonNull String interfaceName, @NonNull XRefreshView xRefreshView) {
        super(interfaceName);
        mInterfaceName = interfaceName;
        init(xRefreshView,"code");
    }

    private void init(XRefreshView xRefreshView,String resultName){
        mResultName = resultName;
        // Without a view no timer starts, and each result callback returns right after setting its
        // flags.
        if (xRefreshView != null) {
            //加载最少时间
            mXRefreshView = xRefreshView;
            RFThreadPool.runInPool(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(minLoadTime);
                    mSleepOver = true;
                    if (mLoadOver && handler != null) {
                        Message message = handler.obtainMessage();
                        message.what = loadOver;
                        handler.sendEmptyMessage(loadOver);
                    }

                }
            });
        }

    }

    @Override
    public void onError(Throwable e) { //项目自己返回错误码之外的错误处理
        // Passing null makes the base onError return at once, so its messages, log entry and
        // statistics are skipped; this class reports its own shorter messages instead.
        super.onError(null);
        onFail();
        String errorMsg = "链接异常";
        if (e instanceof SocketTimeoutException) {
            errorMsg = "连接超时";

        } else if (e instanceof ConnectException) {

            errorMsg = "连接失败";
        }
        ErrorBean errorBean = new ErrorBean();
        errorBean.setResultCode(202);
        errorBean.setErrorMsg(errorMsg);

        onFail(errorBean);
    }
    @CallSuper
    @Override
    public void onErrorCode(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        int code = jsonObject.getIntValue("code");
        // The base class routes code 200 here, and this subscriber treats it as success.
        if (code == 200) {
            onSuccess();
        } else {
            onErrorCode();
        }
    }

    @CallSuper
    @Override
    public void onSuccess(JSONObject jsonObject) {
        onSuccess();
    }

    public void onSuccess() {
        mLoadOver = true;
        if (mXRefreshView == null) {
            return;
        }
        // With result name code the load counts as successful with pinned time 100; any other name
        // is shown as failed with pinned time 700.
        if("code".equals(mResultName)){
            mLoadSuccess = true;
            mXRefreshView.setPinnedTime(100);
        }else{
            mLoadSuccess = false;
            mXRefreshView.setPinnedTime(700);
        }
        if (mSleepOver) {
            mXRefreshView.stopRefresh();
        }
    }

    public void onFail() {
        mLoadOver = true;
        mLoadSuccess = false;
        if (mXRefreshView == null) {
            return;
        }
        mXRefreshView.setPinnedTime(700);
        if (mSleepOver) {
            mXRefreshView.stopRefresh(false);
        }

    }

    public void onErrorCode() {
        mLoadOver = true;
        if (mXRefreshView == null) {
            return;
        }
        if("resultCode".equals(mResultName)){
            mLoadSuccess = false;
            mXRefreshView.setPinnedTime(700);
        }else{
            mLoadSuccess = true;
            mXRefreshView.setPinnedTime(100);
        }

        if (mSleepOver) {
            mXRefreshView.stopRefresh(false);
        }


    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates the subscriber, so
     * subscribers must be built on a looper thread such as the main thread. It reacts only to what
     * 1, which is the value of loadOver.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (mLoadSuccess){
                    mXRefreshView.stopRefresh();
                } else{
                    mXRefreshView.stopRefresh(false);
                }
            }
        }
    };


}
