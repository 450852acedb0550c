/*
 * Keeps an XRefreshView's refresh indicator showing for at least minLoadTime milliseconds while a
 * single-object request runs, then stops it as a success or a failure. Construction starts a pool
 * task that sleeps and then sets mSleepOver, while the callbacks set mLoadOver and record the
 * outcome. If the sleep is already over, the callback stops the refresh itself. Otherwise the pool
 * task posts LOAD_OVER to handler, which stops it on the handler's thread.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

public abstract class RefreshObjectObserver<T> extends ObjectObserver<T> {
    /**
     * Code sent by the pool task; handler only reacts to 1, the starting value.
     */
    public int LOAD_OVER = 1;
    private XRefreshView mXRefreshView;
    private volatile boolean mLoadOver = false;
    private volatile boolean mSleepOver = false;
    private boolean mLoadSuccess = false;
    /**
     * Static, so a change applies to every observer of this type constructed later.
     */
    public static long minLoadTime = 1000;

    public RefreshObjectObserver(@Nullable String interface_name, @Nullable XRefreshView xRefreshView) {
        super(interface_name);
        init(xRefreshView);

    }

    public RefreshObjectObserver(@Nullable String interface_name, @Nullable XRefreshView xRefreshView, Class<T> tClass) {
        super(interface_name, tClass);
        init(xRefreshView);
    }

    /**
     * A null view schedules nothing; handler is already set here because field initialisers run
     * before the constructor body continues.
     */
    private void init(XRefreshView xRefreshView) {
        if (xRefreshView != null) {
            mXRefreshView = xRefreshView;
            RFThreadPool.runInPool(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(minLoadTime);
                    mSleepOver = true;
                    if (mLoadOver) {
                        if (handler != null) {
                            Message message = handler.obtainMessage();
                            message.what = LOAD_OVER;
                            handler.sendEmptyMessage(message.what);
                        }
                    }
                }
            });
        }
    }

    @Override
    @CallSuper
    public void onSuccess(T response) {
        Rlog.d("RefreshObserver", "RefreshObjectObserver onSuccess");
        success();
    }

    /**
     * Public, so it can be called outside onSuccess. mLoadOver is set before the view check so
     * that a pool task waking later still posts the stop message.
     */
    public void success() {
        mLoadOver = true;
        if (mXRefreshView != null) {
            mLoadSuccess = true;
            mXRefreshView.setPinnedTime(100);
            if (mSleepOver) {
                Rlog.d("RefreshObserver", "RefreshObjectObserver stopRefresh true");
                mXRefreshView.stopRefresh();
            }
        }
    }

    @Override
    @CallSuper
    public void onErrorCode(String errorCode) {
        Rlog.d("RefreshObserver", "RefreshObjectObserver onErrorCode");
        fail();
    }

    /**
     * Clears mLoadSuccess, so that if the pool task stops the refresh later, handler reports it as
     * failed; the header is pinned 700 ms instead of 100.
     */
    public void fail() {
        mLoadOver = true;
        mLoadSuccess = false;
        if (mXRefreshView != null) {
            mXRefreshView.setPinnedTime(700);
            if (mSleepOver) {
                Rlog.d("RefreshObserver", "RefreshObjectObserver stopRefresh false");
                mXRefreshView.stopRefresh(false);
            }
        }
    }

    /**
     * Bound to the Looper of the constructing thread, which therefore must have one.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (mLoadSuccess) {
                        mXRefreshView.stopRefresh();
                    } else {
                        mXRefreshView.stopRefresh(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
