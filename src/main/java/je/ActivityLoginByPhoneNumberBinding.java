/*
 * Finds the login layout's views by ID once, in the constructor. setUiInfo and setContent store
 * their inputs and then call executePendingBindings, which runs executeBindings to push the
 * privacy text, the phone number and the spinner's visibility into the views.
 */
package je;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;
import com.brasalia.six.cloud.phone.ui.login.ActivityLoginByPhoneNumber;

import extensions.ViewBindingAdapters;
import privacy.PrivacyDialogParams;

/** Binding of activity_login_one_screen: the phone number with clear, login, the terms and a spinner. */
public class ActivityLoginByPhoneNumberBinding extends ViewDataBinding {
    public final EditText phoneNumber;
    public final View clearPhone;
    public final View login;
    public final TextView agreement;
    public final View loading;
    private ActivityLoginByPhoneNumber.UIInfo uiInfo;
    private PrivacyDialogParams content;

    protected ActivityLoginByPhoneNumberBinding(View root) {
        // Passes no binding component and zero observed local fields to ViewDataBinding.
        super(null, root, 0);
        phoneNumber = root.findViewById(R.id.phone_number);
        clearPhone = root.findViewById(R.id.clear_phone);
        login = root.findViewById(R.id.login);
        agreement = root.findViewById(R.id.agreement);
        loading = root.findViewById(R.id.loading);
    }

    public static ActivityLoginByPhoneNumberBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must set the root as content.
        return new ActivityLoginByPhoneNumberBinding(inflater.inflate(R.layout.activity_login_one_screen, null, false));
    }

    public ActivityLoginByPhoneNumber.UIInfo getUiInfo() {
        return uiInfo;
    }

    public void setUiInfo(ActivityLoginByPhoneNumber.UIInfo uiInfo) {
        this.uiInfo = uiInfo;
        // uiInfo must not be null, because its getters are called at once.
        observe(uiInfo.getPhoneNumber());
        observe(uiInfo.getLoading());
        executePendingBindings();
    }

    public void setContent(PrivacyDialogParams content) {
        this.content = content;
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        // The agreement is bound on every pass, even before uiInfo is set and while content is
        // still null.
        ViewBindingAdapters.setPrivacyParams(agreement, content);
        // The phone and spinner views stay as inflated until setUiInfo has run.
        if (uiInfo != null) {
            ViewBindingAdapters.bindText(phoneNumber, uiInfo.getPhoneNumber());
            ViewBindingAdapters.setVisible(loading, uiInfo.getLoading().get());
        }
    }
}
