/*
 * Binding for the consent dialog: inflates the layout, finds the text and the two buttons by id,
 * and renders the privacy params into the text through the shared adapter each time setParams
 * runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

import extensions.ViewBindingAdapters;
import privacy.PrivacyDialogParams;

/** Binding of dialog_privacy: the consent text, agree and disagree. */
public class PrivacyDialogBinding extends ViewDataBinding {
    public final TextView content;
    public final View agreeButton;
    public final View disagreeButton;
    private PrivacyDialogParams params;

    protected PrivacyDialogBinding(View root) {
        super(null, root, 0);
        content = root.findViewById(R.id.content);
        agreeButton = root.findViewById(R.id.agree_button);
        disagreeButton = root.findViewById(R.id.disagree_button);
    }

    public static PrivacyDialogBinding inflate(LayoutInflater inflater) {
        return new PrivacyDialogBinding(inflater.inflate(R.layout.dialog_privacy, null, false));
    }

    public void setParams(PrivacyDialogParams params) {
        this.params = params;
        // Binds immediately rather than waiting for the next frame, so the text is ready before
        // the dialog shows.
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        // params is null until setParams is called, and it is passed to the adapter as it is.
        ViewBindingAdapters.setPrivacyParams(content, params);
    }
}
