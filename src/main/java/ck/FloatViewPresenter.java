/*
 * Adds a PlayerFloatView to the play container once the fragment's view exists, sized from the
 * screen's pixel dimensions. The view calls back here: onShowAction restarts a five-second timer
 * that folds the controller away, onCloseAction hides the function dialog, and callBack opens the
 * default function dialog. showFloat works only in control mode.
 */
package ck;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.base.widget.PlayerFloatView;

/**
 * The play screen's float button: a tap opens the function menu; it folds away after five idle seconds.
 */
public class FloatViewPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> implements PlayerFloatView.TimeCallBack {
    public PlayerFloatView floatView;
    public int screenWidth, screenHeight;
    public CountDownTimer menuTimer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        floatView = new PlayerFloatView(mContext, screenWidth, screenHeight);
        floatView.setTimerCallBack(this);
        // -2 is WRAP_CONTENT for both width and height.
        mHostFragment.mPlayContainer.addView(floatView, new RelativeLayout.LayoutParams(-2, -2));
        // Interval equals total time, so onTick has nothing to do and onFinish fires once, five
        // seconds after start.
        menuTimer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (floatView != null) floatView.hideController();
            }
        };
    }

    public void showFloat() {
        // Does nothing before onViewCreated has built the view, or while the fragment is not in
        // control mode.
        if (floatView == null || !mHostFragment.getControlMode()) return;
        floatView.setVisibility(View.VISIBLE);
        floatView.showControllerAndFunction();
    }

    public void resetFloat() {
        if (floatView != null) floatView.setImageOff();
    }

    public void setNetworkSpeed(int speed) {
        if (floatView != null) floatView.setNetworkSpeed(speed);
    }

    @Override
    public void onCloseAction() {
        mHostFragment.hideFunctionDialog();
    }

    @Override
    public void onShowAction() {
        // Cancel then start makes the countdown begin again from five seconds at each show, so the
        // controller hides five seconds after the last show.
        if (menuTimer != null) {
            menuTimer.cancel();
            menuTimer.start();
        }
    }

    @Override
    public void callBack() {
        mHostFragment.showDefaultFunctionDialog();
    }
}
