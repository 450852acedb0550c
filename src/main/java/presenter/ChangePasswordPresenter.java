/*
 * Posts the current and new password; success tells the view, a refusal toasts the message and
 * reopens the form, and a logged-out answer toasts and runs the shared logout handling.
 */
package presenter;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import contract.AbsChangePasswordPresenter;
import helper.ActivationHelper;

/**
 * Sends the old and new password; a refusal is shown and lets the user submit again.
 */
public class ChangePasswordPresenter extends AbsChangePasswordPresenter {

    @Override
    public void changePassword(String password, String newPassword) {
        addSubscribe(DataManager.instance().changePassword(password, newPassword)
                .subscribeWith(new ObjectObserver<String>("changePassword", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.onChangePasswordSuccess();
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) {
                            ToastHelper.show(errorMsg);
                            // Re-enables submission only on a refusal; the success path leaves
                            // canSubmit unchanged.
                            mView.canSubmit = true;
                        }
                    }

                    @Override
                    public void onLoginOut(String msg) {
                        // Unlike the other callbacks, this one has no mView check.
                        ToastHelper.show(msg);
                        ActivationHelper.handleLoginOut(mContext);
                    }
                }));
    }
}
