/*
 * Layout manager that scales and shifts its cards by their distance from the middle after every
 * layout pass and every horizontal scroll step. Smooth scrolls use a scroller whose speed comes
 * from moveSpeed and the layout width. The setters only store values, and those values take effect
 * at the next layout, scroll or smooth scroll.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Cards in a row, the one in the middle scaled up by centerScale and the others shifted by
 * itemSpace towards it (a negative space overlaps them); smooth scrolls take moveSpeed seconds a
 * card.
 */
public class BannerLayoutManager extends LinearLayoutManager {
    private int itemSpace;
    private float centerScale = 1f;
    private float moveSpeed = 1f;
    private boolean infinite;

    public BannerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setItemSpace(int itemSpace) { this.itemSpace = itemSpace; }
    public void setCenterScale(float centerScale) { this.centerScale = centerScale; }
    public void setMoveSpeed(float moveSpeed) { this.moveSpeed = moveSpeed; }
    public void setInfinite(boolean infinite) { this.infinite = infinite; }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // super places and recycles the children first, so the scaling must run afterwards on the
        // views that are actually attached.
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling again after each scroll step keeps the effect following the finger.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        float middle = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float center = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // The distance is measured in card widths and capped at 1. Math.max avoids dividing by
            // zero for an unmeasured child. For example, a 200px card whose centre is 100px from
            // the middle gets 0.5.
            float distance = Math.min(1f, Math.abs(center - middle) / Math.max(1, child.getWidth()));
            // The centre card gets centerScale, and cards one width away or more get 1. With
            // centerScale 1.2 and distance 0.5, the scale is 1.1.
            float scale = centerScale - (centerScale - 1f) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
            // A card left of the middle moves by -itemSpace*distance, and one on the right moves
            // by +itemSpace*distance. With itemSpace 20 and distance 1, a left card moves 20px
            // further left, while -20 pulls it 20px towards the middle.
            child.setTranslationX(Math.signum(middle - center) * -itemSpace * distance);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, so crossing the full layout width takes moveSpeed
                // seconds. At a width of 1000 and moveSpeed 1, that is 1ms per pixel.
                return moveSpeed * 1000f / Math.max(1, getWidth());
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
