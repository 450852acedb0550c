/*
 * Hand-written binding for the home layout that finds the tab row and the page pager by id; it
 * holds no variables, so running the bindings does nothing.
 */
package me;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brasalia.six.cloud.phone.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of activity_home: the tabs over the pages. */
public class ActivityHomeBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected ActivityHomeBinding(View root) {
        super(null, root, 0);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place the root itself.
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }

    @Override
    protected void executeBindings() {
    }
}
