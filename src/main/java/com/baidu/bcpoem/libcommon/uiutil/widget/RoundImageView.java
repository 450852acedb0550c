/*
 * Clips the canvas to a rounded rectangle the size of the view before ImageView draws, so the
 * image corners are cut.
 */
package com.baidu.bcpoem.libcommon.uiutil.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;

/**
 * An image with rounded corners (6 dp).
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted once at construction through DpToPxUtil.
        radius = DpToPxUtil.dip2px(context, 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // Rebuilt every frame from the current width and height, so a resize needs no extra
        // handling.
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
