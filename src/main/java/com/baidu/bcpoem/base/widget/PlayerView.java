/*
 * Provides a focusable View that draws a caller-supplied bitmap through a caller-supplied matrix
 * on top of its normal drawing. Key and touch events are forwarded to a PlayerEventHandler and
 * always consumed. Neither setter calls invalidate, so a new frame only appears after the caller
 * invalidates the view.
 */
package com.baidu.bcpoem.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public class PlayerView extends View {
    private Bitmap mRenderBitmap;
    private PlayerEventHandler playerEventHandler;
    private Matrix mPlayMatrix;

    public PlayerView(Context context) {
        super(context);
        setFocusable(true);
    }

    public PlayerView(Context context, AttributeSet attrs){
        super(context, attrs);
        setFocusable(true);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        super.draw(canvas);
        // Drawing is skipped until both the bitmap and the matrix are set; the default view
        // drawing above still happens.
        if (getPlayBitmap() == null || getPlayMatrix() == null) {
            return;
        }
        canvas.drawBitmap(getPlayBitmap(), getPlayMatrix(), null);
    }

    public void setPlayBitmap(Bitmap bitmap) {
        mRenderBitmap = bitmap;
    }

    public void setPlayMatrix(Matrix playMatrix) {
        mPlayMatrix = playMatrix;
    }

    public void setPlayerEventHandler(PlayerEventHandler playerEventHandler) {
        this.playerEventHandler = playerEventHandler;
    }

    public Bitmap getPlayBitmap() {
        return mRenderBitmap;
    }

    public Matrix getPlayMatrix() {
        return mPlayMatrix;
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

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        if (playerEventHandler != null) {
            playerEventHandler.setOnTouchEvent(event);
        }
        return true;
    }

    /**
     * The same handler type is used by PlayerSurfaceView, so both views can be fed to one
     * receiver.
     */
    public interface PlayerEventHandler {
        void setOnTouchEvent(MotionEvent event);

        void setOnKeyDown(int keyCode, KeyEvent event);

        void setOnKeyUp(int keyCode, KeyEvent event);
    }
}
