/*
 * Keeps an XRefreshView's refresh indicator showing for at least minLoadTime milliseconds while a
 * list request runs, then stops it as a success or a failure. Construction starts a pool task that
 * sleeps and then sets mSleepOver, while the success and error callbacks set mLoadOver and the
 * outcome. Whichever side finishes second stops the refresh. A callback stops it directly if the
 * sleep is already over; otherwise the pool task later posts message 1 to handler, which stops it
 * on the handler's thread.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import java.util.List;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

public abstract class RefreshListObserver<T> extends ListObserver<T> {
    /**
     * Message code the pool task sends; handler acts only on the value 1, which this field starts
     * with.
     */
    public int loadOver = 1;
    private XRefreshView mXRefreshView;
    private volatile boolean mLoadOver = false;
    private volatile boolean mSleepOver = false;
    private boolean mLoadSuccess = false;
    /**
     * Static, so a new value applies to every observer of this type built afterwards; with 1000, a
     * reply after 300 ms still keeps the indicator up for about 1000 ms.
     */
    public static long minLoadTime = 1000;

    public RefreshListObserver(@Nullable String interface_name, @Nullable XRefreshView xRefreshView) {
        super(interface_name);
        init(xRefreshView);
    }

    public RefreshListObserver(@Nullable String interface_name, @Nullable XRefreshView xRefreshView, Class<T> tClass) {
        super(interface_name, tClass);
        init(xRefreshView);
    }

    /**
     * With a null view nothing is scheduled and the callbacks only record state. This runs after
     * the handler field is set, because field initialisers run before the rest of the constructor
     * body.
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
                        Message message = handler.obtainMessage();
                        message.what = loadOver;
                        if (handler != null) {
                            handler.sendEmptyMessage(message.what);
                        }
                    }
                }
            });
        }
    }

    /**
     * A failed result pins the header for 700 ms, against 100 ms on success.
     */
    private void fail() {
        mLoadOver = true;
        mLoadSuccess = false;
        Rlog.d("RefreshObserver", "RefreshListObserver onFail 1");
        if (mXRefreshView != null) {
            mXRefreshView.setPinnedTime(700);
            if (mSleepOver) {
                Rlog.d("RefreshObserver", "RefreshListObserver stopRefresh false");
                mXRefreshView.stopRefresh(false);
            }
        }
    }

    @Override
    @CallSuper
    public void onSuccess(List<T> objectList) {
        Rlog.d("RefreshObserver", "RefreshListObserver onSuccess");
        success();
    }

    private void success() {
        mLoadOver = true;
        Rlog.d("RefreshObserver", "RefreshListObserver onSuccess1");
        if (mXRefreshView != null) {
            mLoadSuccess = true;
            mXRefreshView.setPinnedTime(100);
            if (mSleepOver) {
                Rlog.d("RefreshObserver", "RefreshListObserver stopRefresh");
                mXRefreshView.stopRefresh();
            }
        }
    }

    @Override
    @CallSuper
    public void onErrorCode(String errorCode) {
        Rlog.d("RefreshObjectObserver", "RefreshListObserver onErrorCode");
        fail();
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds the
     * observer; that thread must have one, such as the main thread.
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
