/*
 * Drives BindPhoneActivity's phone step and its SMS code timer. onNextClicked checks the phone and
 * password, stores them on the activity, and calls sendCode. A successful send switches the
 * activity to the code page and starts a 60-second countdown, during which the resend label is
 * disabled. onCountDownClicked resends only after the countdown has ended, to the phone stored
 * earlier.
 */
package bindcode;

import android.os.CountDownTimer;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.user.activity.BindPhoneActivity;
import com.baidu.bcpoem.libcommon.commonutil.StringHelper;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The phone page's checks and the SMS code: sent on "next", then 60 seconds before it may be sent
 * again.
 */
public class BindPhoneCodePresenter extends BaseActBizPresenter<BindPhoneActivity, BaseActBizModel> {
    public CountDownTimer countDownTimer;
    /**
     * True while the countdown runs; only initState sets it.
     */
    public boolean counting;
    public CompositeDisposable disposables = new CompositeDisposable();

    public void initState(boolean counting) {
        this.counting = counting;
        // The resend label is clickable only while no countdown runs.
        mHostActivity.mTvCountDown.setEnabled(!counting);
        if (!counting) {
            mHostActivity.mTvCountDown.setText("重新获取");
        }
    }

    public void onNextClicked() {
        BindPhoneActivity activity = mHostActivity;
        String phone = activity.mEtPhoneNum.getText().toString().trim();
        String password = activity.mEtPassword.getText().toString();
        // Only the length of the trimmed text is checked, so any 11 characters pass and inner
        // spaces count.
        if (phone.length() != 11) {
            ToastHelper.show("请输入正确的手机号");
        } else if (password.isEmpty()) {
            ToastHelper.show(activity.getString(R.string.user_must_fill_in_password));
        } else if (!StringHelper.checkPassWordNO(password)) {
            ToastHelper.show(activity.getString(R.string.user_check_password_number));
        } else {
            // sendCode reads these stored values, so it depends on this step having run first.
            activity.mPhoneNum = phone;
            activity.mPassword = password;
            sendCode();
        }
    }

    public void onCountDownClicked() {
        if (!counting) {
            // A resend uses the number stored by onNextClicked.
            sendCode();
        }
    }

    public void sendCode() {
        BindPhoneActivity activity = mHostActivity;
        activity.startLoad("正在发送验证码");
        disposables.add(DataManager.instance().registerSendSMS(AppBuildConfig.merchantId, activity.mPhoneNum)
                .subscribeWith(new ObjectObserver<String>("registerSendSMS", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (!isHostSurvival()) {
                            return;
                        }
                        // On success the spinner closes and the activity moves to the code page. A
                        // failed send keeps the phone page and shows the server's message.
                        activity.stopProgress();
                        activity.isShowPhoneNumPager(false);
                        activity.mTvSmsPrompt.setText("验证码已发送至 " + activity.mPhoneNum);
                        startCountDown();
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (isHostSurvival()) {
                            activity.stopProgress();
                            ToastHelper.show(errorMsg);
                        }
                    }
                }));
    }

    public void startCountDown() {
        // Any previous timer is cancelled first, so two timers never tick into the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        initState(true);
        // Runs 60 seconds in 1-second ticks, and the label shows whole seconds left: 42700 ms left
        // shows 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mHostActivity.mTvCountDown.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Re-enables the label and restores its resend text.
                initState(false);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // The timer is stopped and pending sends are dropped before the activity goes, so ticks
        // and answers stop reaching its views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        disposables.clear();
        super.onDestroy();
    }
}
