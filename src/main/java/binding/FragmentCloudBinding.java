/*
 * Gathers the cloud-phone fragment's views in one pass at construction. These are a banner pager
 * with its dot indicator, a toolbar of group, mode, sort, refresh and more icons, a search box,
 * and the device list area. That area has a refresh wrapper, a recycler, two pagers, a second
 * device list and an empty-search panel. Callers drive every view themselves, because
 * executeBindings is empty.
 */
package binding;

import android.view.View;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.oem.client.view.DotLayout;
import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

/** Binding of layout fragment_cloud, written by hand in the shape of a generated one. */
public class FragmentCloudBinding extends ViewDataBinding {
    /**
     * Banner frame, its ViewPager2 and the DotLayout that marks the current banner page.
     */
    public final FrameLayout flBanner;
    public final ViewPager2 vp2Banner;
    public final DotLayout dlBanner;
    public final TextView indexGroupAll;
    public final ImageView indexGroupAllIv;
    public final ImageView indexModeChange;
    public final ImageView imgSort;
    public final ImageView indexRefresh;
    public final ImageView indexMore;
    public final FrameLayout flSearch;
    public final EditText etSearch;
    public final ImageView imgSearch;
    /**
     * SmartRefreshLayout is the pull-to-refresh wrapper around the device list.
     */
    public final SmartRefreshLayout srlRefresh;
    public final RecyclerView cloudPhoneDataRv;
    /**
     * Two separate ViewPager2 views sit beside the recycler. Which ones are visible is decided by
     * the code that uses this binding.
     */
    public final ViewPager2 cloudPhoneData1Vp;
    public final ViewPager2 cloudPhoneData2Vp;
    public final RecyclerView rvDeviceList;
    /**
     * The panel for a search with no results, and the text that leads back to the full list.
     */
    public final FrameLayout flSearchEmpty;
    public final TextView tvBackAllList;

    private FragmentCloudBinding(View root) {
        super(null, root, 0);
        flBanner = root.findViewById(R.id.fl_banner);
        vp2Banner = root.findViewById(R.id.vp2_banner);
        dlBanner = root.findViewById(R.id.dl_banner);
        indexGroupAll = root.findViewById(R.id.index_group_all);
        indexGroupAllIv = root.findViewById(R.id.index_group_all_iv);
        indexModeChange = root.findViewById(R.id.index_mode_change);
        imgSort = root.findViewById(R.id.img_sort);
        indexRefresh = root.findViewById(R.id.index_refresh);
        indexMore = root.findViewById(R.id.index_more);
        flSearch = root.findViewById(R.id.fl_search);
        etSearch = root.findViewById(R.id.et_search);
        imgSearch = root.findViewById(R.id.img_search);
        srlRefresh = root.findViewById(R.id.srl_refresh);
        cloudPhoneDataRv = root.findViewById(R.id.cloud_phone_data_rv);
        cloudPhoneData1Vp = root.findViewById(R.id.cloud_phone_data1_vp);
        cloudPhoneData2Vp = root.findViewById(R.id.cloud_phone_data2_vp);
        rvDeviceList = root.findViewById(R.id.rv_device_list);
        flSearchEmpty = root.findViewById(R.id.fl_search_empty);
        tvBackAllList = root.findViewById(R.id.tv_back_all_list);
    }

    public static FragmentCloudBinding bind(View root) {
        return new FragmentCloudBinding(root);
    }

    @Override
    protected void executeBindings() {
    }
}
