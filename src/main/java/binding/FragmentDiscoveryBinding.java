/*
 * Gathers the discovery fragment's WebView and its loading indicator and container, found once
 * under root at construction. No data is bound, so executeBindings does nothing.
 */
package binding;

import android.view.View;

import android.webkit.WebView;
import android.widget.LinearLayout;
import com.smart.oem.client.view.LoadingView;
import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

/** Binding of layout fragment_discovery, written by hand in the shape of a generated one. */
public class FragmentDiscoveryBinding extends ViewDataBinding {
    public final WebView webview;
    public final LoadingView loadingView;
    /**
     * The layout holding the loading view, so both can be shown or hidden together.
     */
    public final LinearLayout loadingLlyt;

    private FragmentDiscoveryBinding(View root) {
        super(null, root, 0);
        webview = root.findViewById(R.id.webview);
        loadingView = root.findViewById(R.id.loading_view);
        loadingLlyt = root.findViewById(R.id.loading_llyt);
    }

    public static FragmentDiscoveryBinding bind(View root) {
        return new FragmentDiscoveryBinding(root);
    }

    @Override
    protected void executeBindings() {
    }
}
