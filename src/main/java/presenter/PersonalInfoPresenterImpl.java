/*
 * Makes the personal info page's two requests: reading the user and cancelling a pending account
 * deletion. Each answer is routed to its own view callback, and a "logged out" answer to the user
 * read gets a callback of its own. Every callback checks mView, because answers can arrive after
 * the page is gone.
 */
package presenter;

import com.baidu.bcpoem.basic.bean.UserInfo;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;

import contract.PersonalInfoPresenter;

/**
 * Reads the signed-in user for the personal info page and cancels a pending account deletion.
 */
public class PersonalInfoPresenterImpl extends PersonalInfoPresenter {

    @Override
    public void getUserInfo() {
        addSubscribe(DataManager.instance().getUserInfo()
                .subscribeWith(new ObjectObserver<UserInfo>("getUserInfo", UserInfo.class) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A null userInfo is dropped: neither success nor failure reaches the
                        // view, so it keeps showing its previous state.
                        if (mView != null && userInfo != null) {
                            mView.getUserInfoSuccess(userInfo);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) {
                            mView.getUserInfoFail(errorMsg);
                        }
                    }

                    @Override
                    public void onLoginOut(String msg) {
                        if (mView != null) {
                            mView.getUserInfoLoginOut(msg);
                        }
                    }
                }));
    }

    @Override
    public void cancelLogout() {
        addSubscribe(DataManager.instance().requestCancleLogout()
                .subscribeWith(new ObjectObserver<String>("requestCancleLogout", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        // The server's data is ignored; the view always gets the same fixed
                        // message.
                        if (mView != null) {
                            mView.cancleLogoutSuccess("已取消注销");
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) {
                            // The server's error text reaches the view unchanged.
                            mView.cancleLogoutFail(errorMsg);
                        }
                    }
                }));
    }
}
