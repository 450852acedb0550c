/*
 * Hand-written binding that pushes two variables into the services layout. UIInfo supplies the
 * phone number, the version and which account buttons show; the privacy params fill the terms
 * text. Each setter stores its value and calls executePendingBindings, which redraws from both
 * fields at once, so either setter can be called first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;
import com.brasalia.six.cloud.phone.ui.h5.CustomWeb;
import com.brasalia.six.cloud.phone.ui.home.FragmentServices;

import extensions.ViewBindingAdapters;
import privacy.PrivacyDialogParams;

/**
 * Binding of fragment_services: the service page, the signed-in phone number with the account buttons (login
 * when no one is signed in; change account, logout and unsubscribe otherwise), the version and the terms.
 */
public class FragmentServicesBinding extends ViewDataBinding {
    public final CustomWeb webView;
    public final TextView phoneNumber;
    public final View loginButton;
    public final View changeAccountButton;
    public final View logoutButton;
    public final View unsubscribeButton;
    public final TextView appVersion;
    public final TextView privacyContent;
    /**
     * Null until setUiInfo runs; until then executeBindings fills only the terms text.
     */
    private FragmentServices.UIInfo uiInfo;
    /**
     * May be null when executeBindings runs; it goes to the adapter as it is.
     */
    private PrivacyDialogParams privacyParams;

    protected FragmentServicesBinding(View root) {
        super(null, root, 0);
        webView = root.findViewById(R.id.web_view);
        phoneNumber = root.findViewById(R.id.phone_number);
        loginButton = root.findViewById(R.id.login_button);
        changeAccountButton = root.findViewById(R.id.change_account_button);
        logoutButton = root.findViewById(R.id.logout_button);
        unsubscribeButton = root.findViewById(R.id.unsubscribe_button);
        appVersion = root.findViewById(R.id.app_version);
        privacyContent = root.findViewById(R.id.privacy_content);
    }

    public static FragmentServicesBinding inflate(LayoutInflater inflater) {
        return new FragmentServicesBinding(inflater.inflate(R.layout.fragment_services, null, false));
    }

    public void setUiInfo(FragmentServices.UIInfo uiInfo) {
        this.uiInfo = uiInfo;
        // uiInfo must be non-null here, since its phone number field is read immediately.
        observe(uiInfo.getPhoneNumber());
        executePendingBindings();
    }

    public void setPrivacyParams(PrivacyDialogParams privacyParams) {
        this.privacyParams = privacyParams;
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        // Runs before the null check, so the terms show even if setUiInfo has not been called.
        ViewBindingAdapters.setPrivacyParams(privacyContent, privacyParams);
        if (uiInfo == null) {
            return;
        }
        String phone = uiInfo.getPhoneNumber().get();
        // Both null and "" count as signed out. For example, "" shows only login, while any
        // non-empty number shows the other three buttons.
        boolean signedIn = phone != null && !phone.isEmpty();
        phoneNumber.setText(phone);
        // The version is read on each binding pass, not cached.
        appVersion.setText(uiInfo.getAppVersion());
        ViewBindingAdapters.setVisible(loginButton, !signedIn);
        ViewBindingAdapters.setVisible(changeAccountButton, signedIn);
        ViewBindingAdapters.setVisible(logoutButton, signedIn);
        ViewBindingAdapters.setVisible(unsubscribeButton, signedIn);
    }
}
