/*
 * Full-screen pad picker that pages the pads of the current group and, on demand, the list of
 * groups, each through a ViewPager paired with a strip of numbered page tabs. inflateView sets up
 * the strips; refreshPadList rebuilds the device tabs and pages from currentGroup and restarts a
 * six-second timer. Tapping the group name swaps in the group pager. Choosing a group swaps back
 * and reports it, and choosing a pad reports it and dismisses. A tab click moves its pager, and a
 * page change marks its tab.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.WrapContentHeightViewPager;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.adapter.PlayerDeviceTabAdapter;
import com.baidu.bcpoem.core.device.adapter.PlayerGroupTabAdapter;
import com.baidu.bcpoem.core.device.adapter.PlayerGroupViewPagerAdapter;
import com.baidu.bcpoem.core.device.view.impl.PlayDeviceListFragment;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import pager.PlayDeviceFragmentPagerAdapter;
import presenter.PadListActions;
import logging.LogHelper;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public class PadListDialog extends BaseDialog {


    /**
     * Captured in onAttach. inflateView returns early while it is null, which leaves every view
     * field null; this is why later code checks the views before using them.
     */
    public Context context;

    /**
     * Each of the three listeners is typed as an empty interface, and the code casts the held
     * object to PadListActions before calling it. Whatever is assigned must therefore also
     * implement PadListActions, or the cast throws ClassCastException.
     */
    public DeviceSelectListener deviceSelectListener;

    public GroupSelectListener groupSelectListener;

    //快速切换监听
    public QuickSwitchListener quickSwitchListener;

    public RelativeLayout deviceListLayout; //设备列表
    public RelativeLayout groupListLayout;  //分组列表
    public ImageView quickSwitchView; //快速切换开关
    public TextView groupNameView; //分组名称

    public WrapContentHeightViewPager groupPager; //分组ViewPager
    public RecyclerView groupTabRecycler;  //分组页
    public PlayerGroupTabAdapter groupTabAdapter;

    public WrapContentHeightViewPager devicePager; //设备ViewPager
    public RecyclerView deviceTabRecycler;  //设备页面
    public PlayerDeviceTabAdapter deviceTabAdapter;

    /**
     * Both sizes drive the page arithmetic, pages = ceil(items / size). For example, 20 pads at 8
     * per page give 3 pages, and the last page holds 4.
     */
    public int devicePageSize = 8;  //设备列表页，每页包含多少个设备
    public int groupPageSize = 8; //分组列表页，每页包含多少个分组


    //设备列表相关
    public ArrayList devicePageTabs = new ArrayList(); //设备tab标题
    /**
     * Kept so that the next setupDevicePages can remove the fragments this adapter was given from
     * the child fragment manager.
     */
    public PlayDeviceFragmentPagerAdapter fragmentPagerAdapter;

    //分组列表相关
    public List<GroupBean> groups = new ArrayList<>(); //分组列表
    /**
     * Tab titles "1", "2" and so on. The same list object is handed to the tab adapter, as is
     * devicePageTabs to its adapter, so clearing and refilling the list and then calling
     * notifyDataSetChanged updates the strip.
     */
    public ArrayList groupPageTabs = new ArrayList(); //分组tab标题
    public PlayerGroupViewPagerAdapter groupPagerAdapter;


    /**
     * Created lazily by refreshPadList and dropped in onDestroyView.
     */
    public PadListCountDownTimer countDownTimer;

    public GroupBean currentGroup;//当前选中的分组
    /**
     * Set to currentGroup when a pad is picked, recording the group the chosen pad came from.
     */
    public GroupBean lastGroup; //最后选中的分组
    /**
     * Passed to each device page fragment and updated when a pad is picked.
     */
    public String selectedPadCode;


    @Override
    public int getContentLayoutId() {
        return R.layout.device_play_padlist_layout;
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Rlog.d("PadListDialog","inflateView");
        if(context==null)return;
        mRootView.findViewById(R.id.padlist_bg_view);

        deviceListLayout = mRootView.findViewById(R.id.rl_device_list);
        groupListLayout = mRootView.findViewById(R.id.rl_group_list);
        quickSwitchView = mRootView.findViewById(R.id.iv_device_quick_switch);
        groupNameView = mRootView.findViewById(R.id.tv_group_name);

        groupPager = mRootView.findViewById(R.id.view_pager_group);
        groupTabRecycler = mRootView.findViewById(R.id.rv_group_tab_page);
        devicePager = mRootView.findViewById(R.id.view_pager);
        deviceTabRecycler = mRootView.findViewById(R.id.rv_device_tab_page);

        //显示设备列表布局
        if (deviceListLayout != null) {
            deviceListLayout.setVisibility(View.VISIBLE);
        }
        // 隐藏分组列表布局
        if (groupListLayout != null) {
            groupListLayout.setVisibility(View.GONE);
        }
        // 初始化快速切换的状态
        if (quickSwitchView != null) {
            // Quick switch counts as on when the preference has never been stored.
            Boolean isOpenQuickSwitch = (Boolean) CCSPUtil.get(context, "key_dev_quick_switch", true);
            if (isOpenQuickSwitch) {
                quickSwitchView.setImageResource(R.drawable.basic_switch_small_on);
            } else {
                quickSwitchView.setImageResource(R.drawable.basic_switch_small_off);
            }
        }
        //根据Pad数量分页
        setupDeviceTabs();
        //根据分组数量分页
        setupGroupTabs();


        if (currentGroup != null) {
            //更新分组名称
            groupNameView.setText(currentGroup.getGroupName());
        }
    }

    //复写这个方法。去掉原本的弹出框标题
    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    //设置对话框显示大小
    @Override
    public void setWindow() {
        Window window = getDialog().getWindow();
        if (window == null)
            return;
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.device_dialog_bg)));
        getDialog().getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    //绑定
    @OnClick({R.id.padlist_bg_view, R.id.iv_device_quick_switch, R.id.tv_group_name})
    public void onViewClicked(View view) {
        // Rapid repeat taps on any of the three views are ignored.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.padlist_bg_view) {
            //dismiss dialog
            dismiss();
        } else if (id == R.id.iv_device_quick_switch) {
            //设备快速切换
            if (quickSwitchView != null) {
                // The stored value is read, flipped and written back, and the listener receives
                // the new value. For example, a stored true turns the icon off, stores false and
                // passes false.
                Boolean isQuickSwitch = (Boolean) CCSPUtil.get(context, "key_dev_quick_switch", true);
                if (isQuickSwitch) { //开关打开的就关闭
                    quickSwitchView.setImageResource(R.drawable.basic_switch_small_off);
                    CCSPUtil.put(context, "key_dev_quick_switch", false);
                    Rlog.d("DeviceListSwitchPresenter","KEY_DEV_QUICK_SWITCH  put false");
                } else {
                    quickSwitchView.setImageResource(R.drawable.basic_switch_small_on);
                    CCSPUtil.put(context, "key_dev_quick_switch", true);
                    Rlog.d("DeviceListSwitchPresenter","KEY_DEV_QUICK_SWITCH  put true");
                }
                if (quickSwitchListener != null) {
                    ((PadListActions) quickSwitchListener).setQuickSwitch(!isQuickSwitch);
                }
            }
        } else if (id == R.id.tv_group_name) {
            //点击分组名称 进入分组选择页，获取列表和当前组，然后更新分组列表
            StatisticsHelper.statisticsStatInfo("click_device_switch_group_btn", null);
            // For example, 17 groups at 8 per page give ceil(2.125) = 3 tabs, titled 1, 2 and 3.
            int count = (int) Math.ceil(groups.size() * 1.0 / groupPageSize); //共多少页
            groupPageTabs.clear();
            //每页多少个，总共多少页。
            for (int i = 0; i < count; i++) {
                groupPageTabs.add(i + 1 + "");
            }
            // Finds the page that holds the current group by id. Index 9 gives floor(9 / 8) = 1,
            // the second page, and page 0 is used when no id matches. currentGroup must be
            // non-null here.
            currentGroupPage = 0; //分组页码
            for (int i = 0; i < groups.size(); i++) {
                if (currentGroup.getGroupId() == groups.get(i).getGroupId()) {
                    if (i != 0) {
                        //当前分组所在页码，从0开始
                        currentGroupPage = (int) Math.floor(i * 1.0 / groupPageSize);
                    }
                    break;
                }
            }
            // 设置分组tab
            if (groupTabAdapter != null) {
                // The tab is marked before setupGroupPages, so when the pager jumps to
                // currentGroupPage its listener finds that tab already selected and skips another
                // refresh.
                groupTabAdapter.selectedPosition = currentGroupPage;
                groupTabAdapter.notifyDataSetChanged();
            }
            if (groupTabRecycler != null) {
                groupTabRecycler.scrollToPosition(currentGroupPage);
            }
            // 更新分组列表
            setupGroupPages();
            // 隐藏设备列表布局
            if (deviceListLayout != null) {
                deviceListLayout.setVisibility(View.GONE);
            }
            // 显示分组列表布局
            if (groupListLayout != null) {
                groupListLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setupDevicePages() {
        if (currentGroup == null){
            return;
        }
        // One fragment per page, numbered from 1; a group with 0 pads yields no pages.
        int count = (int) Math.ceil(currentGroup.getPadCount() * 1.0 / devicePageSize);
        ArrayList<PlayDeviceListFragment> listFragment = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PlayDeviceListFragment playDeviceListFragment = new PlayDeviceListFragment();
            playDeviceListFragment.setGroupBean(currentGroup);
            playDeviceListFragment.setPageNum(i + 1);
            playDeviceListFragment.setSelectPadCode(selectedPadCode);
            playDeviceListFragment.setPadSelectListener((padBean, deviceBean) -> onPadSelected(padBean, deviceBean));
            listFragment.add(playDeviceListFragment);
        }

        // The previous adapter's fragments are cleaned and removed from the child fragment
        // manager. Executing pending transactions completes that removal before the new adapter is
        // built on the same manager. Any exception is only logged, and the new adapter is still
        // installed.
        PlayDeviceFragmentPagerAdapter oldFragment = fragmentPagerAdapter;
        if (oldFragment != null) {
            FragmentManager mFragmentMgr = getChildFragmentManager();
            try {
                if (oldFragment.fragments != null) {
                    FragmentTransaction ft = mFragmentMgr.beginTransaction();
                    for (PlayDeviceListFragment fragment : oldFragment.fragments) {
                        fragment.cleanData();
                        ft.remove(fragment);
                    }
                    ft.commitAllowingStateLoss(); //移除上一个Fragment
                    mFragmentMgr.executePendingTransactions(); //执行任务
                }
            } catch (Exception e) {
                SystemPrintUtil.out(e.getMessage());
            }
        }
        fragmentPagerAdapter = new PlayDeviceFragmentPagerAdapter(getChildFragmentManager(), listFragment);
        if (devicePager != null) {
            devicePager.setAdapter(fragmentPagerAdapter);
            // Keeps the tab strip in step with swipes: when the new page differs from the marked
            // tab, that tab is marked and scrolled into view.
            devicePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (deviceTabRecycler == null) {
                        return;
                    }
                    if (deviceTabAdapter == null) {
                        return;
                    }
                    if (deviceTabAdapter.selectedPosition != position) {
                        Rlog.d("PadListDialog","deviceTabAdapter:" + position);
                        deviceTabAdapter.selectedPosition = position;
                        deviceTabRecycler.scrollToPosition(position);
                        deviceTabAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Every rebuild returns to the first page, which matches the tab reset in
            // refreshPadList.
            devicePager.setCurrentItem(0);
        }
    }
    public int currentGroupPage = 0; //分组页码

    public void setupGroupPages() {
        // Splits groups into pages of groupPageSize, where page j takes indices 8j to 8j+7. With
        // 17 groups the third page holds only index 16, and an empty list yields no pages.
        int pageCount = (int) Math.ceil(groups.size() * 1.0 / groupPageSize);

        List<View> listView = new ArrayList<View>();
        List<List<GroupBean>> groupListSplit = new ArrayList<List<GroupBean>>();
        for (int j = 0; j < pageCount; j++) {
            View view = getLayoutInflater().inflate(R.layout.device_player_rv_list, null, false);
            listView.add(view);
            List<GroupBean> group = new ArrayList<>();
            for (int i = groupPageSize * j; i < groupPageSize * (j + 1); i++) {
                //去除groups越界问题
                if (groups == null || i >= groups.size())
                    continue;
                group.add(groups.get(i));
            }
            groupListSplit.add(group);
        }

        // The pager adapter receives the current group's id, so currentGroup must not be null when
        // this runs.
        groupPagerAdapter = new PlayerGroupViewPagerAdapter(context, listView, groupListSplit, currentGroup.getGroupId());
        groupPagerAdapter.listener = (bean) -> onGroupSelected(bean);
        if (groupPager != null) {
            groupPager.setAdapter(groupPagerAdapter);
            groupPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (groupTabRecycler == null) {
                        return;
                    }
                    if (groupTabAdapter == null) {
                        return;
                    }
                    if (groupTabAdapter.selectedPosition != position) {
                        groupTabAdapter.selectedPosition = position;
                        groupTabRecycler.scrollToPosition(position);
                        groupTabAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Opens on currentGroupPage, which the group-name click computes just before calling
            // this.
            groupPager.setCurrentItem(currentGroupPage);
        }
    }


    /**
     * Changes only which layout is shown. The device pages keep their content until
     * setupDevicePages runs again, for example through refreshPadList.
     */
    private void onGroupSelected(GroupBean bean) {
        currentGroup = bean;
        if (groupSelectListener != null) {
            Rlog.d("PadListDialog", "onDialogClickSelectGroup :" + bean.getGroupName());
            ((PadListActions) groupSelectListener).selectGroup(bean);
        }
        if (deviceListLayout != null) {
            deviceListLayout.setVisibility(View.VISIBLE);
        }
        if (groupListLayout != null) {
            groupListLayout.setVisibility(View.GONE);
        }
    }

    private void onPadSelected(PadBean padBean, DeviceBean deviceBean) {
        // Remembered so that rebuilt device pages receive it as the selected pad.
        selectedPadCode = padBean.getInstanceCode();

        lastGroup = currentGroup;

        if (deviceSelectListener != null) {
            ((PadListActions) deviceSelectListener).selectPad(padBean, deviceBean);
        }
        //关闭弹窗
        dismiss();
    }


    /**
     * The adapter is created once and bound to groupPageTabs by reference, so a later inflation
     * reuses it. Its tab clicks move the group pager through showGroupPage.
     */
    public void setupGroupTabs() {
        if (groupTabRecycler == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        groupTabRecycler.setLayoutManager(linearLayoutManager);
        if (groupTabAdapter == null) {
            groupTabAdapter = new PlayerGroupTabAdapter(context, groupPageTabs);
            groupTabAdapter.listener = (pos) -> showGroupPage(pos);
        }
        groupTabRecycler.setAdapter(groupTabAdapter);

    }

    /**
     * Same pattern as setupGroupTabs, over devicePageTabs; a tab click moves the device pager
     * through showDevicePage.
     */
    public void setupDeviceTabs() {
        if (deviceTabRecycler == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        deviceTabRecycler.setLayoutManager(linearLayoutManager);
        if (deviceTabAdapter == null) {
            deviceTabAdapter = new PlayerDeviceTabAdapter(context, devicePageTabs);
            deviceTabAdapter.listener = (pos) -> showDevicePage(pos);
        }
        deviceTabRecycler.setAdapter(deviceTabAdapter);

    }

    //显示设备页面
    private void showDevicePage(int pos) {
        if (devicePager != null) {
            devicePager.setCurrentItem(pos);
        }
    }

    /**
     * 显示分组页
     */
    private void showGroupPage(int pos) {
        if (groupPager != null) {
            groupPager.setCurrentItem(pos);
        }
    }

    public void refreshPadList(){
        if(currentGroup !=null){
            // Tab titles are rebuilt from the pad count before the pages, and the first tab is
            // marked. For example, 9 pads give tabs 1 and 2.
            int count = (int) Math.ceil(currentGroup.getPadCount() * 1.0 / devicePageSize);
            devicePageTabs.clear();
            //每页多少个，总共多少页。
            for (int i = 0; i < count; i++) {
                devicePageTabs.add(i + 1 + "");
            }
            if (deviceTabAdapter != null) {
                LogHelper.log("deviceTabAdapter:",0,"PadListDialog");
                deviceTabAdapter.selectedPosition = 0;
                deviceTabAdapter.notifyDataSetChanged();
                if (deviceTabRecycler != null) {
                    deviceTabRecycler.scrollToPosition(0);
                }
            }
        }
        setupDevicePages();
        if (groupNameView != null && currentGroup != null) {
            groupNameView.setText(currentGroup.getGroupName());
        }
        // 重新开始倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        } else {
            countDownTimer = new PadListCountDownTimer();
        }
        countDownTimer.start();

    }



    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks once the view is gone, and nulling the field makes the
        // next refreshPadList create a fresh timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Counts down 6 seconds in 1-second ticks and publishes the remaining milliseconds to
     * GlobalUtil.padListCountTimer on each tick. Finishing does nothing, so that field keeps the
     * last tick's value.
     */
    public final class PadListCountDownTimer extends CountDownTimer {

        public PadListCountDownTimer() {
            super(6000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            GlobalUtil.padListCountTimer = millisUntilFinished;
        }

        @Override
        public void onFinish() {

        }
    }

    public interface QuickSwitchListener{

    }

    public interface GroupSelectListener{

    }

    public interface DeviceSelectListener{

    }

}
