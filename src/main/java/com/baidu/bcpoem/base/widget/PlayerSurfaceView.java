/*
 * Provides a SurfaceView that serves as the keyboard and touch target for a player. It forwards
 * lifecycle callbacks from its SurfaceHolder to a SurfaceCallback. Key and touch events go to a
 * PlayerEventHandler, and soft-keyboard text goes through a single RFInputMethodConnection.
 * dispatchKeyEvent lets an observer see every key event before the normal dispatch reaches
 * onKeyDown and onKeyUp. showInputMethod and hideInputMethod drive the system keyboard, which then
 * talks to the connection returned by onCreateInputConnection.
 */
package com.baidu.bcpoem.base.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.baidu.bcpoem.base.listener.InputMethodKeyEventCallBack;
import com.baidu.bcpoem.base.widget.PlayerView.PlayerEventHandler;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import org.jetbrains.annotations.NotNull;

public class PlayerSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private PlayerEventHandler playerEventHandler;
    private SurfaceHolder surfaceHolder;
    private SurfaceCallback callback;
    /**
     * Created once in init and handed to every input method that asks, so a callback set through
     * setCallBack stays in effect across keyboard sessions.
     */
    private RFInputMethodConnection connecttion;

    public void setPlayerEventHandler(PlayerEventHandler playerEventHandler) {
        this.playerEventHandler = playerEventHandler;
    }

    public PlayerEventHandler getPlayerEventHandler() {
        return playerEventHandler;
    }

    private void init(Context context) {
        // Being focusable, in touch mode too, lets the view receive key events and act as the soft
        // keyboard's target.
        // The single connection created here is what onCreateInputConnection returns.
        setKeepScreenOn(true);
        connecttion = new RFInputMethodConnection(this, false);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        setFocusable(true);
        setFocusableInTouchMode(true);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }

    public void setSurfaceCallback(SurfaceCallback callback) {
        this.callback = callback;
    }

    public PlayerSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public PlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private InputMethodKeyEventCallBack keyEventCallBack;

    /**
     * The text callback is installed on the shared input connection; the key observer is kept here
     * for dispatchKeyEvent.
     */
    public void setCallBack(RFInputMethodConnection.RFInputMethodCallBack inputMethodCallBack,
        InputMethodKeyEventCallBack rf_keyEventCallBack) {
        if (connecttion != null) {
            connecttion.setCallBack(inputMethodCallBack);
        }
        keyEventCallBack = rf_keyEventCallBack;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventCallBack != null) {
            keyEventCallBack.onKeyEventCallBack(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
        if (playerEventHandler != null) {
            playerEventHandler.setOnKeyDown(event.getScanCode(), event);
        }
        return true;
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (playerEventHandler != null) {
            playerEventHandler.setOnKeyUp(event.getScanCode(), event);
        }
        return true;
    }

    private InputMethodManager inputMethodManager;

    /**
     * Focus is requested first so the soft keyboard attaches to this view and its input
     * connection.
     */
    public void showInputMethod() {
        if (inputMethodManager != null) {
            requestFocus();
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
            Rlog.d("dispatchKeyEvent", "showInputMethod: manage!=null");
        } else {
            Rlog.d("dispatchKeyEvent", "showInputMethod: manage==null");
        }
    }

    public void hideInputMethod() {
        if (inputMethodManager != null) {
            // Uses this view's window token, so it only has an effect while the view is attached
            // to a window.
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0); //隐藏键盘
            Rlog.d("dispatchKeyEvent", "hideInputMethod: manage!=null");
        } else {
            Rlog.d("dispatchKeyEvent", "hideInputMethod: manage==null");
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return connecttion;
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        if (playerEventHandler != null) {
            playerEventHandler.setOnTouchEvent(event);
        }
        return true;
    }

    /**
     * 实现这个接口，在surfaceView的生命周期中捕获事件
     */
    public interface SurfaceCallback {
        void surfaceCreated(SurfaceHolder holder);

        void surfaceChanged(SurfaceHolder holder, int width, int height);

        void surfaceDestroyed(SurfaceHolder holder);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (callback != null) {
            callback.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (callback != null) {
            callback.surfaceChanged(holder, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (callback != null) {
            callback.surfaceDestroyed(holder);
        }
    }
}
