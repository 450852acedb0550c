package com.baidu.bcpoem.base.listener;

import android.view.KeyEvent;

/**
 * Told of every key event that reaches the play surface, before it is dispatched.
 */
public interface InputMethodKeyEventCallBack {
    void onKeyEventCallBack(KeyEvent event);
}
