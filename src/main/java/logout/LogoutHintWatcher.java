/*
 * Watches the step-one code field and swaps the next button's background after every edit; only
 * the background changes, not whether the button is enabled.
 */
package logout;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.bcpoem.core.user.view.impl.RequestLogoutFragment;
import com.baidu.packagesdk.R;

/**
 * The next button of step one looks active only while a code is typed.
 */
public class LogoutHintWatcher implements TextWatcher {
    public final RequestLogoutFragment fragment;

    public LogoutHintWatcher(RequestLogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any text counts: one character gives the red-side drawable, and an empty field gives the
        // brown one.
        fragment.btNextStep1.setBackgroundResource(s.length() > 0
                ? R.drawable.user_bg_fillet_red_side_white : R.drawable.basic_bg_fillet_brown);
    }
}
