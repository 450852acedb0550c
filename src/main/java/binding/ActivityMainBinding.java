/*
 * Looks up the main screen's views once, when constructed, and holds them in final fields. These
 * are the drawer, the tab bar, two content frames and the group list. No data is bound, so
 * executeBindings is empty and there is nothing for pending-binding calls to do.
 */
package binding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ListView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

/** Binding of layout activity_main, written by hand in the shape of a generated one. */
public class ActivityMainBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final TabLayout tabLayout;
    public final FrameLayout flContent;
    public final FrameLayout flDiscovery;
    public final ListView lvGroup;

    private ActivityMainBinding(View root) {
        // The three arguments are no binding component, the inflated root and zero observed
        // fields.
        super(null, root, 0);
        drawerLayout = root.findViewById(R.id.drawer_layout);
        tabLayout = root.findViewById(R.id.tab_layout);
        flContent = root.findViewById(R.id.fl_content);
        flDiscovery = root.findViewById(R.id.fl_discovery);
        lvGroup = root.findViewById(R.id.lv_group);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }

    @Override
    protected void executeBindings() {
    }
}
