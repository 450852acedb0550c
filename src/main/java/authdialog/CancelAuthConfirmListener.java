/*
 * Handles OK on the cancel-authorization dialog. It asks the activity's presenter to cancel the
 * authorization the activity currently holds, and shows a spinner meanwhile.
 */
package authdialog;

import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.core.device.activity.AuthorizationPadActivity;

import authcontract.AuthorizationPadPresenter;

/**
 * The cancel confirmation's OK: the shown authorization is cancelled at the server.
 */
public class CancelAuthConfirmListener implements NewCommonDialog.OkClickeListener {
    private final AuthorizationPadActivity activity;

    public CancelAuthConfirmListener(AuthorizationPadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClicked() {
        // With no authorization loaded there is no id to cancel, so the tap does nothing and no
        // spinner appears.
        if (activity.authorizationInfo == null) {
            return;
        }
        activity.showLoading();
        ((AuthorizationPadPresenter) AuthorizationPadActivity.presenterOf(activity))
                .cancelAuth(activity.authorizationInfo.getInstanceAuthorizationId());
    }
}
