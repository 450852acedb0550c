/*
 * Shows a draggable floating button that sits on a RelativeLayout and snaps to the nearest screen
 * edge when released. The main constructor inflates the menu layout and measures its controller.
 * That measured size and the screen size bound every drag and snap. A single touch listener on the
 * image drives everything: ACTION_DOWN records the start position, ACTION_MOVE drags the view by
 * changing its margins, and ACTION_UP either snaps it to an edge or, for a tap, toggles between
 * expanded and hidden. The controlMode field is shared by these steps and decides whether a drag
 * is followed and which way a tap toggles; TimeCallBack reports each change.
 */
package com.baidu.bcpoem.base.widget;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.packagesdk.R;

import org.jetbrains.annotations.Nullable;

public class PlayerFloatView extends LinearLayout {
    /**
     * Distance in pixels from an edge within which moveViewWithFinger pins the view onto that
     * edge. For example, a left position of 7 becomes 0.
     */
    private static final int HOLD_TIME = 10;
    /**
     * A gesture counts as a drag only if the finger travels more than 20 px on either axis from
     * where it went down. Anything less at release is handled as a tap.
     */
    private static final int MOVE_DISTANCE_MIN = 20;
    private TimeCallBack callBack;

    public enum MegneticGravity {
        LEFT, RIGHT, TOP, BOTTOM, NONE
    }

    public enum Direction {
        LEFT, RIGHT
    }

    /**
     * Starts as MOVE in the main constructor. Drags are followed only in IDLE or MOVE. A tap in
     * EXPANDED or IDLE closes the controller, and a tap in MOVE or HIDE expands it.
     */
    private ControlMode controlMode;

    public enum ControlMode {
        HIDE, IDLE, MOVE, EXPANDED
    }

    /**
     * Rewritten by each snapping release to the edge the view was pinned to, then read back
     * through getAlignWindow.
     */
    private int alignWindow = 3;// 1 上, 2 下, 3 左, 4 右
    private View floatView;
    private int screenWidth;
    private int screenHeight;
    private ImageView imageViewOption;
    private View floatViewGlobal;
    private ViewGroup floatViewController;
    /**
     * Measured once in the constructor and used as the view's size in every bound and snap
     * calculation.
     */
    private int floatViewControlWidth;
    private int floatViewControlHeight;
    /**
     * Offset of the finger inside the view at ACTION_DOWN. During a drag the new left margin is
     * rawX minus this offset, so the view stays under the finger instead of jumping to it.
     */
    private float mRawX;
    private float mRawY;

    public int getAlignWindow() {
        return alignWindow;
    }

    public int getFloatViewControlHeight() {
        return floatViewControlHeight;
    }

    public int getFloatViewControlWidth() {
        return floatViewControlWidth;
    }

