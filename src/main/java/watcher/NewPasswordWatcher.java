/*
 * Watches the new-password field, updating that field's clear and visibility icons and the submit
 * button.
 */
package watcher;

import com.baidu.bcpoem.core.user.activity.ChangePasswordActivity;

public class NewPasswordWatcher extends PasswordWatcher {
    public NewPasswordWatcher(ChangePasswordActivity activity) {
        super(activity);
    }

    @Override
    public void updateIcons() {
        activity.updateClearButtons(activity.mNewPassword, activity.mDeletePwd, activity.mPasswordVisible);
    }
}
