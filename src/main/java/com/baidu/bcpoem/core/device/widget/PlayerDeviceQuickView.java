/*
 * Floating quick-action button that the user can drag along one docked screen edge, tap, or
 * long-press, reporting each gesture to optional listeners. The constructor inflates the layout
 * and measures the control container, and that measured size bounds every clamp. One touch
 * listener on the container drives a small mode state machine that decides whether a gesture is a
 * tap, a long-press, a drag or cancelled. All moves go through checkRawXY and then write
 * RelativeLayout margins, so the view must sit in a RelativeLayout.
 */
package com.baidu.bcpoem.core.device.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.packagesdk.R;

public class PlayerDeviceQuickView extends LinearLayout {
    /**
     * Two separate constant sets share overlapping values: TOP, BOTTOM, LEFT and RIGHT (0 to 3)
     * are docking sides held in location, while IDLE, MOVE, EXPANDED, INTERCEPT and CANCEL (0 to
     * 4) are gesture modes held in controlMode.
     */
    public static final int BOTTOM = 1;
    public static final int CANCEL = 4;
    public static final int EXPANDED = 2;
    public static final int IDLE = 0;
    public static final int INTERCEPT = 3;
    public static final int LEFT = 2;
    public static final int MOVE = 1;
    private static final int MOVE_DISTANCE_MIN = 10;
    public static final int RIGHT = 3;
    public static final int TOP = 0;
    private ImageView ivDeviceQuickCut;
    private int location;
    /**
     * Finger offset from the view's left/top margin at ACTION_DOWN. For example, leftMargin 100
     * and a down at rawX 130 give 30, so a later rawX of 200 places the left edge at 170.
     */
    private float mRawX;
    private float mRawY;
    private OnQuickViewClickListener onClickListener;
    private OnQuickViewTouchListener onTouchListener;
    public int savedLeftMargin;
    public int savedTopMargin;
    /**
     * Delay in milliseconds before a still-held press counts as a long-press.
     */
    private int longDownTime = 800;
    private int controlMode = 0;
    // Long-press callback, posted on ACTION_DOWN and cancelled on move or up.
    private final Runnable runnable = () -> {
        // Switching to IDLE is what unlocks dragging in ACTION_MOVE. It also stops the later
        // ACTION_UP from firing a click.
        controlMode = IDLE;
        if (onTouchListener != null) {
            onTouchListener.onLongDown(PlayerDeviceQuickView.this);
        }
    };
    private int screenWidth;
    private int screenHeight;
    private View floatViewQuick;
    private ViewGroup floatViewController;
    private int floatViewControlWidth;
    private int floatViewControlHeight;