    public void setAlignWindow(int alignWindow) {
        this.alignWindow = alignWindow;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Only records HIDE. No view visibility is changed here; the mode steers how the next tap and
     * drag are treated.
     */
    public void hideController() {
        controlMode = ControlMode.HIDE;
    }

    /**
     * 隐藏控制条，移动状态下的控制条不隐藏
     */
    public void setImageOff() {
        if (controlMode != ControlMode.MOVE) {
            hideController();
        }
    }

    /**
     * Needs the (Context, int, int) constructor, because only that path assigns imageViewOption.
     */
    public void setViewImage(int drawId) {
        imageViewOption.setImageResource(drawId);
    }

    @SuppressLint("InflateParams")
    public PlayerFloatView(Context context, int w, int h) {
        super(context);
        floatView = this;
        Rlog.d("menu", "w:" + w + ";h" + h);
        screenWidth = w;
        screenHeight = h;
        // The layout is inflated without a parent and added to this LinearLayout afterwards; the
        // controller and close image are looked up inside it.
        floatViewGlobal = LayoutInflater.from(context).inflate(R.layout.base_play_view_float_menu, null);
        floatViewController = (ViewGroup) floatViewGlobal.findViewById(R.id.control_container);
        // measure(0, 0) passes UNSPECIFIED specs, so the controller reports the size it wants even
        // before it is attached. The drag and snap bounds depend on this size.
        floatViewController.measure(0, 0);
        floatViewControlWidth = floatViewController.getMeasuredWidth();
        floatViewControlHeight = floatViewController.getMeasuredHeight();
        controlMode = ControlMode.MOVE;
        addView(floatViewGlobal);
        init(floatViewGlobal);
    }

    public void setTimerCallBack(TimeCallBack callBack) {
        this.callBack = callBack;
    }

    public interface TimeCallBack {
        void onCloseAction();

        void onShowAction();

        void callBack();
    }

    /**
     * Tap-to-close path. The listener is told first, then the mode drops to HIDE.
     */
    private void closeControllerAndFunction() {
        if (callBack != null) {
            callBack.onCloseAction();
        }
        hideController();
    }

    /**
     * These constructors neither inflate nor call init. As a result imageViewOption stays null and
     * no touch handling is installed; setNetworkSpeed checks for that, setViewImage does not.
     */
    public PlayerFloatView(Context context) {
        super(context);
    }

    public PlayerFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Margins captured at ACTION_DOWN. The drag threshold is measured against them, so it compares
     * each position with the start of the gesture, not with the previous move.
     */
    int savedLeftMargin, savedTopMargin;

    private void init(View global_view) {
        imageViewOption = (ImageView) global_view.findViewById(R.id.imageView_close);
        imageViewOption.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The parent's params are cast to RelativeLayout.LayoutParams, so the view
                    // must be placed in a RelativeLayout. leftMargin and topMargin act as its
                    // on-screen position.
                    RelativeLayout.LayoutParams wmlp = (RelativeLayout.LayoutParams) floatView.getLayoutParams();
                    savedLeftMargin = wmlp.leftMargin;
                    savedTopMargin = wmlp.topMargin;
                    mRawX = event.getRawX() - savedLeftMargin;
                    mRawY = event.getRawY() - savedTopMargin;

                    Rlog.d("menu", "按下rawX:" + event.getRawX());
                    Rlog.d("menu", "按下rawY:" + event.getRawY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (controlMode == ControlMode.IDLE || controlMode == ControlMode.MOVE) {
                        // Both sides of the check subtract the same saved margins, so this tests
                        // the finger's travel since ACTION_DOWN against MOVE_DISTANCE_MIN.
                        if (isNeedUpdateViewPosition(mRawX, event.getRawX() - savedLeftMargin, mRawY, event.getRawY() - savedTopMargin)) {
                            Rlog.d("menu", "11移动rawX:" + event.getRawX());
                            Rlog.d("menu", "11移动rawY:" + event.getRawY());

                            // New top-left is the raw finger position minus the offset captured at
                            // ACTION_DOWN.
                            moveViewWithFinger(floatView, event.getRawX() - mRawX, event.getRawY() - mRawY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    /*获取View原来坐标判断是否更新UI*/
                    if (isNeedUpdateViewPosition(mRawX, event.getRawX() - savedLeftMargin, mRawY, event.getRawY() - savedTopMargin)) {
                        if (controlMode == ControlMode.MOVE) {
                            controlMode = ControlMode.IDLE;
                        }
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatView.getLayoutParams();
                        // max_top_float is the gap between the view's bottom and the screen's
                        // bottom edge; max_left_flaot is the gap to the right edge. For a
                        // 1080x1920 screen, a 100x100 view at left 200, top 900 gives 920 and 780.
                        int max_top_float = (screenHeight) - floatViewControlHeight - layoutParams.topMargin;
                        int max_left_flaot = (screenWidth) - floatViewControlWidth - layoutParams.leftMargin;
                        // Pins the view to whichever edge is closest. With the numbers above: the
                        // view is in the left half, 900 <= 920 and 200 <= 900, so leftMargin
                        // becomes 0 and alignWindow 3.
                        if (layoutParams.leftMargin <= screenWidth / 2) {
                            if (layoutParams.topMargin <= max_top_float) {
                                if (layoutParams.leftMargin <= layoutParams.topMargin) {
                                    layoutParams.leftMargin = 0;
                                    alignWindow = 3;
                                    Rlog.d("menu", "alignwindow0");
                                } else {
                                    Rlog.d("menu", "alignwindow1");
                                    alignWindow = 1;
                                    layoutParams.topMargin = 0;
                                }
                            } else {
                                if (layoutParams.leftMargin <= max_top_float) {
                                    layoutParams.leftMargin = 0;
                                    alignWindow = 3;
                                    Rlog.d("menu", "alignwindow2");
                                    Rlog.d("menu", "leftMargin:" + layoutParams.leftMargin);
                                } else {
                                    layoutParams.topMargin = screenHeight - floatViewControlHeight;
                                    alignWindow = 2;
                                    Rlog.d("menu", "alignwindow3");
                                    Rlog.d("menu", "topMargin:" + layoutParams.topMargin);
                                }
                            }
                        } else {
                            if (layoutParams.topMargin <= max_top_float) {
                                if (max_left_flaot <= layoutParams.topMargin) {
                                    layoutParams.leftMargin = screenWidth - floatViewControlWidth;
                                    alignWindow = 4;
                                    Rlog.d("menu", "alignwindow4");
                                    Rlog.d("menu", "1leftMargin:" + layoutParams.leftMargin);
                                } else {
                                    Rlog.d("menu", "alignwindow5");
                                    alignWindow = 1;
                                    layoutParams.topMargin = 0;
                                    Rlog.d("menu", "2topMargin:" + layoutParams.topMargin);
                                }
                            } else {
                                if (max_left_flaot <= max_top_float) {
                                    layoutParams.leftMargin = screenWidth - floatViewControlWidth;
                                    alignWindow = 4;
                                    Rlog.d("menu", "alignwindow6");
                                    Rlog.d("menu", "3leftMargin:" + layoutParams.leftMargin);
                                    Rlog.d("menu", "3screenWidth:" + screenWidth);
                                    Rlog.d("menu", "3floatView_control_width:" + floatViewControlWidth);
                                } else {
                                    Rlog.d("menu", "alignwindow7");
                                    layoutParams.topMargin = screenHeight - floatViewControlHeight;
                                    alignWindow = 2;
                                    Rlog.d("menu", "4topMargin:" + layoutParams.topMargin);
                                }
                            }
                        }

                        Rlog.d("menu", "11移动rawX:" + event.getRawX());
                        Rlog.d("menu", "11移动rawY:" + event.getRawY());
                        controlMode = ControlMode.MOVE;
                        // Reassigning the params re-lays the view out at its snapped position; the
                        // listener is then notified through callBack.
                        floatView.setLayoutParams(layoutParams);

                        if (callBack != null) {
                            callBack.callBack();
                        }
                    } else {
                        // A rapid second tap is swallowed but still consumed, so the mode does not
                        // flip twice.
                        if (ClickUtil.isFastDoubleClick()) {
                            return true;
                        }
                        if (controlMode == ControlMode.EXPANDED || controlMode == ControlMode.IDLE) {
                            closeControllerAndFunction();
                        } else {
                            showControllerAndFunction();
                        }
                    }
                    break;
                default:
                    break;
                }
                // Every event is consumed so that the view keeps receiving the MOVE and UP events
                // that follow DOWN.
                return true;
            }
        });

    }

    /**
     * True when either axis moves more than MOVE_DISTANCE_MIN. For example, dx 15 and dy 25
     * returns true, while dx 15 and dy 20 returns false.
     */
    private boolean isNeedUpdateViewPosition(float oldX, float x, float oldY, float y) {
        if (Math.abs(x - oldX) > MOVE_DISTANCE_MIN
            || Math.abs(y - oldY) > MOVE_DISTANCE_MIN) {
            return true;
        }
        return false;
    }

    private void moveViewWithFinger(View v, float beforeMoveX, float beforeMoveY) {
        float afterMoveX, afterMoveY;
        if (controlMode == ControlMode.EXPANDED) {
            return;
        }
        // A position that would put any part of the view off screen is ignored rather than
        // clamped, so the view stays at its last accepted place until the finger comes back in
        // range.
        if (beforeMoveX < 0f
            || beforeMoveX > (screenWidth - floatViewControlWidth)
            || beforeMoveY < 0f
            || beforeMoveY > (screenHeight - floatViewControlHeight)) {
            return;
        }
        afterMoveX = beforeMoveX;
        afterMoveY = beforeMoveY;
        // Edge pinning within HOLD_TIME. On a 1080-wide screen with a 100-wide view, x = 975
        // exceeds 970 and becomes 980, and x = 7 becomes 0.
        if (beforeMoveX < HOLD_TIME) {
            afterMoveX = 0;
        }
        if (afterMoveX > (screenWidth - floatViewControlWidth) - HOLD_TIME) {
            afterMoveX = screenWidth - floatViewControlWidth;
        }
        if (beforeMoveY < HOLD_TIME) {
            afterMoveY = 0;
        }
        if (afterMoveY > (screenHeight - floatViewControlHeight) - HOLD_TIME) {
            afterMoveY = screenHeight - floatViewControlHeight;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        layoutParams.leftMargin = (int) (afterMoveX);
        layoutParams.topMargin = (int) (afterMoveY);
        // Any accepted drag puts the mode back to MOVE, which keeps later move events being
        // followed.
        controlMode = ControlMode.MOVE;
        v.setLayoutParams(layoutParams);
    }

    /**
     * Marks the controller as expanded, which also blocks dragging, then reports both the show and
     * the generic change to the listener.
     */
    public void showControllerAndFunction() {
        controlMode = ControlMode.EXPANDED;
        if (callBack != null) {
            callBack.onShowAction();
            callBack.callBack();
        }
    }

    /**
     * Picks one of three icon levels by flow: 60 or less, 61 to 150, or above 150. The Wi-Fi
     * variant is used when AbstractNetworkHelper reports Wi-Fi; for example, flow 100 on Wi-Fi
     * selects base_button_network_wifi2.
     */
    public void setNetworkSpeed(int flow) {
        if (imageViewOption == null) {
            return;
        }
        boolean isWifi = AbstractNetworkHelper.isWifi(getContext());
        if (flow <= 60) {
            if (isWifi) {
                imageViewOption.setImageResource(R.drawable.base_button_network_wifi1);
            } else {
                imageViewOption.setImageResource(R.drawable.base_button_network_flow1);
            }
        } else if (flow <= 150) {
            if (isWifi) {
                imageViewOption.setImageResource(R.drawable.base_button_network_wifi2);
            } else {
                imageViewOption.setImageResource(R.drawable.base_button_network_flow2);
            }
        } else {
            if (isWifi) {
                imageViewOption.setImageResource(R.drawable.base_button_network_wifi3);
            } else {
                imageViewOption.setImageResource(R.drawable.base_button_network_flow3);
            }
        }
    }
}
