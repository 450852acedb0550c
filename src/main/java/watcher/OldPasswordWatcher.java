/*
 * Watches the old-password field, updating that field's clear and visibility icons and the submit
 * button.
 */
package watcher;

import com.baidu.bcpoem.core.user.activity.ChangePasswordActivity;

public class OldPasswordWatcher extends PasswordWatcher {
    public OldPasswordWatcher(ChangePasswordActivity activity) {
        super(activity);
    }

    @Override
    public void updateIcons() {
        activity.updateClearButtons(activity.mOldPassword, activity.mOldDeletePwd, activity.mOldPasswordVisible);
    }
}
