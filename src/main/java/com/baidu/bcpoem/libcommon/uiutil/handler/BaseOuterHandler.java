package com.baidu.bcpoem.libcommon.uiutil.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly, so a pending message does not keep a closed
 * screen alive; messages reach the owner while it is still there.
 */
public class BaseOuterHandler<T extends BaseOuterHandler.IMsgCallback> extends Handler {

    private final WeakReference<T> owner;

    public BaseOuterHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T callback = owner.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    public interface IMsgCallback {
        void handleMessage(Message msg);
    }
}
