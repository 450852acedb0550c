/*
 * Horizontal swipe-to-reveal container holding one SwipeContentView and a left or right menu.
 * onInterceptTouchEvent claims horizontal drags past touch slop. onTouchEvent then scrolls the
 * whole layout by each finger step, picking the current menu from the drag's direction. On
 * release, a fast fling or judgeOpenClose starts an OverScroller animation through the current
 * menu. computeScroll replays it through scrollTo, where the menu clamps the scroll and updates
 * its children and listeners hear the new position. mCurrentSwipeMenuView is the shared state all
 * of these act on. While it is null, scrolls are unclamped and open or close calls do nothing.
 */
package com.baidu.bcpoem.base.widget.swipemenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.packagesdk.R;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class SwipeMenuLayout extends FrameLayout implements SwipSwitch {
    /**
     * On a slow release, |scrollX| must reach this fraction of the current menu's width before
     * judgeOpenClose will open the menu.
     */
    private float mOpenPercent = 0.5f;
    /**
     * Default animation length in milliseconds; the same value also caps fling durations in
     * getSwipeDuration.
     */
    public static final int DEFAULT_SCROLLER_DURATION = 200;
    private int mScrollerDuration = 200;
    private SwipeContentView mSwipeContentView;
    private SwipeRightMenuView mSwipeRightMenuView;
    /**
     * The menu that clamps scrolling and receives open and close animations. It is set by a drag
     * or by the side-specific open and close methods.
     */
    private SwipeMenuView mCurrentSwipeMenuView;
    /**
     * Touch start point, recorded in onInterceptTouchEvent's ACTION_DOWN. Release and cancel
     * measure total travel from it.
     */
    private int mLastX1;
    private int mLastY1;
    /**
     * Previous pointer position. It is advanced after every dragged move, so scrollBy uses only
     * that event's delta.
     */
    private int mLastX2;
    private int mLastY2;
    private boolean mDragging;
    private int mScaledTouchSlop;
    private int mScaledMaximumFlingVelocity;
    private int mScaledMinimumFlingVelocity;
    private SwipeLeftMenuView mSwipeLeftMenuView;
    private OnMenuOpenChangeListener onMenuOpenChangeListener;
    private VelocityTracker mVelocityTracker;
    private OnMenuScrollListener onMenuScrollListener;
    private boolean swipeEnable = true;
    /**
     * Swipe mode from the base_swipe_menu_mode attribute, defaulting to 0 (SWIPE_MODE_SMOOTH). It
     * is passed to each menu's layoutMenu and appearMenuChild.
     */
    private int mMode = 0;
    private OverScroller mOverScroller;

    public SwipeMenuLayout(@NotNull Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.base_SwipeMenuLayout, defStyleAttr, 0);
        if (ta != null) {
            mMode = ta.getInt(R.styleable.base_SwipeMenuLayout_base_swipe_menu_mode, 0);
            ta.recycle();
        }
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mScaledTouchSlop = configuration.getScaledTouchSlop();
        mScaledMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mScaledMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mOverScroller = new OverScroller(context);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are matched by type. If several of one type exist, the last one found is kept.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof SwipeContentView) {
                mSwipeContentView = (SwipeContentView) childAt;
            } else if (childAt instanceof SwipeRightMenuView) {
                mSwipeRightMenuView = (SwipeRightMenuView) childAt;
            } else if (childAt instanceof SwipeLeftMenuView) {
                mSwipeLeftMenuView = (SwipeLeftMenuView) childAt;
            }
        }
        // Inflation fails unless there is a content view and at least one menu.
        if (mSwipeContentView == null) {
            throw new IllegalArgumentException("必须包含子控件SwipeContentView");
        }
        if ((mSwipeLeftMenuView == null) && (mSwipeRightMenuView == null)) {
            throw new IllegalArgumentException("必须包含子控件SwipeLeftMenuView或者SwipeRightMenuView");
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The content fills the layout, while each menu positions itself from its own children.
        if (mSwipeContentView != null) {
            mSwipeContentView.layout(0, 0, width, height);
        }
        if (mSwipeRightMenuView != null) {
            mSwipeRightMenuView.layoutMenu(mMode, width, height);
        }
        if (mSwipeLeftMenuView != null) {
            mSwipeLeftMenuView.layoutMenu(mMode, width, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // The superclass result is returned only when swiping is disabled and for actions without
        // their own case. Every handled case otherwise returns false unless it claims the event.
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Setting mLastX2 here matters when a child consumes ACTION_DOWN, because
                // onTouchEvent then never sees the down and measures its first move from this
                // point.
                mLastX2 = mLastX1 = (int) ev.getX();
                mLastY1 = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isSwipeEnable()) {
                    return onInterceptTouchEvent;
                }
                int x = (int) (ev.getX() - mLastX1);
                int y = (int) (ev.getY() - mLastY1);
                // The gesture is taken from children only when horizontal travel exceeds slop and
                // outweighs vertical travel.
                if ((Math.abs(x) > mScaledTouchSlop) && (Math.abs(x) > Math.abs(y))) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release on the content while a menu is open closes it and consumes the event.
                float upX = ev.getX() + getScrollX();
                if (isMenuOpen() && (upX >= mSwipeContentView.getLeft()) && (upX < mSwipeContentView.getRight())) {
                    smoothCloseMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Stops a running open or close animation where it is.
                if (!mOverScroller.isFinished()) {
                    mOverScroller.abortAnimation();
                }
                break;
            default:
                return onInterceptTouchEvent;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is obtained lazily and recycled on ACTION_UP, so each gesture starts with
        // fresh samples.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastX2 = (int) event.getX();
                mLastY2 = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isSwipeEnable()) {
                    break;
                }
                int deltaX = (int) (event.getX() - mLastX2);
                int deltaY = (int) (event.getY() - mLastY2);
                // Dragging starts under the same horizontal-dominance test as interception. Once
                // started, it stays on until release or cancel.
                if ((!mDragging) && (Math.abs(deltaX) > mScaledTouchSlop) && (Math.abs(deltaX) > Math.abs(deltaY))) {
                    mDragging = true;
                }
                if (mDragging) {
                    // A menu is chosen only when none is current or the current one was last
                    // clamped fully closed. A leftward drag (deltaX < 0) prefers the right menu
                    // and a rightward drag the left one, falling back to whichever exists.
                    if ((mCurrentSwipeMenuView == null) || (mCurrentSwipeMenuView.isResetSwipeAble())) {
                        mCurrentSwipeMenuView = deltaX < 0 ? mSwipeRightMenuView != null ? mSwipeRightMenuView : mSwipeLeftMenuView : mSwipeLeftMenuView != null ? mSwipeLeftMenuView : mSwipeRightMenuView;
                    }
                    // Scrolling opposite to the finger reveals the menu. A 10 px move to the right
                    // gives scrollBy(-10), moving the left menu in, and the overridden scrollTo
                    // clamps it.
                    scrollBy(-deltaX, 0);
                    mLastX2 = (int) event.getX();
                    mLastY2 = (int) event.getY();
                    if (mCurrentSwipeMenuView != null) {
                        // Clearing the flag keeps the chosen menu for the rest of the gesture,
                        // until checkXY again sees a closed position.
                        mCurrentSwipeMenuView.setResetSwipeAble(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isSwipeEnable()) {
                    break;
                }
                int scrollerDeltaX = (int) (event.getX() - mLastX1);
                int scrollerDeltaY = (int) (event.getY() - mLastY1);
                mDragging = false;
                // Velocity is in pixels per second, capped at the system maximum fling speed.
                mVelocityTracker.computeCurrentVelocity(1000, mScaledMaximumFlingVelocity);
                int velocityX = (int) mVelocityTracker.getXVelocity();
                int velocity = Math.abs(velocityX);
                // For a fast release, direction alone decides: a right menu opens on leftward
                // velocity and any other menu opens on rightward velocity.
                if (velocity > mScaledMinimumFlingVelocity) {
                    int swipeDuration = getSwipeDuration(event, velocity);
                    if (mCurrentSwipeMenuView instanceof SwipeRightMenuView) {
                        if (velocityX < 0) {
                            smoothOpenMenu(swipeDuration);
                        } else {
                            smoothCloseMenu(swipeDuration);
                        }
                    } else {
                        if (velocityX > 0) {
                            smoothOpenMenu(swipeDuration);
                        } else {
                            smoothCloseMenu(swipeDuration);
                        }
                    }
                    ViewCompat.postInvalidateOnAnimation(this);
                } else {
                    // A slow release instead decides by how far the menu is revealed.
                    judgeOpenClose(scrollerDeltaX, scrollerDeltaY);
                }
                mVelocityTracker.clear();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // After a real swipe, or while a menu is open, the superclass gets a cancel
                // instead of the up. This keeps the release from counting as a click, and the
                // event is consumed.
                if ((Math.abs(event.getX() - mLastX1) > mScaledTouchSlop) || (Math.abs(event.getY() - mLastY1) > mScaledTouchSlop)
                        || isMenuOpen()) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (!mOverScroller.isFinished()) {
                    mOverScroller.abortAnimation();
                } else {
                    // A cancel with no animation running still snaps the menu open or closed.
                    judgeOpenClose((int) (event.getX() - mLastX1), (int) (event.getY() - mLastY1));
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        // With no menu chosen yet, the scroll passes through unclamped.
        if (mCurrentSwipeMenuView == null) {
            super.scrollTo(x, y);
            return;
        }
        int[] ints = mCurrentSwipeMenuView.checkXY(x, y);
        int scrollX = ints[0];
        int scrollY = ints[1];
        // 如果和当前的scrollx 相等，就不滚动了
        if (scrollX != getScrollX()) {
            Rlog.d("SwipeMenuLayout", "scrollX=" + scrollX + ",scrollY=" + scrollY);
            super.scrollTo(scrollX, scrollY);
            // Only a scroll that actually changed after clamping updates the menu's children and
            // reaches the scroll listener.
            mCurrentSwipeMenuView.appearMenuChild(mMode, scrollX, scrollY);
            if (onMenuScrollListener != null) {
                onMenuScrollListener.menuScroll(this, mCurrentSwipeMenuView, scrollX, scrollY);
            }
            Rlog.d("SwipeMenuLayout", "menuOpen=" + isMenuOpen() + ",menuOpenNotEqual=" + isMenuOpenNotEqual());
        }
    }

    @Override
    public void computeScroll() {
        // The scroller's position is a magnitude. A right menu takes it as positive scrollX and
        // any other menu as negative.
        if (mOverScroller.computeScrollOffset()) {
            if (mCurrentSwipeMenuView != null) {
                if (mCurrentSwipeMenuView instanceof SwipeRightMenuView) {
                    scrollTo(Math.abs(mOverScroller.getCurrX()), 0);
                    invalidate();
                } else {
                    scrollTo(-Math.abs(mOverScroller.getCurrX()), 0);
                    invalidate();
                }
            }
        }
    }

    /**
     * The duration is derived from the touch position and the current menu's width. For width 200,
     * dx 50 and velocity 2000: ratio 0.25, influence about -0.117, distance about 88.2, so 4 *
     * round(44.1) = 176 ms, which is under the 200 ms cap.
     */
    private int getSwipeDuration(MotionEvent ev, int velocity) {
        int sx = getScrollX();
        int dx = (int) (ev.getX() - sx);
        int width;
        if (mCurrentSwipeMenuView != null) {
            width = mCurrentSwipeMenuView.getWidth();
        } else {
            width = 0;
        }
        int halfWidth = width / 2;
        float distanceRatio = Math.min(1f, 1.0f * Math.abs(dx) / width);
        float distance = halfWidth + halfWidth * distanceInfluenceForSnapDuration(distanceRatio);

        int duration;
        if (velocity > 0) {
            duration = 4 * Math.round(1000 * Math.abs(distance / velocity));
        } else {
            float pageDelta = dx / (float) width;
            duration = (int) ((Math.abs(pageDelta) + 1) * 100);
        }
        duration = Math.min(duration, mScrollerDuration);
        return duration;
    }

    /**
     * Here dx and dy are the total travel since the touch started, used only to tell a drag from a
     * tap.
     */
    private void judgeOpenClose(int dx, int dy) {
        if (mCurrentSwipeMenuView != null) {
            // Below the threshold the menu always closes. For example, width 200 at 0.5 needs
            // |scrollX| of at least 100. Past it, a dragged release opens unless the scroll is
            // already beyond full width, and a tap toggles.
            float openOffset = mCurrentSwipeMenuView.getWidth() * mOpenPercent;
            if (Math.abs(getScrollX()) >= openOffset) {
                if ((Math.abs(dx) > mScaledTouchSlop) || (Math.abs(dy) > mScaledTouchSlop)) {
                    if (isMenuOpenNotEqual()) {
                        smoothCloseMenu();
                    } else {
                        smoothOpenMenu();
                    }
                } else {
                    if (isMenuOpen()) {
                        smoothCloseMenu();
                    } else {
                        smoothOpenMenu();
                    }
                }
            } else {
                smoothCloseMenu();
            }
        }
    }

    /**
     * Maps a ratio in [0, 1] onto a sine over about ±0.236 rad, returning roughly -0.233 to 0.233,
     * which shortens or lengthens the base half-width distance.
     */
    public float distanceInfluenceForSnapDuration(float f) {
        f -= 0.5f; // center the values about 0.
        f *= 0.3f * Math.PI / 2.0f;
        return (float) Math.sin(f);
    }

    public float getOpenPercent() {
        return mOpenPercent;
    }

    @Override
    public boolean isLeftMenuOpen() {
        return mSwipeLeftMenuView != null ? mSwipeLeftMenuView.isMenuOpen(getScrollX()) : false;
    }

    @Override
    public boolean isLeftMenuOpenNotEqual() {
        return mSwipeLeftMenuView != null ? mSwipeLeftMenuView.isMenuOpenNotEqual(getScrollX()) : false;
    }


    @Override
    public boolean isMenuOpen() {
        return isLeftMenuOpen() || isRightMenuOpen();
    }

    @Override
    public boolean isMenuOpenNotEqual() {
        return isLeftMenuOpenNotEqual() || isRightMenuOpenNotEqual();
    }

    @Override
    public boolean isRightMenuOpen() {
        return mSwipeRightMenuView != null ? mSwipeRightMenuView.isMenuOpen(getScrollX()) : false;
    }

    @Override
    public boolean isRightMenuOpenNotEqual() {
        return mSwipeRightMenuView != null ? mSwipeRightMenuView.isMenuOpenNotEqual(getScrollX()) : false;
    }

    @Override
    public void smoothCloseLeftMenu() {
        if (mSwipeLeftMenuView != null) {
            // The left menu is made current first, so the close animation uses its geometry.
            mCurrentSwipeMenuView = mSwipeLeftMenuView;
            smoothCloseMenu();
        }
    }

    @Override
    public void smoothCloseMenu(int duration) {
        if (mCurrentSwipeMenuView != null) {
            // invalidate starts computeScroll driving the animation. The listener is told at the
            // start, not when the scroll finishes.
            mCurrentSwipeMenuView.autoCloseMenu(mOverScroller, getScrollX(), duration);
            invalidate();
            if (onMenuOpenChangeListener != null) {
                onMenuOpenChangeListener.menuOpenChange(false);
            }
        }
    }

    @Override
    public void smoothCloseMenu() {
        smoothCloseMenu(mScrollerDuration);
    }

    @Override
    public void smoothCloseRightMenu() {
        if (mSwipeRightMenuView != null) {
            mCurrentSwipeMenuView = mSwipeRightMenuView;
            smoothCloseMenu();
        }
    }

    @Override
    public void smoothOpenLeftMenu(int duration) {
        if (mSwipeLeftMenuView != null) {
            mCurrentSwipeMenuView = mSwipeLeftMenuView;
            smoothOpenMenu(duration);
        }
    }

    @Override
    public void smoothOpenLeftMenu() {
        smoothOpenLeftMenu(mScrollerDuration);
    }

    @Override
    public void smoothOpenMenu(int duration) {
        // As with closing, the listener hears true when the animation starts, even if the menu was
        // already open.
        if (mCurrentSwipeMenuView != null) {
            mCurrentSwipeMenuView.autoOpenMenu(mOverScroller, getScrollX(), duration);
            invalidate();
            if (onMenuOpenChangeListener != null) {
                onMenuOpenChangeListener.menuOpenChange(true);
            }
        }
    }

    @Override
    public void smoothOpenMenu() {
        smoothOpenMenu(mScrollerDuration);
    }

    @Override
    public void smoothOpenRightMenu(int duration) {
        if (mSwipeRightMenuView != null) {
            mCurrentSwipeMenuView = mSwipeRightMenuView;
            smoothOpenMenu(duration);
        }
    }

    @Override
    public void smoothOpenRightMenu() {
        smoothOpenRightMenu(mScrollerDuration);
    }

    public void setOnMenuOpenChangeListener(OnMenuOpenChangeListener onMenuOpenChangeListener) {
        this.onMenuOpenChangeListener = onMenuOpenChangeListener;
    }

    public void setOnMenuScrollListener(OnMenuScrollListener onMenuScrollListener) {
        this.onMenuScrollListener = onMenuScrollListener;
    }

    /**
     * No range check is made. When the menu clamps scroll to its width, as the left menu does, a
     * value above 1 makes every slow release close.
     */
    public void setOpenPercent(float openPercent) {
        this.mOpenPercent = openPercent;
    }

    public void setScrollerDuration(int scrollerDuration) {
        this.mScrollerDuration = scrollerDuration;
    }

    /**
     * Receives the target state each time an open or close animation is started.
     */
    public interface OnMenuOpenChangeListener {
        void menuOpenChange(boolean isMenuOpen);
    }

    /**
     * Receives every scroll position that changed after the current menu's clamp, along with that
     * menu.
     */
    public interface OnMenuScrollListener {
        void menuScroll(SwipeMenuLayout swipeMenuLayout, SwipeMenuView menuView, int scrollX, int scrollY);
    }
}
