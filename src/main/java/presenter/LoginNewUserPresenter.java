package presenter;

import com.baidu.bcpoem.basic.bean.AccessTokenBean;
import com.baidu.bcpoem.basic.bean.LoginRequestBean;
import com.baidu.bcpoem.basic.bean.UserInfo;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.user.helper.NewMachineLoginVerifyPage;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import login.LoginPresenter;

/**
 * Signs in with phone and password: the token from account-login is kept by DataManager, then the
 * signed-in user is read and handed to the page. A login from a device new to the account is
 * verified by SMS on NewMachineLoginVerifyPage first.
 */
public class LoginNewUserPresenter extends LoginPresenter {

    @Override
    public void login(LoginRequestBean loginRequestBean) {
        addSubscribe(DataManager.instance().checkLogin(loginRequestBean, true)
                .subscribeWith(new ObjectObserver<AccessTokenBean>("checkLogin", AccessTokenBean.class) {
                    @Override
                    public void onSuccess(AccessTokenBean token) {
                        onLoginToken(token);
                    }

                    @Override
                    public void onErrorCode(int code, String errorMsg) {
                        if (code == NewMachineLoginVerifyPage.NEW_MACHINE_LOGIN && mView != null && mView.getActivity() != null) {
                            mView.dismissLoadingDialog();
                            new NewMachineLoginVerifyPage(LoginNewUserPresenter.this, loginRequestBean).show(mView.getActivity());
                        } else {
                            loginFailed(errorMsg);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        loginFailed(errorMsg);
                    }
                }));
    }

    /** A login's token, by password or by the new-device SMS code: kept, then the user is read. */
    public void onLoginToken(AccessTokenBean token) {
        if (mView == null) {
            return;
        }
        DataManager.instance().setToken(mContext, token);
        getLoginUser();
    }

    public void getLoginUser() {
        addSubscribe(DataManager.instance().getUserInfo()
                .subscribeWith(new ObjectObserver<UserInfo>("getUserInfo", UserInfo.class) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (mView != null) {
                            mView.onLoginSuccess(userInfo);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        loginFailed(errorMsg);
                    }
                }));
    }

    public void loginFailed(String msg) {
        if (mView == null) {
            return;
        }
        ToastHelper.show(msg);
        mView.dismissLoadingDialog();
    }
}
