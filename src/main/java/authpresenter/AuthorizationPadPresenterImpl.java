/*
 * Implements the authorization screen's presenter over DataManager calls. Reads report to
 * updateInfoSuccess or updateInfoFailed. Both grant paths share grant(), which on success reads
 * the authorization again so the screen shows the new grant. Cancelling reports to its own pair of
 * view methods. Each callback checks mView first, since the view may be gone when the answer
 * lands.
 */
package authpresenter;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.device.bean.AuthorizationInfoBean;

import authcontract.AuthorizationPadPresenter;
import io.reactivex.Observable;
import com.baidu.bcpoem.libnetwork.response.HttpResult;

/**
 * Reads a pad's authorization, grants one by code or to an account (then shows it), and cancels it.
 */
public class AuthorizationPadPresenterImpl extends AuthorizationPadPresenter {
    /**
     * Seconds in a day (86400), so grant lengths go out in seconds.
     */
    private static final int DAY_SECONDS = 24 * 3600;

    @Override
    public void getAuthorizationInfo(String instanceCode) {
        addSubscribe(DataManager.instance().queryInstanceAuthInfo(instanceCode)
                .subscribeWith(new ObjectObserver<AuthorizationInfoBean>("queryInstanceAuthInfo", AuthorizationInfoBean.class) {
                    @Override
                    public void onSuccess(AuthorizationInfoBean data) {
                        if (mView != null) mView.updateInfoSuccess(data);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.updateInfoFailed(msg);
                    }
                }));
    }

    @Override
    public void authorizeWithCode(String instanceCode, String type, int days) {
        // For example, 7 days is sent as 604800. The int product stays in range up to 24855 days.
        grant(DataManager.instance().getAuthCode(instanceCode, type, days * DAY_SECONDS), instanceCode);
    }

    @Override
    public void authorizeAccount(String instanceCode, String type, int days, String phone) {
        grant(DataManager.instance().grantAuth(instanceCode, type, days * DAY_SECONDS, phone), instanceCode);
    }

    /**
     * The answer's string is not used. Success only triggers a fresh read of the authorization for
     * instanceCode.
     */
    private void grant(Observable<HttpResult<String>> request, String instanceCode) {
        addSubscribe(request.subscribeWith(new ObjectObserver<String>("authorize", String.class) {
            @Override
            public void onSuccess(String data) {
                getAuthorizationInfo(instanceCode);
            }

            @Override
            public void onErrorCode(String msg) {
                if (mView != null) mView.updateInfoFailed(msg);
            }
        }));
    }

    @Override
    public void cancelAuth(long authorizationId) {
        addSubscribe(DataManager.instance().cancelAuth(authorizationId)
                .subscribeWith(new ObjectObserver<String>("cancelAuth", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) mView.cancelAuthSuccess();
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.cancelAuthFailed(msg);
                    }
                }));
    }
}
