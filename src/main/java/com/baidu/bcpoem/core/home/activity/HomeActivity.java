/*
 * Runs the home screen. It hosts a tab bar, a pager that the user cannot swipe, a side drawer of
 * device groups and a title bar of pad actions. Most of the work goes to presenter objects that it
 * creates as public fields and hands to the base class through getLifeCyclePresenters. Tab titles
 * map to pager indices and transition animations, and title-bar clicks are throttled and routed
 * back into this activity's own methods through ClickPresenter. The "key_dev_list_model"
 * preference decides between the list and grid fragment presenters, and a second back press within
 * 1.5 seconds finishes the screen.
 */
package com.baidu.bcpoem.core.home.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.bcpoem.base.receiver.HomeWatcherReceiver;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseMvpActivity2;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadStatisticInfoBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.basic.listener.MainUpdateBtnInfoCallback;
import com.baidu.bcpoem.basic.listener.PadFragmentCallBackValue;
import com.baidu.bcpoem.basic.receiver.WebDownReceiver;
import com.baidu.bcpoem.core.BcpOemSdk;
import com.baidu.bcpoem.core.home.biz.main.HomeMessagePresenter;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.InputMethodUtil;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.NoTouchViewPager;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import dh.DeviceAbnormalView;
import pk.ClickPresenter;
import pk.ExitGuard;
import lh.TabPresenter;
import hh.GroupPresenter;
import dk.PadStatisticPresenter;
import sh.PadFragmentPresenter;
import sh.PadGridFragmentPresenter;
import sh.PadListFragmentPresenter;
import zg.AboutPresenter;
import al.HomePresenter;
import vg.Analytics;
import vg.AppReportPresenter;
import vg.BatchOpPresenter;
import vg.DevListPresenter;
import vg.LoginBinding;
import vg.PadGridPresenter;
import vg.ViewBindingAdapters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseMvpActivity2 implements PadFragmentCallBackValue, MainUpdateBtnInfoCallback {


    /**
     * The bound views are read in onCreate right after super.onCreate, so they must be bound by
     * then. Their ids must exist in app_main_activity.
     */
    @BindView(R.id.iv_status_tip)
    public ImageView ivStatusTip;
    @BindView(R.id.txl_main_tab)
    public XTabLayout mTlMainTab;
    @BindView(R.id.view_pager)
    public NoTouchViewPager fragmentViewPager;
    @BindView(R.id.iv_new_pad_tip)
    public ImageView ivNewPadTip;
    @BindView(R.id.drawer_layout_main)
    public DrawerLayout drawerLayout;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.iv_pad_refresh)
    public ImageView ivPadRefresh;
    @BindView(R.id.iv_pad_more)
    public ImageView ivPadMore;
    @BindView(R.id.tv_pad_group_op)
    public TextView tvPadGroupOp;
    @BindView(R.id.tv_oem_pad_group_op)
    public TextView tvOemPadGroupOP;
    @BindView(R.id.tv_pad_status)
    public TextView tvPadStatus;
    @BindView(R.id.rl_title)
    public RelativeLayout rlMainTitleLayout;

    @BindView(R.id.rv_device_group)
    public RecyclerView rvDevGroup;
    /**
     * Created and registered for DOWNLOAD_COMPLETE in onCreate, and unregistered in onDestroy.
     */
    public WebDownReceiver webDownReceiver;
    @BindView(R.id.tv_pad_grid_mode)
    public TextView tvPadGridMode;
    @BindView(R.id.rl_pad_title)
    public RelativeLayout rlPadTitle;
    @BindView(R.id.rl_pad_filler)
    public RelativeLayout rlPadFiller;
    @BindView(R.id.tab_layout)
    public LinearLayout tabLayout;
    @BindView(R.id.tv_pad_group)
    public TextView tvPadGroup;
    @BindView(R.id.view_popup_hind)
    public View popupHindView;
    @BindView(R.id.back)
    public ImageView backIv;
    /**
     * Set in onCreate with this activity. onViewClicked ignores every click while it is still null
     * and reaches the activity through its activity field.
     */
    public ClickPresenter clickPresenter;

    /**
     * Stays null until onCreate registers it for ACTION_CLOSE_SYSTEM_DIALOGS. onDestroy checks for
     * null before it unregisters.
     */
    public HomeWatcherReceiver homeWatcherReceiver = null;
    /**
     * The presenters are built when the fields are initialised, so they exist before onCreate
     * runs. getLifeCyclePresenters returns these same instances, so if a field is reassigned
     * later, the new object will not receive the lifecycle calls given to the old one.
     */
    public ViewBindingAdapters pagerPresenter = new ViewBindingAdapters();
    public TabPresenter tabPresenter = new TabPresenter();
    public PadGridPresenter padGridPresenter = new PadGridPresenter();

    public GroupPresenter groupPresenter = new GroupPresenter();
    public DevListPresenter devListPresenter = new DevListPresenter();
    public DeviceAbnormalView padStatusPresenter = new DeviceAbnormalView();
    public PadStatisticPresenter padStatisticPresenter = new PadStatisticPresenter();
    public BatchOpPresenter batchOpPresenter = new BatchOpPresenter();
    public PadGridFragmentPresenter padGridFragmentPresenter = new PadGridFragmentPresenter();
    public PadListFragmentPresenter padListFragmentPresenter = new PadListFragmentPresenter();
    public HomeMessagePresenter messagePresenter = new HomeMessagePresenter();
    public AppReportPresenter appReportPresenter = new AppReportPresenter();
    public LoginBinding helperPresenter = new LoginBinding();
    public AboutPresenter aboutPresenter = new AboutPresenter();
    /**
     * Static, so it is shared by every HomeActivity in the process. completionReadCoupon therefore
     * loads the pad statistics only once per process, even for a later instance, because nothing
     * here sets it back to true.
     */
    public static boolean isOneRequest = true;


    /**
     * Records the tab position first, then compares the title with a fixed set of title constants.
     * Each matching branch sets whether the pad page counts as selected, moves the pager without
     * smooth scrolling, mirrors the index into pagerPosition and picks an animation pair. Some
     * targets depend on the fragment count: with four fragments, size minus 2 is index 2 and size
     * minus 1 is index 3. A title that matches no branch only updates tabPosition.
     */
    public void onTabSelected(int position, String title) {
        pagerPresenter.tabPosition = position;
        if ("\u5ba2\u670d".equals(title)) {
            pagerPresenter.setPadPageSelected(false);
            if (pagerPresenter.viewPager != null) {
                // With four fragments this selects index 2, the second-to-last page.
                pagerPresenter.pagerPosition = pagerPresenter.fragments.size() - 2;
                pagerPresenter.viewPager.setCurrentItem(pagerPresenter.fragments.size() - 2, false);
            }
            pagerPresenter.activity.overridePendingTransition(R.anim.basic_transition_right_in, R.anim.basic_transition_right_out);
        } else if ("\u4ea4\u6613".equals(title)) {
            pagerPresenter.setPadPageSelected(false);
            pagerPresenter.activity.overridePendingTransition(R.anim.basic_transition_right_in, R.anim.basic_transition_right_out);
        } else if ("\u53d1\u73b0".equals(title)) {
            pagerPresenter.setPadPageSelected(false);
            // Unlike the branch above, this one moves only when there are more than two fragments.
            // With exactly three, size minus 2 gives index 1.
            if (pagerPresenter.viewPager != null && pagerPresenter.fragments.size() > 2) {
                pagerPresenter.pagerPosition = pagerPresenter.fragments.size() - 2;
                pagerPresenter.viewPager.setCurrentItem(pagerPresenter.fragments.size() - 2, false);
            }
            pagerPresenter.activity.overridePendingTransition(R.anim.basic_transition_right_in, R.anim.basic_transition_right_out);
        } else if ("\u4e91\u624b\u673a".equals(title)) {
            // This is the only branch that marks the pad page as selected, and it uses the slide
            // animations instead of the right-transition pair.
            pagerPresenter.setPadPageSelected(true);
            if (pagerPresenter.viewPager != null) {
                pagerPresenter.pagerPosition = 0;
                pagerPresenter.viewPager.setCurrentItem(0, false);
            }
            pagerPresenter.activity.overridePendingTransition(R.anim.basic_slide_in_from_right, R.anim.basic_slide_out_from_left);
        } else if ("\u8d2d\u4e70\u4e91\u624b\u673a".equals(title)) {
            pagerPresenter.setPadPageSelected(false);
            // When the host app has registered a custom purchase callback, it receives a JSON type
            // argument. In that case the pager does not move and no animation override is applied.
            if (BcpOemSdk.getInstance().customPurchasePageCallback != null) {
                BcpOemSdk.getInstance().customPurchasePageCallback.openCustomPurchasePage("{\"type\": \"new\"}");
            } else {
                if (pagerPresenter.viewPager != null) {
                    pagerPresenter.pagerPosition = 1;
                    pagerPresenter.viewPager.setCurrentItem(1, false);
                }
                pagerPresenter.activity.overridePendingTransition(R.anim.basic_slide_in_from_right, R.anim.basic_slide_out_from_left);
            }
        } else if ("\u4f7f\u7528\u6fc0\u6d3b\u7801".equals(title)) {
            pagerPresenter.setPadPageSelected(false);
            if (pagerPresenter.viewPager != null) {
                pagerPresenter.pagerPosition = 1;
                pagerPresenter.viewPager.setCurrentItem(1, false);
            }
            pagerPresenter.activity.overridePendingTransition(R.anim.basic_slide_in_from_right, R.anim.basic_slide_out_from_left);
        } else if ("\u6fc0\u6d3b\u4e91\u624b\u673a".equals(title)) {
            pagerPresenter.setPadPageSelected(false);
            if (pagerPresenter.viewPager != null) {
                pagerPresenter.pagerPosition = 1;
                pagerPresenter.viewPager.setCurrentItem(1, false);
            }
            pagerPresenter.activity.overridePendingTransition(R.anim.basic_slide_in_from_right, R.anim.basic_slide_out_from_left);
        } else if ("\u798f\u5229".equals(title)) {
            pagerPresenter.setPadPageSelected(false);
            if (pagerPresenter.viewPager != null) {
                pagerPresenter.pagerPosition = 1;
                pagerPresenter.viewPager.setCurrentItem(1, false);
            }
            pagerPresenter.activity.overridePendingTransition(R.anim.basic_slide_in_from_right, R.anim.basic_slide_out_from_left);
        } else if ("\u6211\u7684".equals(title)) {
            // Goes to the last page: with four fragments, index 3.
            pagerPresenter.setPadPageSelected(false);
            if (pagerPresenter.viewPager != null) {
                pagerPresenter.pagerPosition = pagerPresenter.fragments.size() - 1;
                pagerPresenter.viewPager.setCurrentItem(pagerPresenter.fragments.size() - 1, false);
            }
            pagerPresenter.activity.overridePendingTransition(R.anim.basic_transition_right_in, R.anim.basic_transition_right_out);
        }
    }


    @Override
    public void sendUnreadMessage(final int message) {

    }


    public void showVideoRewardTip(int type) {
    }


    /**
     * Only records the position. The pager itself is not moved.
     */
    public void setPagerPosition(int position) {
        pagerPresenter.pagerPosition = position;
    }

    public void setGameRedDotClick() {
        tabPresenter.setGameRedDotClick();
    }

    /**
     * Moves to the pad page like the pad tab does, but leaves the pad-page flag and the animation
     * as they are.
     */
    public void switchPager2Pad() {
        if (pagerPresenter.viewPager != null) {
            pagerPresenter.pagerPosition = 0;
            pagerPresenter.viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Does nothing unless there are exactly three fragments. Then the activation page is index 1.
     */
    public void switchPager2ActivationCenter() {
        if (pagerPresenter.viewPager != null && pagerPresenter.fragments.size() == 3) {
            pagerPresenter.pagerPosition = 1;
            pagerPresenter.viewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Acts only when there are exactly four tab titles, and selects the third tab, index 2.
     */
    public void switchTab2ServiceCenter() {
        ArrayList tabTitles = tabPresenter.tabTitles;
        if (tabTitles != null && tabTitles.size() == 4) {
            tabPresenter.selectTab(2);
        }
    }

    /**
     * Requires exactly four fragments and targets index 2; any other count leaves the pager
     * untouched.
     */
    public void switchPager2ServiceCenter() {
        if (pagerPresenter.viewPager != null && pagerPresenter.fragments.size() == 4) {
            pagerPresenter.pagerPosition = 2;
            pagerPresenter.viewPager.setCurrentItem(2, false);
        }
    }

    /**
     * Requires exactly four fragments and targets index 1.
     */
    public void switchPager2PurchaseCenter() {
        if (pagerPresenter.viewPager != null && pagerPresenter.fragments.size() == 4) {
            pagerPresenter.pagerPosition = 1;
            pagerPresenter.viewPager.setCurrentItem(1, false);
        }
    }

    public void setShowMessageDialog(boolean messageShow) {
        if (messagePresenter != null) {
            messagePresenter.setShowDialog(messageShow);
        }
    }

    public void checkDevViewModel() {
        pagerPresenter.checkDevViewModel();
    }

    /**
     * Stores both icon lists before anything else, so resetIcons can see them too. Icons are
     * applied directly only when the host is alive, the tab layout exists, the title count equals
     * the tab count and the normal-icon count equals the title count. Then each tab gets its title
     * and, at the same index, its selected or normal bitmap, and the method returns. Any size
     * mismatch falls through to resetIcons; for example, three titles and three tabs with two
     * normal icons. If the host is gone or the tab layout is null, only the lists are stored.
     */
    public void setCustomIcon(final List<Bitmap> normalIcons, final List<Bitmap> selectedIcons) {
        tabPresenter.normalIcons = normalIcons;
        tabPresenter.selectedIcons = selectedIcons;
        if (tabPresenter.isHostSurvival() && tabPresenter.tabLayout != null) {
            if (tabPresenter.tabTitles.size() == tabPresenter.tabLayout.getTabCount()) {
                List<Bitmap> icons = tabPresenter.normalIcons;
                if (icons != null && icons.size() == tabPresenter.tabTitles.size()) {
                    for (int i = 0; i < tabPresenter.tabTitles.size(); i++) {
                        XTabLayout.Tab tab = tabPresenter.tabLayout.getTabAt(i);
                        if (tab != null) {
                            assert tab.getCustomView() != null;
                            ((TextView) tab.getCustomView().findViewById(R.id.indicator_text)).setText((CharSequence) tabPresenter.tabTitles.get(i));
                            // The currently selected tab takes its bitmap from selectedIcons; all
                            // other tabs take theirs from normalIcons.
                            if (tab.isSelected()) {
                                ((ImageView) tab.getCustomView().findViewById(R.id.indicator_image)).setImageBitmap(tabPresenter.selectedIcons.get(i));
                            } else {
                                ((ImageView) tab.getCustomView().findViewById(R.id.indicator_image)).setImageBitmap(tabPresenter.normalIcons.get(i));
                            }
                        }
                    }
                    return;
                }
            }
            tabPresenter.resetIcons();
        }
    }

    public void resetAllPadMode() {
        padStatusPresenter.resetMode();
    }

    public boolean isPadListShowReviewModel() {
        // True when the stored mode is 0, which is also the default when the key is unset.
        // getPadFragmentPresenter chooses the list presenter only for the value 1.
        return (int) CCSPUtil.get(SingletonHolder.application, "key_dev_list_model", 0) == 0;
    }

    public void refreshData() {
        groupPresenter.refresh();
    }

    public void showAbnormalDev() {
        padStatusPresenter.showList();
    }

    public void showDevListManage() {
        devListPresenter.showManage();
    }

    public void showDevGridManage() {
        padGridPresenter.showGridManage();
    }

    /**
     * Only accepts 2, 3 or 4 rows, and only while the grid fragment is alive. Any other value does
     * nothing. Exceptions from setShowPadRow are printed and swallowed.
     */
    public void changeGridType(int padRow) {
        if (LifeCycleChecker.isFragmentSurvival(padGridFragmentPresenter.padGridFragment)) {
            switch (padRow) {
                case 2:
                case 3:
                case 4:
                    try {
                        padGridFragmentPresenter.padGridFragment.setShowPadRow(padRow);
                    } catch (Exception e) {
                        SystemPrintUtil.out(e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public boolean checkAndSetPadGridRow(long padRow) {
        return padGridPresenter.checkAndSetPadRow(padRow);
    }

    /**
     * When the group has changed, it refreshes the statistics, resets the status mode and then
     * requests devices, in that order. The drawer closes whether or not the group changed.
     */
    public void clickGroupSelectConfirm() {
        if (groupPresenter.isGroupChanged()) {
            upDataStatistic();
            resetAllPadMode();
            notifyDeviceRequest();
        }
        closeDrawer();
    }

    public void showBatchOpPop() {
        batchOpPresenter.showPop();
    }

    /**
     * Same as refreshData.
     */
    public void padListRefresh() {
        refreshData();
    }

    /**
     * The pad page's backdrop, shown while the page lists pads.
     */
    public void showOrHidePadFiller(boolean show) {
        rlPadFiller.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public int getPadStatusMode() {
        // Holds the modes 0 to 5 that getCountByStatusMode maps to statistic lists.
        return padStatusPresenter.statusMode;
    }

    public PadFragmentPresenter getPadFragmentPresenter() {
        // Reads the preference on every call, so a change of mode switches the presenter returned
        // next time. Any value except 1, including the default 0, gives the grid presenter.
        boolean isListModel = (int) CCSPUtil.get(SingletonHolder.application, "key_dev_list_model", 0) == 1;
        return isListModel ? padListFragmentPresenter : padGridFragmentPresenter;
    }

    public PadGridFragmentPresenter getPadGridFragmentPresenter() {
        return padGridFragmentPresenter;
    }

    public PadListFragmentPresenter getPadListFragmentPresenter() {
        return padListFragmentPresenter;
    }

    /**
     * 获取当前状态下设备的数量
     */
    public int getCountByStatusMode() {
        // Each status mode picks one list from the statistic info: 0 total, 1 expired, 2 fault, 3
        // disabled, 4 maintenance, 5 new. Missing info, a null list or a mode outside 0 to 5 all
        // return 0. For example, mode 2 with three fault instances returns 3.
        PadStatisticInfoBean statisticInfoBean = padStatusPresenter.statisticInfo;
        if (statisticInfoBean != null) {
            switch (padStatusPresenter.statusMode) {
                case 0:
                    if (statisticInfoBean.getTotalInstances() != null) {
                        return statisticInfoBean.getTotalInstances().size();
                    }
                    break;
                case 1:
                    if (statisticInfoBean.getExpireInstances() != null) {
                        return statisticInfoBean.getExpireInstances().size();
                    }
                    break;
                case 2:
                    if (statisticInfoBean.getFaultInstances() != null) {
                        return statisticInfoBean.getFaultInstances().size();
                    }
                    break;
                case 3:
                    if (statisticInfoBean.getDisablePadList() != null) {
                        return statisticInfoBean.getDisablePadList().size();
                    }
                    break;
                case 4:
                    if (statisticInfoBean.getMaintInstances() != null) {
                        return statisticInfoBean.getMaintInstances().size();
                    }
                    break;
                case 5:
                    if (statisticInfoBean.getNewInstances() != null) {
                        return statisticInfoBean.getNewInstances().size();
                    }
                    break;
            }
        }
        return 0;
    }

    public GroupBean getSelectGroupBean() {
        return groupPresenter.selectedGroup;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the soft keyboard after any result, whatever the request or result code.
        InputMethodUtil.hideActivitySoftInput(this);

    }

    @Override
    public final AbsPresenter initPresenter() {
        // The HomePresenter returned here becomes mPresenter, which presenterOf exposes to other
        // code.
        return new HomePresenter();
    }

    public static AbsPresenter presenterOf(HomeActivity homeActivity) {
        return homeActivity.mPresenter;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.app_main_activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Rlog.d("HomeActivity", "onCreate");
        // In title mode 1, the title, the standard group-op button and the back arrow are hidden,
        // and the OEM group-op button is shown. onViewClicked handles both group-op ids in the
        // same branch.
        if (AppBuildConfig.homeTitleMode == 1) {
            title.setVisibility(View.GONE);
            tvPadGroupOp.setVisibility(View.GONE);
            backIv.setVisibility(View.GONE);
            tvOemPadGroupOP.setVisibility(View.VISIBLE);
        }
        backIv.setOnClickListener(new BackClickListener(this));
        clickPresenter = new ClickPresenter(this);
        // Both receivers registered here are unregistered in onDestroy. Register any new receiver
        // the same way, with its own unregister there.
        webDownReceiver = new WebDownReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        registerReceiver(webDownReceiver, filter);
        // 注册 home 广播
        homeWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeWatcherReceiver, homeFilter);
        StatisticsHelper.statisticsStatInfo("oem_phone_show", null);
        // The about presenter is shown only when the build flag allows it.
        if (AppBuildConfig.supportAbout && aboutPresenter != null) {
            aboutPresenter.show();
        }
    }



    @Override
    public final List<BaseActBizPresenter> getLifeCyclePresenters() {
        // Analytics is created inside this call, not held in a field, so the activity keeps no
        // reference to it.
        return Arrays.asList(pagerPresenter, tabPresenter, appReportPresenter, aboutPresenter,
                new Analytics(), padGridPresenter, padStatisticPresenter, groupPresenter,
                devListPresenter, padStatusPresenter, batchOpPresenter,
                padGridFragmentPresenter, padListFragmentPresenter, helperPresenter,
                messagePresenter);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the newest one after the activity
        // is relaunched into this instance.
        setIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the DataManager instance when the home screen goes away.
        DataManager.instance().destroyInstance();
        if (homeWatcherReceiver != null) {
            // Each unregister has its own try block. That way, a failure on the first receiver,
            // such as it not being registered, still lets the second one be unregistered; failures
            // are only printed.
            try {
                unregisterReceiver(homeWatcherReceiver);
            } catch (Exception e) {
                SystemPrintUtil.out(e.getMessage());
            }

        }
        if (webDownReceiver != null) {
            try {
                unregisterReceiver(webDownReceiver);
            } catch (Exception e) {
                SystemPrintUtil.out(e.getMessage());
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key repeats from a held button are ignored; only the first event of a press counts.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            //1.5秒内再按一次返回键才退出
            if ((System.currentTimeMillis() - ExitGuard.lastBackPress) > 1500L) {
                ToastHelper.show("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u6211\u7684\u4e91\u624b\u673a");
                ExitGuard.lastBackPress = System.currentTimeMillis();
            } else {
                // Clears the "Crash" preference before finishing and logs the close event.
                CCSPUtil.put(this, "Crash", "");
                finish();
                StatisticsHelper.statisticsStatInfo("oem_phone_close", null);
            }
        }
        // Returns false for every key, including the back presses handled above.
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sets RESULT_OK on every start, so the caller gets that result whenever this screen
        // finishes after starting.
        setResult(RESULT_OK);
        String versionName = AppBuildConfig.versionName;
        Object oldVersion = CCSPUtil.get(mContext, "versionName", "");
        // Writes the version name only when it differs from the stored one, including on the first
        // run, when the stored default is empty.
        if (!versionName.equals(oldVersion)) {
            CCSPUtil.put(mContext, "versionName", versionName);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A one-shot flag: the customer-service animation is applied once and the flag is cleared,
        // so later resumes use the default transition.
        if (GlobalUtil.isCustomerServiceToTop) {
            overridePendingTransition(R.anim.basic_transition_right_in, R.anim.basic_transition_right_out);
            GlobalUtil.isCustomerServiceToTop = false;
        }
    }

    public void notifyDeviceRequest() {
        groupPresenter.requestDevices();
    }

    public void completionReadCoupon() {
        // Guarded by the static flag, so only the first call in the process loads the statistics.
        if (isOneRequest) {
            findPadStatisticInfo();
            isOneRequest = false;
        }
    }

    public void findPadStatisticInfo() {
        padStatisticPresenter.load();
    }

    public void closeDrawer() {
        // Skips the call when the activity is finishing or destroyed or the drawer is unbound, and
        // closes the start drawer without animation only if it is open.
        if (!isFinishing() && null != drawerLayout && !isDestroyed()) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START, false);
            }
        }
    }

    public void upDataStatistic() {
        padStatusPresenter.refreshStatistic();
    }

    public void reportApps() {
        appReportPresenter.reportApps();
    }

    public long getCurrentGroupId() {
        ArrayList<GroupBean> groupBeans = groupPresenter.groupBeanList;
        // Returns -1 when there are no groups. Otherwise it returns the id of the selected group.
        if (groupBeans == null || groupBeans.size() == 0) {
            Rlog.d("DeviceGroupPresenter", "groupBeanList == null");
            return -1;
        }
        return groupPresenter.selectedGroup.getGroupId();
    }


    /**
     * 重置tab切换图标
     */
    public void resetTabIcons() {
        tabPresenter.resetIcons();
    }


    /**
     * The view_popup_hind id is bound here but matches no branch, so a tap on it does nothing.
     */
    @OnClick({R.id.tv_pad_grid_mode, R.id.tv_oem_pad_group_op, R.id.iv_pad_more, R.id.tv_pad_status, R.id.tv_pad_group_op, R.id.iv_pad_refresh, R.id.tv_pad_group, R.id.view_popup_hind})
    public void onViewClicked(View view) {
        // Fast double clicks are dropped by ClickUtil, and every action goes back to this activity
        // through clickPresenter.activity. All branches except refresh and grid mode log a
        // statistics event first.
        if (clickPresenter != null && !ClickUtil.isFastDoubleClick()) {
            int id = view.getId();
            if (id == R.id.iv_pad_refresh) {
                clickPresenter.activity.refreshData();
            } else if (id == R.id.tv_pad_grid_mode) {
                clickPresenter.activity.showDevGridManage();
            } else if (id == R.id.tv_pad_status) {
                StatisticsHelper.statisticsStatInfo("click_main_all_device_btn", null);
                clickPresenter.activity.showAbnormalDev();
            } else if (id == R.id.iv_pad_more) {
                StatisticsHelper.statisticsStatInfo("click_main_right_button_more", null);
                clickPresenter.activity.showDevListManage();
            } else if (id == R.id.tv_pad_group_op || id == R.id.tv_oem_pad_group_op) {
                StatisticsHelper.statisticsStatInfo("click_batch_operation", null);
                clickPresenter.activity.showBatchOpPop();
            } else if (id == R.id.tv_pad_group) {
                StatisticsHelper.statisticsStatInfo("click_main_switch_group", null);
                // Opens the group drawer from the start edge; clickGroupSelectConfirm is what
                // closes it again.
                clickPresenter.activity.drawerLayout.openDrawer(Gravity.START);
            }
        }
    }
}