    public PlayerDeviceQuickView(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    public PlayerDeviceQuickView(Context context, int screenWidth, int screenHeight) {
        super(context);
        Rlog.d("menu", screenWidth + "" + screenHeight);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        floatViewQuick = LayoutInflater.from(context).inflate(R.layout.device_view_play_quick, null);
        floatViewController = (ViewGroup) floatViewQuick.findViewById(R.id.control_container);
        // A measure with spec 0, which is UNSPECIFIED, yields the container's natural size before
        // it is attached. Those sizes set the clamping bounds.
        floatViewController.measure(0, 0);
        floatViewControlWidth = floatViewController.getMeasuredWidth();
        floatViewControlHeight = floatViewController.getMeasuredHeight();
        // Starts in INTERCEPT, so gestures begin in the tap/long-press pending state.
        controlMode = INTERCEPT;
        addView(floatViewQuick);
        init(floatViewQuick);
    }

    /**
     * Clamps a proposed top-left corner so the control stays fully on screen. For example, with
     * screenWidth 1080 and control width 120, x must lie in 0..960, so x = 1000 becomes 960 and x
     * = -5 becomes 0.
     */
    private float[] checkRawXY(float x, float y) {
        if (x < 0.0f) {
            x = 0.0f;
        }
        float width = (float) (screenWidth - floatViewControlWidth);
        if (x > width) {
            x = width;
        }
        if (y < 0.0f) {
            y = 0.0f;
        }
        float height = (float) (screenHeight - floatViewControlHeight);
        return new float[]{x, y > height ? height : y};
    }

    // Margin on the axis fixed by the docking side (right or bottom edge).
    private int getFixDirectionMargin() {
        int i;

        if (location != TOP && location != LEFT) {
            if (location == RIGHT) {
                i = screenWidth;
                i -= floatViewControlWidth;
            } else if (location == BOTTOM) {
                i = screenHeight - floatViewControlHeight;
            } else {
                return 0;
            }
            return i;
        }
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(View view) {
        ivDeviceQuickCut = view.findViewById(R.id.iv_quick_cut);
        floatViewController.setOnTouchListener((view1, motionEvent) ->
        {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The parent is assumed to be a RelativeLayout, or this cast throws.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    savedLeftMargin = layoutParams.leftMargin;
                    savedTopMargin = layoutParams.topMargin;
                    mRawX = motionEvent.getRawX() - ((float) savedLeftMargin);
                    mRawY = motionEvent.getRawY() - ((float) savedTopMargin);
                    if (onTouchListener != null) {
                        onTouchListener.onDown(PlayerDeviceQuickView.this);
                    }
                    controlMode = INTERCEPT;
                    // Cancels any long-press still pending from an earlier press before scheduling
                    // a new one, so only one can fire.
                    removeCallbacks(runnable);
                    postDelayed(runnable, (long) longDownTime);
                    Rlog.d("DeviceQuick", motionEvent.getRawX() + "");
                    Rlog.d("DeviceQuick", motionEvent.getRawY() + "");
                    break;
                case MotionEvent.ACTION_UP:
                    removeCallbacks(runnable);
                    // A finished drag returns to IDLE. A press that never became a long-press or a
                    // drag is still INTERCEPT and may become a click below.
                    if (controlMode == MOVE) {
                        controlMode = IDLE;
                    }
                    if (onTouchListener != null) {
                        onTouchListener.onUp(PlayerDeviceQuickView.this);
                    }
                    // A tap requires that the long-press did not fire, that the 50-pixel cancel
                    // did not happen, and that the finger ended within 10 pixels of where it went
                    // down.
                    if (controlMode == INTERCEPT && !isNeedUpdateViewPosition(mRawX, motionEvent.getRawX() - ((float) savedLeftMargin), mRawY, motionEvent.getRawY() - ((float) savedTopMargin)) && onClickListener != null) {
                        onClickListener.onClick(PlayerDeviceQuickView.this);
                    }
                    Rlog.d("DeviceQuick", motionEvent.getRawX() + "");
                    Rlog.d("DeviceQuick", motionEvent.getRawY() + "");
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moving more than 50 pixels before the long-press fires cancels the gesture.
                    // CANCEL then blocks both dragging and the click until the next ACTION_DOWN.
                    if (controlMode == INTERCEPT && (Math.abs((motionEvent.getRawX() - ((float) savedLeftMargin)) - mRawX) > 50.0f || Math.abs((motionEvent.getRawY() - ((float) savedTopMargin)) - mRawY) > 50.0f)) {
                        removeCallbacks(runnable);
                        controlMode = CANCEL;
                    }
                    // Dragging only happens after a long-press (IDLE) or during an ongoing drag
                    // (MOVE), and only once the finger is more than 10 pixels from its down point.
                    if ((controlMode == IDLE || controlMode == MOVE) && isNeedUpdateViewPosition(mRawX, motionEvent.getRawX() - ((float) savedLeftMargin), mRawY, motionEvent.getRawY() - ((float) savedTopMargin))) {
                        controlMode = MOVE;
                        // Only the coordinate along the docked edge follows the finger. The other
                        // is pinned to that edge, for example y = screenHeight minus control
                        // height when docked at BOTTOM.
                        if (location == TOP) {
                            moveViewWithFingerAndCallback(this, motionEvent.getRawX() - mRawX, 0.0f);
                        } else if (location == BOTTOM) {
                            moveViewWithFingerAndCallback(this, motionEvent.getRawX() - mRawX, (float) (screenHeight - floatViewControlHeight));
                        } else if (location == LEFT) {
                            moveViewWithFingerAndCallback(this, 0.0f, motionEvent.getRawY() - mRawY);
                        } else if (location == RIGHT) {
                            moveViewWithFingerAndCallback(this, (float) (screenWidth - floatViewControlWidth), motionEvent.getRawY() - mRawY);
                        }
                        Rlog.d("DeviceQuick", motionEvent.getRawX() + "");
                        Rlog.d("DeviceQuick", motionEvent.getRawY() + "");
                        break;
                    }
            }
            return true;
        });
    }

    /**
     * True when either axis has moved strictly more than MOVE_DISTANCE_MIN pixels, so a 10-pixel
     * move does not count.
     */
    private boolean isNeedUpdateViewPosition(float downX, float x, float downY, float y) {
        return Math.abs(x - downX) > MOVE_DISTANCE_MIN || Math.abs(y - downY) > MOVE_DISTANCE_MIN;
    }

    private void moveViewWithFinger(View view, float x, float y) {
        // Does nothing while the mode is EXPANDED, so no positioning call moves the view in that
        // state.
        if (controlMode != EXPANDED) {
            float[] finalRawXY = checkRawXY(x, y);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = (int) finalRawXY[0];
            layoutParams.topMargin = (int) finalRawXY[1];
            view.setLayoutParams(layoutParams);
        }
    }

    private void moveViewWithFingerAndCallback(View view, float x, float y) {
        if (controlMode != EXPANDED) {
            float[] finalRawXY = checkRawXY(x, y);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = (int) finalRawXY[0];
            layoutParams.topMargin = (int) finalRawXY[1];
            view.setLayoutParams(layoutParams);
            if (onTouchListener != null) {
                // The listener receives the unclamped coordinates, which may differ from the
                // margins actually applied.
                onTouchListener.onMoving(this, x, y);
            }
        }
    }

    public int getLocation() {
        return location;
    }

    /**
     * Returns the offset along the free axis: leftMargin when docked TOP or BOTTOM, topMargin when
     * docked LEFT or RIGHT, otherwise 0.
     */
    public int getPosition() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (!(location == TOP || location == BOTTOM)) {
            if (location == LEFT || location == RIGHT) {
                return layoutParams.topMargin;
            }
            return 0;
        }
        return layoutParams.leftMargin;
    }

