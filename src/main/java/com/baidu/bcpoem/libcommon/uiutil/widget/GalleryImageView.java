/*
 * Forwards attach and detach after the ImageView's own handling, but drawing before it.
 */
package com.baidu.bcpoem.libcommon.uiutil.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that hands its attach, detach and draw events to a listener (an image loader's
 * holder), so the loader can draw into a plain ImageView.
 */
public class GalleryImageView extends AppCompatImageView {

    private OnImageViewListener onImageViewListener;

    public GalleryImageView(Context context) {
        super(context);
    }

    public GalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageViewListener(OnImageViewListener listener) {
        this.onImageViewListener = listener;
        // A view already attached will not get onAttachedToWindow again, so a listener set late
        // gets its attach here.
        if (listener != null && isAttachedToWindow()) {
            listener.onAttach();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onImageViewListener != null) {
            onImageViewListener.onAttach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Called after super, so the view is already detached when the listener hears of it.
        if (onImageViewListener != null) {
            onImageViewListener.onDetach();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (onImageViewListener != null) {
            // Called before super.onDraw, so anything the listener draws lies under the image
            // drawable.
            onImageViewListener.onDraw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable dr) {
        // Claiming the listener's drawables here lets their invalidateSelf calls redraw this view,
        // which animated drawables need; any other drawable falls back to the ImageView check.
        return (onImageViewListener != null && onImageViewListener.verifyDrawable(dr)) || super.verifyDrawable(dr);
    }

    public interface OnImageViewListener {
        void onAttach();

        void onDetach();

        void onDraw(Canvas canvas);

        boolean verifyDrawable(Drawable drawable);
    }
}
