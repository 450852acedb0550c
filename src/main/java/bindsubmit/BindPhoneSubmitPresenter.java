/*
 * Submits the phone binding. It reads the code from the code field, and if it is not blank it
 * sends a register request with the merchant and client ids and the activity's phone number and
 * password. On success it stores the phone in the global holder and in shared preferences, sets
 * RESULT_OK and closes the screen. On error it shows the server's message. Requests are kept in a
 * CompositeDisposable that is cleared on destroy.
 */
package bindsubmit;

import android.app.Activity;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.core.user.activity.BindPhoneActivity;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Binds the phone with the password and the SMS code; the bound phone is kept and the screen
 * returns RESULT_OK.
 */
public class BindPhoneSubmitPresenter extends BaseActBizPresenter<BindPhoneActivity, BaseActBizModel> {
    public CompositeDisposable disposables = new CompositeDisposable();

    public void onConfirmClicked() {
        BindPhoneActivity activity = mHostActivity;
        // The trimmed code is stored on the activity, so a code of only spaces counts as empty.
        activity.mVerificationCode = activity.mVcivCode.getText().toString().trim();
        if (activity.mVerificationCode.isEmpty()) {
            ToastHelper.show("请输入验证码");
            return;
        }
        activity.startLoad("正在绑定");
        // The phone number and password are read from activity fields that must already be set by
        // the time confirm is tapped.
        disposables.add(DataManager.instance().register(AppBuildConfig.merchantId, AppBuildConfig.clientId,
                activity.mPhoneNum, activity.mPassword, activity.mVerificationCode)
                .subscribeWith(new ObjectObserver<String>("register", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        // The screen may be gone when the reply arrives; then nothing is touched.
                        if (!isHostSurvival()) {
                            return;
                        }
                        activity.stopProgress();
                        // The bound phone is kept in memory and in preferences under
                        // userBindPhone, so it is still there after a restart.
                        UserGlobalDataHolder.instance().setUserBindPhone(activity.mPhoneNum);
                        CCSPUtil.put(activity, "userBindPhone", activity.mPhoneNum);
                        ToastHelper.show("绑定成功");
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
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

    @Override
    public void onDestroy() {
        // clear disposes the pending request, so its callbacks do not run after the presenter is
        // destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
