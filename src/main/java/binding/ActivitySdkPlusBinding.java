package binding;

import android.view.View;

import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

/** Binding of layout activity_sdk_plus, written by hand in the shape of a generated one. */
public class ActivitySdkPlusBinding extends ViewDataBinding {
    public final FrameLayout sdkPlusView;

    private ActivitySdkPlusBinding(View root) {
        super(null, root, 0);
        sdkPlusView = root.findViewById(R.id.sdk_plus_view);
    }

    public static ActivitySdkPlusBinding bind(View root) {
        return new ActivitySdkPlusBinding(root);
    }

    @Override
    protected void executeBindings() {
    }
}