    /**
     * Re-pins the view to its docking edge and keeps its offset along the free axis. Call it after
     * screen size or location changes so the fixed margin matches the new bounds.
     */
    public void refreshFixDirectionMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (location == TOP || location == BOTTOM) {
            moveViewWithFinger(this, (float) layoutParams.leftMargin, getFixDirectionMargin());
        } else if (location == LEFT || location == RIGHT) {
            moveViewWithFinger(this, getFixDirectionMargin(), (float) layoutParams.topMargin);
        }
    }

    /**
     * Places the view midway along its docked edge, pinned to that edge's fixed margin.
     */
    public void resetPosition() {
        if (location == TOP || location == BOTTOM) {
            moveViewWithFinger(this, (screenWidth - floatViewControlHeight) / 2.0f, getFixDirectionMargin());
        } else if (location == LEFT || location == RIGHT) {
            moveViewWithFinger(this, getFixDirectionMargin(), (screenHeight - floatViewControlHeight) / 2.0f);
        }
    }

    public void setFloatViewControlWidthAndHeight(int widthDp, int heightDp) {
        // These pixel sizes replace the measured ones, so later clamping uses the new size.
        floatViewControlWidth = DpToPxUtil.dip2px(getContext(), widthDp);
        floatViewControlHeight = DpToPxUtil.dip2px(getContext(), heightDp);
        // The controller is null when the one-argument constructor was used. In that case the
        // image is never looked up either, so both resizes are skipped.
        if (floatViewController != null) {
            ViewGroup.LayoutParams layoutParams = ivDeviceQuickCut.getLayoutParams();
            layoutParams.width = floatViewControlWidth;
            layoutParams.height = floatViewControlHeight;
            ivDeviceQuickCut.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = floatViewController.getLayoutParams();
            layoutParams2.width = floatViewControlWidth;
            layoutParams2.height = floatViewControlHeight;
            floatViewController.setLayoutParams(layoutParams2);
        }
    }

    public void setImageResource(int resId) {
        ivDeviceQuickCut.setImageResource(resId);
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setLongDownTime(int longDownTime) {
        this.longDownTime = longDownTime;
    }

    public void setOnQuickViewClickListener(OnQuickViewClickListener listener) {
        onClickListener = listener;
    }

    public void setOnQuickViewTouchListener(OnQuickViewTouchListener listener) {
        onTouchListener = listener;
    }

    public void setOpacity() {
        if (getAlpha() < 1.0f) {
            setAlpha(1.0f);
        }
    }

    /**
     * Sets the offset along the free axis and pins the other axis to the docking edge. The result
     * passes through the same clamping as a drag.
     */
    public void setPosition(float position) {
        if (location == TOP || location == BOTTOM) {
            moveViewWithFinger(this, position, getFixDirectionMargin());
        } else if (location == LEFT || location == RIGHT) {
            moveViewWithFinger(this, getFixDirectionMargin(), position);
        }
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setTransparency() {
        setAlpha(0.4f);
    }

    public interface OnQuickViewClickListener {
        void onClick(PlayerDeviceQuickView view);
    }

    public interface OnQuickViewTouchListener {
        void onDown(PlayerDeviceQuickView view);

        void onLongDown(PlayerDeviceQuickView view);

        void onMoving(PlayerDeviceQuickView view, float x, float y);

        void onUp(PlayerDeviceQuickView view);
    }
}
