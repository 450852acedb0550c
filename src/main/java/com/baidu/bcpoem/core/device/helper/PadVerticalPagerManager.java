/*
 * Switches a vertical pager between four layouts by showing or hiding a top and a bottom view,
 * turning vertical movement and overscroll on or off, and then scrolling to an item. setShowAd and
 * setViewPagerChanged only store flags, so call them before setLayoutType, which passes the stored
 * viewPagerChanged value down to scrollToTargetIndex. scrollToTargetIndex reads showAd directly.
 * The none layout posts a ScrollTask to the pager instead of scrolling at once, while the other
 * three layouts scroll right away.
 */
package com.baidu.bcpoem.core.device.helper;

import android.view.View;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.jalvinia.verticalpagerlayout.VerticalPagerLayout;

import tm.ScrollTask;

import logging.LogHelper;

/**
 * layoutType的切换有以下可能情况：
 * (0) none
 * (1) showTypeManage
 * (2) showTypeAd
 * (3) showTypeAll
 */
public class PadVerticalPagerManager {

    /**
     * Codes accepted by setLayoutType. Any other value is stored as TYPE_NONE (0) without touching
     * the views.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_MANAGE = 1;
    public static final int TYPE_AD = 2;
    public static final int TYPE_ALL =  3;

    /**
     * Last code applied by setLayoutType. Stays unchanged when the pager is null.
     */
    public int layoutType = TYPE_NONE;
    /**
     * Read on every scrollToTargetIndex call that has no view-pager change, and picks item 1
     * (true) or item 2 (false).
     */
    public boolean showAd = true;
    /**
     * Passed by setLayoutType to whichever layout method runs. Defaults to false, so the default
     * path scrolls by showAd.
     */
    public boolean viewPagerChanged = false;

    public VerticalPagerLayout pagerLayout;
    public View topView;
    public View bottomView;

    public PadVerticalPagerManager(VerticalPagerLayout pager, View top, View bottom) {
        pagerLayout = pager;
        topView = top;
        bottomView = bottom;
    }
    
    /**
     * Picks the target item in priority order: the pager's last selected index when the outer view
     * pager changed, otherwise 1 when ads are shown, otherwise 2. For example,
     * isViewPagerChanged=false and showAd=false scrolls to item 2.
     */
    public final void scrollToTargetIndex(boolean isViewPagerChanged) {
        if (isViewPagerChanged) {
            int targetIndex = pagerLayout.getLastSelectedItemIndex();
            LogHelper.log("scrollToTargetIndex(viewpager changed): ", targetIndex, "VerticalPagerLayout");
            pagerLayout.scrollToItem(targetIndex);
        } else if (showAd) {
            Rlog.d("VerticalPagerLayout", "scrollToTargetIndex(showAd) scrollToItem: 1");
            pagerLayout.scrollToItem(1);
        } else {
            Rlog.d("VerticalPagerLayout", "scrollToTargetIndex scrollToItem: 2");
            pagerLayout.scrollToItem(2);
        }
    }

    public int getCurrentLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layout) {

        // With no pager, nothing changes, including layoutType, so getCurrentLayoutType keeps
        // reporting the previous code.
        if (pagerLayout == null) {
            return;
        }

        Rlog.d("VerticalPagerLayout", "setLayoutType, " + layout + ", mVPagerLayout:" + pagerLayout);

        // Set before dispatch; only the default branch overwrites it.
        layoutType = layout;
        switch (layout) {
            case TYPE_NONE:
                showTypeNone(viewPagerChanged);
                break;
            case TYPE_MANAGE:
                showTypeManage(viewPagerChanged);
                break;
            case TYPE_AD:
                showTypeAd(viewPagerChanged);
                break;
            case TYPE_ALL:
                showTypeAll(viewPagerChanged);
                break;
            // An unknown code only resets the stored type to 0. Unlike an explicit TYPE_NONE, it
            // leaves view visibility, movement flags and scroll position as they were.
            default:
               layoutType = 0;
               break;
        }
    }

    /**
     * Hides both views and locks vertical movement, so the pager stays on whatever item the posted
     * task selects.
     */
    private void showTypeNone(boolean isViewPagerChanged) {

        Rlog.d("VerticalPagerLayout", "showTypeNone ready...");
        // Only a VISIBLE view is hidden. An INVISIBLE one is left INVISIBLE.
        if (topView != null && topView.getVisibility() == View.VISIBLE) {
            topView.setVisibility(View.GONE);
        }

        if (bottomView != null && bottomView.getVisibility() == View.VISIBLE) {
            bottomView.setVisibility(View.GONE);
        }

        pagerLayout.setPullOverScrollEnabled(false); // 禁止顶部拉超效果
        pagerLayout.setVerticalMoveEnabled(false);
        if (pagerLayout != null) {
            // Unlike the other layouts, the scroll work is queued on the pager's UI thread instead
            // of run now. The task gets this manager and the flag.
            pagerLayout.post(new ScrollTask(this, isViewPagerChanged));
        }
    }

    /**
     * Manage layout: top view shown, bottom view hidden, dragging and overscroll enabled, then an
     * immediate scroll.
     */
    private void showTypeManage(boolean isViewPagerChanged) {

        Rlog.d("VerticalPagerLayout", "showTypeManage ready...");
        // Only a GONE view is made visible, so an INVISIBLE top view stays invisible.
        if (topView != null && topView.getVisibility() == View.GONE) {
            topView.setVisibility(View.VISIBLE);
        }

        if (bottomView != null && bottomView.getVisibility() == View.VISIBLE) {
            bottomView.setVisibility(View.GONE);
        }
        pagerLayout.setVerticalMoveEnabled(true);
        pagerLayout.setPullOverScrollEnabled(true);
        scrollToTargetIndex(isViewPagerChanged);
    }

    /**
     * Ad layout is the mirror of the manage layout: top hidden, bottom shown.
     */
    private void showTypeAd(boolean isViewPagerChanged) {

        Rlog.d("VerticalPagerLayout", "showTypeAd ready...");
        if (topView != null && topView.getVisibility() == View.VISIBLE) {
            topView.setVisibility(View.GONE);
        }

        if (bottomView != null && bottomView.getVisibility() == View.GONE) {
            bottomView.setVisibility(View.VISIBLE);
        }
        pagerLayout.setVerticalMoveEnabled(true);
        pagerLayout.setPullOverScrollEnabled(true);
        scrollToTargetIndex(isViewPagerChanged);
    }

    /**
     * Shows both views. The pager height is logged before any visibility change.
     */
    private void showTypeAll(boolean isViewPagerChanged) {

        Rlog.d("VerticalPagerLayout", "showTypeAll ready...mVPagerLayout.height=" + pagerLayout.getHeight());
        if (topView != null && topView.getVisibility() == View.GONE) {
            topView.setVisibility(View.VISIBLE);
        }

        if (bottomView != null && bottomView.getVisibility() == View.GONE) {
            bottomView.setVisibility(View.VISIBLE);
        }
        pagerLayout.setVerticalMoveEnabled(true);
        pagerLayout.setPullOverScrollEnabled(true);
        scrollToTargetIndex(isViewPagerChanged);
    }

    /**
     * Affects only later scrollToTargetIndex calls and does not re-run the current layout.
     */
    public void setShowAd(boolean isShow) {
        Rlog.d("VerticalPagerLayout", "setShowAd: " + isShow);
        showAd = isShow;
    }

    /**
     * Takes effect at the next setLayoutType call.
     */
    public void setViewPagerChanged(boolean viewPagerChanged) {
        this.viewPagerChanged = viewPagerChanged;
    }
}
