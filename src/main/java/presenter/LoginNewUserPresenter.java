package presenter;

import com.baidu.bcpoem.basic.bean.AccessTokenBean;
import com.baidu.bcpoem.basic.bean.LoginRequestBean;
import com.baidu.bcpoem.basic.bean.UserInfo;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import login.LoginPresenter;

/**
 * Signs in with phone and password: the token from account-login is kept by DataManager, then the
 * signed-in user is read and handed to the page.
 */
public class LoginNewUserPresenter extends LoginPresenter {

    @Override
    public void login(LoginRequestBean loginRequestBean) {
        addSubscribe(DataManager.instance().checkLogin(loginRequestBean, true)
                .subscribeWith(new ObjectObserver<AccessTokenBean>("checkLogin", AccessTokenBean.class) {
                    @Override
                    public void onSuccess(AccessTokenBean token) {
                        if (mView == null) {
                            return;
                        }
                        DataManager.instance().setToken(mContext, token);
                        getLoginUser();
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        loginFailed(errorMsg);
                    }
                }));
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
