package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.bcpoem.core.user.activity.ChangePasswordActivity;

/**
 * After each edit of a password field: its clear and show icons follow its text, and the submit
 * button is enabled only while all three fields hold text.
 */
public abstract class PasswordWatcher implements TextWatcher {
    public final ChangePasswordActivity activity;

    public PasswordWatcher(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    public abstract void updateIcons();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateIcons();
        if (activity.mOldPassword.length() > 0 && activity.mNewPassword.length() > 0
                && activity.mAgainNewPassword.length() > 0) {
            activity.enableSubmitButton();
        } else {
            activity.disableSubmitButton();
        }
    }
}
