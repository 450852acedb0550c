/*
 * Wraps the shared title bar: back arrow, title text and right-hand text. The activity bindings
 * create it through bind on the included layout's root.
 */
package binding;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

/** Binding of layout layout_title, written by hand in the shape of a generated one. */
public class LayoutTitleBinding extends ViewDataBinding {
    public final ImageView imageBack;
    public final TextView tvTitle;
    public final TextView tvRight;

    /**
     * Root is the title bar's own root, so the ids are found only inside the title bar.
     */
    private LayoutTitleBinding(View root) {
        super(null, root, 0);
        imageBack = root.findViewById(R.id.image_back);
        tvTitle = root.findViewById(R.id.tv_title);
        tvRight = root.findViewById(R.id.tv_right);
    }

    public static LayoutTitleBinding bind(View root) {
        return new LayoutTitleBinding(root);
    }

    @Override
    protected void executeBindings() {
    }
}
