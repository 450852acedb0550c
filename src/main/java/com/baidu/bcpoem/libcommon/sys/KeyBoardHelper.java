/*
 * Infers keyboard changes from global layout passes: each pass measures the gap between the
 * visible frame's bottom and the root view's bottom and compares it with the last recorded gap. A
 * rise is reported as a pop with the new height, a fall as a close with the old one.
 */
package com.baidu.bcpoem.libcommon.sys;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's visible height and reports the soft keyboard opening (with its height)
 * and closing. Register in onCreate, unregister in onDestory.
 */
public class KeyBoardHelper {
    private final Activity activity;
    private OnKeyBoardStatusChangeListener listener;
    /**
     * Last recorded gap below the visible frame, in pixels; starts at 0, taken as no keyboard.
     */
    private int keyboardHeight;

    /**
     * Created once and kept, so onDestory removes the very instance onCreate added; a fresh lambda
     * would not match.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> onLayout();

    public KeyBoardHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        decorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void onDestory() {
        decorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public void setOnKeyBoardStatusChangeListener(OnKeyBoardStatusChangeListener listener) {
        this.listener = listener;
    }

    private View decorView() {
        return activity.getWindow().getDecorView();
    }

    private void onLayout() {
        Rect visible = new Rect();
        decorView().getWindowVisibleDisplayFrame(visible);
        // Example: root view 2400 px tall, visible frame ending at 1500, so the height is 900.
        int height = decorView().getRootView().getHeight() - visible.bottom;
        // Without a listener the height is not recorded, so the first pass after one is set
        // compares against the older value.
        if (listener == null || height == keyboardHeight) {
            return;
        }
        if (height > keyboardHeight) {
            listener.onKeyBoardPop(height);
        } else {
            listener.onKeyBoardClose(keyboardHeight);
        }
        keyboardHeight = height;
    }

    public interface OnKeyBoardStatusChangeListener {
        void onKeyBoardPop(int keyBoardHeight);

        void onKeyBoardClose(int oldKeyBoardHeight);
    }
}
