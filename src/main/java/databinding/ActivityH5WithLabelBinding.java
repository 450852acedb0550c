/*
 * Hand-written data binding that inflates the labelled web page layout and looks up its title,
 * close button and web view once, by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;
import com.brasalia.six.cloud.phone.ui.h5.CustomWeb;

/** Binding of activity_h5_with_label: a title bar with close, over the page. */
public class ActivityH5WithLabelBinding extends ViewDataBinding {
    public final TextView titleLabel;
    public final View closeBtn;
    public final CustomWeb customWeb;

    protected ActivityH5WithLabelBinding(View root) {
        // No component and no observed fields, so executeBindings has nothing to do.
        super(null, root, 0);
        titleLabel = root.findViewById(R.id.title_label);
        closeBtn = root.findViewById(R.id.close_btn);
        customWeb = root.findViewById(R.id.custom_web);
    }

    public static ActivityH5WithLabelBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller adds the root to its window or
        // container.
        return new ActivityH5WithLabelBinding(inflater.inflate(R.layout.activity_h5_with_label, null, false));
    }

    @Override
    protected void executeBindings() {
    }
}
