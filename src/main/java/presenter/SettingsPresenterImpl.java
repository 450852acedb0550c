/*
 * Asks the server to sign the user out. A normal success and a "logged out" answer both lead to
 * the view's logoutSuccess, so the screen goes on to clear its local state either way. Other
 * errors only show a toast.
 */
package presenter;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import contract.SettingsView;
import mvp.SettingsPresenter;

/**
 * Signs the user out on the server; the settings screen then clears what it keeps locally.
 */
public class SettingsPresenterImpl extends AbsPresenter<SettingsView> implements SettingsPresenter {

    @Override
    public void logout() {
        addSubscribe(DataManager.instance().accountLogout().subscribeWith(new ObjectObserver<String>("accountLogout") {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.logoutSuccess();
                }
            }

            @Override
            public void onLoginOut(String msg) {
                if (mView != null) {
                    mView.logoutSuccess();
                }
            }

            @Override
            public void onErrorCode(String errorMessage) {
                // The toast is shown even when the view has gone, since it does not use mView.
                ToastHelper.show(errorMessage);
            }
        }));
    }
}
