package vg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.bcpoem.base.uibase.adapter.BaseFragmentPagerAdapter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.core.home.activity.HomeActivity;
import com.baidu.bcpoem.core.home.view.MeFragment;
import com.baidu.bcpoem.core.transaction.fragment.AddActivationPadFragment;
import com.baidu.bcpoem.core.transaction.fragment.SelectPurchasePadFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * The home screen's pages: the pads first, then purchase (or activation where purchase is off),
 * and the "me" page last.
 */
public class ViewBindingAdapters extends BaseActBizPresenter<HomeActivity, BaseActBizModel> {
    public int tabPosition;
    public int pagerPosition;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();
    public Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activity = mHostActivity;
        viewPager = mHostActivity.fragmentViewPager;
        fragments.add(mHostActivity.getPadFragmentPresenter().getFragment());
        fragments.add(AppBuildConfig.supportPurchase ? new SelectPurchasePadFragment() : new AddActivationPadFragment());
        fragments.add(new MeFragment());
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new BaseFragmentPagerAdapter(mHostActivity.getSupportFragmentManager(), fragments));
        setPadPageSelected(true);
    }

    /**
     * The pad title bar shows only over the pad page.
     */
    public void setPadPageSelected(boolean selected) {
        mHostActivity.rlPadTitle.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the pad fragment of the stored list/grid mode on the first page when the mode changed.
     */
    public void checkDevViewModel() {
        Fragment padFragment = mHostActivity.getPadFragmentPresenter().getFragment();
        if (fragments.get(0) != padFragment) {
            fragments.set(0, padFragment);
            viewPager.setAdapter(new BaseFragmentPagerAdapter(mHostActivity.getSupportFragmentManager(), fragments));
            viewPager.setCurrentItem(pagerPosition, false);
            mHostActivity.notifyDeviceRequest();
        }
    }
}
