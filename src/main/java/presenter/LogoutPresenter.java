/*
 * Sends the account-deletion SMS code and then starts a countdown. The view's countDownTimer field
 * works as the "code already sent" mark: a resend does nothing while that field is non-null, and
 * the field is set only after the server confirms the send. onLogoutAccepted moves the view to its
 * second step.
 */
package presenter;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.user.view.impl.RequestLogoutFragment;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import logout.LogoutCountDownTimer;

/**
 * Account deletion: asks for the verification code, then counts down before it may be asked for
 * again.
 */
public class LogoutPresenter extends AbsPresenter<RequestLogoutFragment> {

    public void resendVerifyCode() {
        // Skipping the call while a countdown exists means that repeated taps during the countdown
        // send no extra SMS.
        if (mView == null || mView.countDownTimer != null) {
            return;
        }
        addSubscribe(DataManager.instance().logoutSendSMS()
                .subscribeWith(new ObjectObserver<String>("logoutSendSMS", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView == null) {
                            return;
                        }
                        ToastHelper.show("验证码已发送");
                        // The timer is created only on success, so a failed send leaves
                        // countDownTimer null and the user can try again at once.
                        mView.countDownTimer = new LogoutCountDownTimer(mView);
                        mView.countDownTimer.start();
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        ToastHelper.show(errorMsg);
                    }
                }));
    }

    public void onLogoutAccepted() {
        if (mView != null) {
            mView.enterStepTwo();
        }
    }
}
