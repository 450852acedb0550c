/*
 * A fragment that walks the user through cancelling their account in three panels, one visible at
 * a time. The int `step` picks the visible panel through updateStepVisibility. The first panel
 * sends the typed verification code to the server through the logout presenter. The commit and
 * cancel buttons move straight to the third panel or back to the first without any network call.
 * enterStepTwo shows the second panel and marks the hosting activity's result as OK.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.widget.UIUtils;
import com.baidu.bcpoem.basic.PhoneMessageUtil;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import presenter.LogoutObserver;
import presenter.LogoutPresenter;

/**
 * 注销界面
 */
public class RequestLogoutFragment extends BaseMvpFragment {
    /**
     * The numbers in these annotations are not used for lookup; the binding class finds each view
     * by its named R.id constant.
     */
    @BindView(3840)
    public LinearLayout llLogoutStep1;
    @BindView(3841)
    public LinearLayout llLogoutStep2;
    @BindView(3842)
    public LinearLayout llLogoutStep3;
    @BindView(4717)
    public TextView tvLogoutPhone;
    @BindView(4716)
    public EditText etLogoutHint;
    @BindView(4702)
    public TextView tvCountDown;
    @BindView(4002)
    public Button btNextStep1;
    @BindView(4004)
    public Button btNextStepCommit;
    @BindView(4003)
    public Button btNextStepCancle;
    @BindView(4005)
    public Button btNextStepSuccess;

    /**
     * 验证码倒计时定时器
     */
    public logout.LogoutCountDownTimer countDownTimer;
    /**
     * 手机号
     */
    public String phone;
    /**
     * 当前注销流程的步骤
     */
    public int step = 1;

    /**
     * The phone number is validated and masked later, in inflateView, not here.
     */
    public RequestLogoutFragment(String phone) {
        this.phone = phone;
    }

    @Override
    public final void endLoad() {
        throw null;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.user_fragment_logout;
    }

    @Override
    public final void inflateView(View rootView) {
        DataManager.instance().dbFetcher();

        String uniqueId = PhoneMessageUtil.getMetrics(getActivity());
        String simOperatorName = PhoneMessageUtil.getPhoneSimOperator(mContext);
        StatisticsHelper.statisticsStatInfo("RegisterActivity", new JSONObject()
                .fluentPut("metrics", uniqueId)
                .fluentPut("simOperatorInfo", simOperatorName));

        updateStepVisibility();
        // A number of 10 characters or fewer is rejected before masking, so replace(3, 7) always
        // has valid indices. For example, "13812345678" is shown as "138****5678".
        if (TextUtils.isEmpty(phone) || phone.length() <= 10) {
            ToastHelper.show("获取手机号失败");
            finishActivity();
        } else {
            StringBuilder stringBuilder = new StringBuilder(phone);
            tvLogoutPhone.setText(stringBuilder.replace(3, 7, "****").toString());
        }
        etLogoutHint.addTextChangedListener(new logout.LogoutHintWatcher(this));
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new LogoutPresenter();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 根据step设置对应的界面
     */
    public final void updateStepVisibility() {
        // Any step other than 1, 2 or 3 leaves all three panels as they were.
        switch (step) {
            case 1:
                llLogoutStep1.setVisibility(View.VISIBLE);
                llLogoutStep2.setVisibility(View.GONE);
                llLogoutStep3.setVisibility(View.GONE);
                break;
            case 2:
                llLogoutStep1.setVisibility(View.GONE);
                llLogoutStep2.setVisibility(View.VISIBLE);
                llLogoutStep3.setVisibility(View.GONE);
                break;
            case 3:
                llLogoutStep1.setVisibility(View.GONE);
                llLogoutStep2.setVisibility(View.GONE);
                llLogoutStep3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The timer may never have been created. Cancelling it stops ticks from reaching the
        // fragment after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 进入第二步
     */
    public final void enterStepTwo() {
        // The activity result is set before the panel switches to step 2.
        setActivityResult(Activity.RESULT_OK);
        step = 2;
        updateStepVisibility();
    }


    @OnClick({4002, 4004, 4003, 4005, 4702})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped here, on top of the debouncing listener the binding class
        // installs.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.next_step1) {
            // An empty code shows a toast and sends nothing.
            String logoutHint = etLogoutHint.getText().toString();
            if (TextUtils.isEmpty(logoutHint)) {
                ToastHelper.show("请输入验证码");
            } else {
                // 关闭软键盘
                UIUtils.hideActivitySoftInput(getActivity());
                // The cast relies on initPresenter returning a LogoutPresenter. The server reply
                // is handled by the LogoutObserver built around that presenter.
                LogoutPresenter logoutPresenter = (LogoutPresenter) mPresenter;
                DataManager.instance().requestLogout(logoutHint).subscribe(new LogoutObserver(logoutPresenter));
            }
        } else if (id == R.id.next_step_commit) {
            // Committing only advances the panel to step 3; no request is made here.
            step = 3;
            updateStepVisibility();
        } else if (id == R.id.next_step_cancle) {
            step = 1;
            updateStepVisibility();
        } else if (id == R.id.next_step_success) {
            finishActivity();
        } else if (id == R.id.user_count_down) {
            LogoutPresenter logoutPresenter = (LogoutPresenter) mPresenter;
            logoutPresenter.resendVerifyCode();
        }
    }

}
