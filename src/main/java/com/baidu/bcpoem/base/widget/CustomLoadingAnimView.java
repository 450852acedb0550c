/*
 * Draws an arc on a ring inset by a tenth of the view's smaller side; while animating it redraws
 * about every 16 ms with a rotating start angle, and stopLoadingAnim freezes the arc at the top
 * showing the exact progress.
 */
package com.baidu.bcpoem.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills with a progress of 0 to 100, turning while it is loading.
 */
public class CustomLoadingAnimView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress;
    private boolean animating = true;

    public CustomLoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        // Clamped so the sweep stays within 0 to 360 degrees: 150 becomes 100, -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void stopLoadingAnim() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Drawing time divided by 4 turns one degree every 4 ms, a full turn in 1440 ms; -90 is
        // the top of the ring.
        float start = animating ? getDrawingTime() / 4 % 360 : -90;
        // While animating the sweep is at least 30 * 3.6 = 108 degrees, so an arc turns even at
        // 0%.
        canvas.drawArc(ring, start, Math.max(progress, animating ? 30 : 0) * 3.6f, false, paint);
        if (animating) {
            postInvalidateDelayed(16);
        }
    }
}
