/*
 * Builds one custom tab view per title in onCreate and registers this presenter for selection
 * events. A selection passes its position and title to HomeActivity, then either applies the
 * host's custom icons or marks each tab view's selected state. onCreate must run before selectTab
 * or resetIcons, because both use tabLayout.
 */
package lh;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.core.home.activity.HomeActivity;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * The home screen's bottom tabs, one per page; a selected tab is routed by its title.
 */
public class TabPresenter extends BaseActBizPresenter<HomeActivity, BaseActBizModel> implements XTabLayout.OnTabSelectedListener {
    public ArrayList<String> tabTitles = new ArrayList<>();
    public List<Bitmap> normalIcons;
    public List<Bitmap> selectedIcons;
    public XTabLayout tabLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        tabLayout = mHostActivity.mTlMainTab;
        tabTitles.add("\u4e91\u624b\u673a");
        // The second tab's title depends on AppBuildConfig.supportPurchase.
        tabTitles.add(AppBuildConfig.supportPurchase ? "\u8d2d\u4e70\u4e91\u624b\u673a" : "\u6fc0\u6d3b\u4e91\u624b\u673a");
        tabTitles.add("\u6211\u7684");
        for (String title : tabTitles) {
            // resetIcons relies on every tab having this custom view.
            XTabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.app_item_main_tab);
            ((TextView) tab.getCustomView().findViewById(R.id.indicator_text)).setText(title);
            tabLayout.addTab(tab);
        }
        // Added after the tabs, so adding them never reaches onTabSelected. The resetIcons call
        // then marks whichever tab is selected.
        tabLayout.addOnTabSelectedListener(this);
        resetIcons();
    }

    public void selectTab(int position) {
        // An out-of-range position gives null and is ignored.
        XTabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Marks the selected tab's view; the host's custom icons, when it gave them, replace this.
     */
    public void resetIcons() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            // Copies each tab's selection into its custom view's selected state.
            tab.getCustomView().setSelected(tab.isSelected());
        }
    }

    public void setGameRedDotClick() {
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // The title is looked up by position. tabTitles and the tabs share one order because they
        // were added in the same loop.
        mHostActivity.onTabSelected(tab.getPosition(), tabTitles.get(tab.getPosition()));
        // Both icon lists must be set. If either is null, the selected state is reset instead.
        if (normalIcons != null && selectedIcons != null) {
            mHostActivity.setCustomIcon(normalIcons, selectedIcons);
        } else {
            resetIcons();
        }
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {
    }
}
