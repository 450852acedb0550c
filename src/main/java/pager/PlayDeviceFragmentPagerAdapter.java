/*
 * Pager adapter over PlayDeviceListFragment pages.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baidu.bcpoem.base.uibase.adapter.BaseFragmentPagerAdapter;
import com.baidu.bcpoem.core.device.view.impl.PlayDeviceListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the pad picker's device list, one fragment per page.
 */
public class PlayDeviceFragmentPagerAdapter extends BaseFragmentPagerAdapter {
    public final List<PlayDeviceListFragment> fragments;

    public PlayDeviceFragmentPagerAdapter(FragmentManager fm, ArrayList<PlayDeviceListFragment> fragments) {
        // The base class gets a new list typed as Fragment, since Java generics won't accept the
        // subtype list as one, while fragments keeps the caller's list and its specific type.
        super(fm, new ArrayList<Fragment>(fragments));
        this.fragments = fragments;
    }
}
