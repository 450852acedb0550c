/*
 * Binding for the code-entry screen: setUiInfo stores the screen info, passes its subtitle and
 * countdown values to observe, then runs the bindings. executeBindings copies the subtitle and
 * sets the resend button from the countdown value, where -1 is the idle state.
 */
package me;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;
import com.brasalia.six.cloud.phone.auth.login.verifycode.FragmentVerifyCodeInput;
import com.brasalia.six.cloud.phone.ui.customview.VerifyEditText;

/** Binding of fragment_verify_code_input: the code boxes, and resend with its countdown. */
public class FragmentVerifyCodeInputBinding extends ViewDataBinding {
    public final View btnBack;
    public final TextView subTitle;
    public final VerifyEditText codeInput;
    public final TextView resendButton;
    private FragmentVerifyCodeInput.UIInfo uiInfo;

    protected FragmentVerifyCodeInputBinding(View root) {
        super(null, root, 0);
        btnBack = root.findViewById(R.id.btn_back);
        subTitle = root.findViewById(R.id.sub_title);
        codeInput = root.findViewById(R.id.code_input);
        resendButton = root.findViewById(R.id.resend_button);
    }

    public static FragmentVerifyCodeInputBinding inflate(LayoutInflater inflater) {
        return new FragmentVerifyCodeInputBinding(inflater.inflate(R.layout.fragment_verify_code_input, null, false));
    }

    public void setUiInfo(FragmentVerifyCodeInput.UIInfo uiInfo) {
        this.uiInfo = uiInfo;
        // uiInfo must be non-null here: both getters are called on it before executeBindings runs.
        observe(uiInfo.getSubTitle());
        observe(uiInfo.getVerifyCodeCountDownTime());
        executePendingBindings();
    }

    /** While the countdown runs (not -1) resend is off and shows the seconds left. */
    @Override
    protected void executeBindings() {
        if (uiInfo == null) {
            return;
        }
        subTitle.setText(uiInfo.getSubTitle().get());
        int seconds = uiInfo.getVerifyCodeCountDownTime().get();
        // Example: 42 disables the button and formats resend_code_countdown with 42; -1 enables it
        // with the plain resend_code text.
        resendButton.setEnabled(seconds == -1);
        resendButton.setText(seconds == -1 ? getRoot().getContext().getString(R.string.resend_code)
                : getRoot().getContext().getString(R.string.resend_code_countdown, seconds));
    }
}
