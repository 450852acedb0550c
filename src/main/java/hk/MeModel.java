/*
 * Runs two requests for MePresenter's screen, each registered with addSubscribe: the user's info,
 * shown through showUserInfo, and the customer-service contact, passed to openContact. Each
 * delivers only while the presenter and its host are alive. A rejected session during the
 * user-info load clears the stored user and token and opens login through
 * ActivationHelper.handleLoginOut.
 */
package hk;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.basic.bean.UserInfo;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.common.bean.ContactInfo;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import helper.ActivationHelper;

public class MeModel extends BaseFragBizModel<MePresenter> {

    public void getUserInfo() {
        addSubscribe(DataManager.instance().getUserInfo()
                .subscribeWith(new ObjectObserver<UserInfo>("getUserInfo", UserInfo.class) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (mPresenter != null && mPresenter.isHostSurvival()) {
                            mPresenter.showUserInfo(userInfo);
                        }
                    }

                    @Override
                    public void onLoginOut(String msg) {
                        ToastHelper.show(msg);
                        ActivationHelper.handleLoginOut(mContext);
                    }

                    // Other errors of the user-info load are dropped without a toast, unlike the
                    // contact request, which shows its error.
                    @Override
                    public void onErrorCode(String errorMessage) {
                    }
                }));
    }

    public void getCustomerConfig() {
        addSubscribe(DataManager.instance().getCustomerConfig()
                .subscribeWith(new ObjectObserver<ContactInfo>("getCustomerConfig", ContactInfo.class) {
                    @Override
                    public void onSuccess(ContactInfo contactInfo) {
                        if (mPresenter != null && mPresenter.isHostSurvival()) {
                            // Nothing is cached here: each call of getCustomerConfig asks the
                            // server again and, on success, calls openContact again.
                            mPresenter.openContact(contactInfo);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMessage) {
                        ToastHelper.show(errorMessage);
                    }
                }));
    }
}
