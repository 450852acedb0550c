/*
 * Connects the phone-number login page to a UIInfo model and privacy-dialog parameters. Both
 * setters store their value and run executeBindings at once. That pushes the phone number, the
 * consent state and the loading flag into the views, and the terms text into tvPrivacy. Writes
 * also flow back the other way: ticking the consent box writes the new state into UIInfo's
 * agree-privacy field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;
import com.brasalia.six.cloud.phone.auth.login.verifycode.FragmentLoginPhoneNumberInput;

import extensions.ViewBindingAdapters;
import privacy.PrivacyDialogParams;

/** Binding of fragment_login_phone_number_input: the phone number, send code, the consent box and terms. */
public class LoginBinding extends ViewDataBinding {
    public final View ivBack;
    public final EditText etPhoneNumber;
    public final View ivClear;
    public final View btnSendCode;
    public final CheckBox cbAgree;
    public final TextView tvPrivacy;
    public final View loading;
    /**
     * Stays null until setUiInfo is called; executeBindings and the checkbox listener skip the
     * model while it is null.
     */
    private FragmentLoginPhoneNumberInput.UIInfo uiInfo;
    private PrivacyDialogParams dialogParams;

    protected LoginBinding(View root) {
        super(null, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        etPhoneNumber = root.findViewById(R.id.et_phone_number);
        ivClear = root.findViewById(R.id.iv_clear);
        btnSendCode = root.findViewById(R.id.btn_send_code);
        cbAgree = root.findViewById(R.id.cb_agree);
        tvPrivacy = root.findViewById(R.id.tv_privacy);
        loading = root.findViewById(R.id.loading);
        // Registered before any model is set; ticks made before setUiInfo are not written
        // anywhere.
        cbAgree.setOnCheckedChangeListener((button, checked) -> {
            if (uiInfo != null) {
                uiInfo.getAgreePrivacy().set(checked);
            }
        });
    }

    /**
     * Inflates with no parent and attachToRoot false, so the layout root's own LayoutParams are
     * not applied until it is added to a container.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return new LoginBinding(inflater.inflate(R.layout.fragment_login_phone_number_input, null, false));
    }

    public FragmentLoginPhoneNumberInput.UIInfo getUiInfo() {
        return uiInfo;
    }

    /**
     * uiInfo must not be null: its three fields are read straight away.
     */
    public void setUiInfo(FragmentLoginPhoneNumberInput.UIInfo uiInfo) {
        this.uiInfo = uiInfo;
        observe(uiInfo.getPhoneNumber());
        observe(uiInfo.getAgreePrivacy());
        observe(uiInfo.getLoading());
        executePendingBindings();
    }

    public PrivacyDialogParams getDialogParams() {
        return dialogParams;
    }

    public void setDialogParams(PrivacyDialogParams dialogParams) {
        this.dialogParams = dialogParams;
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        ViewBindingAdapters.setPrivacyParams(tvPrivacy, dialogParams);
        if (uiInfo != null) {
            ViewBindingAdapters.bindText(etPhoneNumber, uiInfo.getPhoneNumber());
            // If the model value equals the box's state, the listener does not fire. If it
            // differs, the listener writes the same value back, so the update does not loop.
            cbAgree.setChecked(uiInfo.getAgreePrivacy().get());
            ViewBindingAdapters.setVisible(loading, uiInfo.getLoading().get());
        }
    }
}
