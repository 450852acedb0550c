/*
 * Watches the repeated new-password field, updating that field's clear and visibility icons and
 * the submit button.
 */
package watcher;

import com.baidu.bcpoem.core.user.activity.ChangePasswordActivity;

public class ConfirmPasswordWatcher extends PasswordWatcher {
    public ConfirmPasswordWatcher(ChangePasswordActivity activity) {
        super(activity);
    }

    @Override
    public void updateIcons() {
        activity.updateClearButtons(activity.mAgainNewPassword, activity.mDeletePwdConfirm, activity.mPasswordVisibleConfirm);
    }
}
