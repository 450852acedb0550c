/*
 * Binding for the bottom consent dialog: setContentParams and setDialogInfo each store their value
 * and ask for the bindings to run at once, and executeBindings pushes both into the views. The
 * content text is set from the privacy params on every run, while the title, labels and click
 * listeners wait until a DialogInfo is set.
 */
package me;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

import dialogs.DialogInfo;
import extensions.ViewBindingAdapters;
import privacy.PrivacyDialogParams;

/** Binding of dialog_bottom: a title, the consent text and two buttons. */
public class BottomBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView content;
    public final TextView negativeButton;
    public final TextView positiveButton;
    private PrivacyDialogParams contentParams;
    private DialogInfo dialogInfo;

    protected BottomBinding(View root) {
        super(null, root, 0);
        title = root.findViewById(R.id.title);
        content = root.findViewById(R.id.content);
        negativeButton = root.findViewById(R.id.negative_button);
        positiveButton = root.findViewById(R.id.positive_button);
    }

    public static BottomBinding inflate(LayoutInflater inflater) {
        return new BottomBinding(inflater.inflate(R.layout.dialog_bottom, null, false));
    }

    public void setContentParams(PrivacyDialogParams contentParams) {
        this.contentParams = contentParams;
        executePendingBindings();
    }

    public void setDialogInfo(DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        // Runs even while contentParams is still null, so it is applied on every bind.
        ViewBindingAdapters.setPrivacyParams(content, contentParams);
        if (dialogInfo != null) {
            title.setText(dialogInfo.getTitle());
            negativeButton.setText(dialogInfo.getCancelLabel());
            // The lambda reads the dialogInfo field at click time, so after a later setDialogInfo
            // the button calls the new action.
            negativeButton.setOnClickListener(v -> dialogInfo.getCancelAction().invoke());
            positiveButton.setText(dialogInfo.getConfirmLabel());
            positiveButton.setOnClickListener(v -> dialogInfo.getConfirmAction().invoke());
        }
    }
}
