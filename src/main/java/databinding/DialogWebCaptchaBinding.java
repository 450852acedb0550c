/*
 * Inflates the captcha dialog layout without a parent and exposes its single web view, found by id
 * in the constructor. There are no variables, so executeBindings is empty.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;
import com.brasalia.six.cloud.phone.ui.h5.CustomWeb;

/** Binding of dialog_web_captcha: the captcha page. */
public class DialogWebCaptchaBinding extends ViewDataBinding {
    public final CustomWeb webView;

    protected DialogWebCaptchaBinding(View root) {
        super(null, root, 0);
        webView = root.findViewById(R.id.web_view);
    }

    public static DialogWebCaptchaBinding inflate(LayoutInflater inflater) {
        return new DialogWebCaptchaBinding(inflater.inflate(R.layout.dialog_web_captcha, null, false));
    }

    @Override
    protected void executeBindings() {
    }
}
