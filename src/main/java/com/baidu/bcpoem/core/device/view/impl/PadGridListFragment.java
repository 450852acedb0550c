/*
 * inflateView reads the saved row width, and setShowPadRow then builds the GridLayoutManager and a
 * new PadGridAdapter over padDataPresenter.padList. The presenter fills that list, so
 * onRequestPadListDone only has to notify the adapter. The presenter drives the screen back
 * through the PadDataView and DeviceHost callbacks: startLoad and endLoad toggle the spinner, the
 * switch methods and showLoadFault pick one of five panels through showPanel, and
 * setLoadMoreStatus updates the footer. Each pad cell the adapter creates is kept in padItems, so
 * a re-layout or onDestroyView can detach it. setShowPadRow uses rvPadList at once, so that view
 * must be set before inflateView runs.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment2;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.DateUtil;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.FreeDeviceInfo;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.basic.listener.MainUpdateBtnInfoCallback;
import com.baidu.bcpoem.core.device.biz.padgrid.Pad2Item;
import com.baidu.bcpoem.core.device.biz.padgrid.Pad3Item;
import com.baidu.bcpoem.core.device.biz.padgrid.Pad4Item;
import com.baidu.bcpoem.core.device.biz.padgrid.PadAddItem;
import com.baidu.bcpoem.core.device.biz.padgrid.PadLoadingItem;
import com.baidu.bcpoem.core.device.biz.padgrid.screenshot.ScreenshotPresenter;
import com.baidu.bcpoem.core.device.dialog.DevManageDialog;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import devicehost.DeviceHost;
import deviceitem.BaseDeviceItem;
import entercontrol.EnterControlPresenter;
import helper.ActivationHelper;
import paddata.PadDataPresenter;
import paddata.PadDataView;
import padmanage.PadDevice;

/**
 * Shows the user's pads as a grid of 2, 3 or 4 cells a row, each with its screenshot, followed by
 * an add-pad cell and the load-more footer; or in its place the no-pad, free-pad, no-group-pad or
 * load-fault panel, as the pad list does.
 */
public class PadGridListFragment extends BaseMvpFragment2<AbsPresenter> implements PadDevice, PadDataView, DeviceHost {
    /** The grid's cells a row, kept in the preferences. */
    public static final String KEY_PAD_ROW = "key_pad_grid_row";
    /**
     * Pad cells use the row width itself (2, 3 or 4) as their view type, so the add cell and the
     * footer take 10 and 20 to stay clear of those.
     */
    private static final int TYPE_ADD = 10;
    private static final int TYPE_LOADING = 20;
    public RecyclerView rvPadList;
    public FrameLayout padNoPad;
    public FrameLayout padFreePad;
    public ImageView ivBindFreePad;
    public TextView tvFreePadTag;
    public TextView tvGetNewPad;
    public LinearLayout loading;
    public LinearLayout llGroupNoPad;
    public FrameLayout loadLayout;
    public TextView btnRefresh;
    /**
     * The grid adapter is built over this presenter's padList, and the presenter reports back
     * through the PadDataView callbacks below.
     */
    public final PadDataPresenter<PadGridListFragment> padDataPresenter = new PadDataPresenter<>();
    public final ScreenshotPresenter screenshotPresenter = new ScreenshotPresenter();
    public final EnterControlPresenter<PadGridListFragment> enterControlPresenter = new EnterControlPresenter<>();
    /**
     * Only pad cells are kept here, not the add cell or the footer. The list is emptied on each
     * re-layout, so it holds only the current adapter's cells.
     */
    public final List<BaseDeviceItem> padItems = new ArrayList<>();
    public final Set<String> noticeRecords = new HashSet<>();
    public FreeDeviceInfo freeDeviceInfo;
    public MainUpdateBtnInfoCallback mainCallback;
    /**
     * Holds the footer created most recently; it stays null until the adapter first creates one.
     */
    public PadLoadingItem loadingItem;
    /**
     * This is the status loadMore sets before fetching a page. It is cached here so that a footer
     * created later starts from the last reported status.
     */
    public int loadStatus = 1001;
    /**
     * Serves three roles: the number of cells a row, the view type of the pad cells, and the span
     * of the footer. The default of 2 matches the preference default.
     */
    public int showPadRow = 2;
    /**
     * This adapter is replaced on every setShowPadRow call and is null before the first one, hence
     * the null check in onRequestPadListDone.
     */
    public PadGridAdapter padGridAdapter;

    /**
     * There is no main presenter; the fragment's work runs through the three presenters returned
     * by getLifeCyclePresenters.
     */
    @Override
    public final AbsPresenter initPresenter() {
        return null;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_fragment_pad_grid_list;
    }

    @Override
    public final List<? extends BaseFragBizPresenter> getLifeCyclePresenters() {
        return Arrays.asList(padDataPresenter, screenshotPresenter, enterControlPresenter);
    }

    @Override
    public final void inflateView(View contentView) {
        // The stored value is unboxed as an Integer; 2 is the default passed in for a missing key.
        showPadRow = (int) CCSPUtil.get(SingletonHolder.application, KEY_PAD_ROW, 2);
        setShowPadRow(showPadRow);
    }

    @Override
    public void onDestroyView() {
        // The cells stop their timers and pending work before the base class tears the view down.
        detachItems();
        super.onDestroyView();
    }

    /** The cells leave the grid: their timers and pending work stop. */
    private void detachItems() {
        for (BaseDeviceItem item : padItems) {
            item.detach();
        }
    }

    public void setMainCallback(MainUpdateBtnInfoCallback mainCallback) {
        this.mainCallback = mainCallback;
    }

    @Override
    public void setFreeDeviceInfo(FreeDeviceInfo freeDeviceInfo) {
        this.freeDeviceInfo = freeDeviceInfo;
    }

    /**
     * Lays the grid out with padRow cells a row. The cells of each width are other items, so the
     * adapter starts over and the old cells are detached.
     */
    public void setShowPadRow(int padRow) {
        showPadRow = padRow;
        // The old cells are detached and forgotten, because the new adapter creates fresh ones of
        // the new width.
        detachItems();
        padItems.clear();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), padRow);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer fills a whole row. For example, with 3 a row and 7 pads: pads 0–5
                // fill two rows, pad 6 and the add cell share the third, and the footer at
                // position 8 needs 3 spans, so it gets a row of its own.
                return padGridAdapter.getItemViewType(position) == TYPE_LOADING ? showPadRow : 1;
            }
        });
        padGridAdapter = new PadGridAdapter(padDataPresenter.padList);
        rvPadList.setLayoutManager(layoutManager);
        rvPadList.setAdapter(padGridAdapter);
    }

    public List<BaseDeviceItem> getPadItems() {
        return padItems;
    }

    /** Screenshots are taken only while the grid is the page the user sees. */
    public boolean getOnOff() {
        return getUserVisibleHint();
    }

    @Override
    public GroupBean getGroupBean() {
        return padDataPresenter.groupBean;
    }

    @Override
    public List<PadBean> getPadData() {
        return padDataPresenter.padList;
    }

    /**
     * The group is stored first so the request that follows fetches that group's pads, with no
     * delay.
     */
    public void getDeviceDataByGroupBean(GroupBean groupBean) {
        padDataPresenter.setGroupBean(groupBean);
        getDeviceData(false);
    }

    public void getDeviceData(boolean delayRequest) {
        // Once the fragment is no longer alive, no request is sent.
        if (LifeCycleChecker.isFragmentSurvival(this)) {
            padDataPresenter.requestDeviceData(delayRequest);
        }
    }

    @Override
    public void loadMore() {
        if (padDataPresenter.refreshLoadHelper.isHaveNextPage()) {
            // The footer is set to the loading status before the next page is requested, so it
            // shows that status at once.
            setLoadMoreStatus(1001);
            padDataPresenter.refreshLoadHelper.onLoadNextPage();
        }
    }

    @Override
    public void onRequestPadListDone() {
        if (padGridAdapter != null) {
            padGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openPad(PadBean padBean) {
        // found by its code: the list holds the pad's connect-info copy once it has been opened
        List<PadBean> pads = getPadData();
        for (int i = 0; i < pads.size(); i++) {
            // Every position whose code matches is passed on as an index, since the presenter
            // takes the position rather than the bean.
            if (pads.get(i).getInstanceCode().equals(padBean.getInstanceCode())) enterControlPresenter.onEnterControlClick(i);
        }
    }

    @Override
    public void showControlPanel(BaseDeviceItem item) {
        // The dialog gets the pad the cell is showing at the moment of the tap.
        DevManageDialog.show(this, item.currentPad);
    }

    @Override
    public void showDialog(BaseDialog dialog, Bundle arguments, String tag) {
        openDialog(this, dialog, arguments);
    }

    @Override
    public DeviceBean getRemindConfig() {
        return padDataPresenter.devicePage;
    }

    /**
     * The grid supplies none of the notice, coupon, renew or gift configs; each of these getters
     * returns null.
     */
    @Override
    public JSONObject getNoticeConfig() {
        return null;
    }

    @Override
    public JSONObject getCouponConfig() {
        return null;
    }

    @Override
    public JSONObject getRenewConfig() {
        return null;
    }

    @Override
    public JSONObject getGiftConfig() {
        return null;
    }

    @Override
    public Set<String> getNoticeRecords() {
        return noticeRecords;
    }

    @Override
    public void setLoadMoreStatus(int status) {
        // The status is stored even when no footer exists yet, so the next footer the adapter
        // creates picks it up.
        loadStatus = status;
        if (loadingItem != null) {
            loadingItem.setLoadStatus(status);
        }
    }

    @Override
    public void startLoad() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endLoad() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void padRefresh() {
        // The toast needs the fragment attached for getResources. When offline but detached, the
        // code falls through to getDeviceData, which checks survival itself.
        if (!AbstractNetworkHelper.isConnected(getActivity()) && isAdded()) {
            ToastHelper.show(getResources().getString(R.string.device_no_available_network));
        } else {
            getDeviceData(false);
        }
    }

    @Override
    public void padScreenShare(PadBean padBean) {
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public boolean isHostSurvival() {
        return LifeCycleChecker.isFragmentSurvival(this);
    }

    /**
     * Shows the load-fault panel with a retry button in place of the grid.
     */
    @Override
    public void showLoadFault(String message) {
        if (!LifeCycleChecker.isFragmentSurvival(this)) {
            return;
        }
        // showPanel hides the grid, so the user sees only the fault panel and its retry button.
        showPanel(loadLayout);
        btnRefresh.setOnClickListener(v -> {
            loadLayout.setVisibility(View.GONE);
            // The retry goes to mainCallback when one is set; otherwise it reloads only this
            // fragment's data.
            if (mainCallback != null) {
                mainCallback.padListRefresh();
            } else {
                getDeviceData(false);
            }
        });
    }

    /**
     * true shows the grid; false the free-pad panel when a free trial is open, else the no-pad one.
     */
    @Override
    public void switchPadListOrNoPadLayout(boolean isShowPadList) {
        // The host's filler is updated before the panels switch, in both the grid and the empty
        // state.
        if (mainCallback != null) {
            mainCallback.showOrHidePadFiller(isShowPadList);
        }
        if (isShowPadList) {
            showPanel(rvPadList);
            // In the grid state, the get-new-pad tap is cleared so the hidden button does nothing.
            tvGetNewPad.setOnClickListener(null);
            return;
        }
        // A null info object or any status other than 1 gives the no-pad panel.
        if (freeDeviceInfo == null || freeDeviceInfo.getStatus() != 1) {
            showPanel(padNoPad);
        } else {
            showPanel(padFreePad);
            ivBindFreePad.setOnClickListener(v -> {
                if (!ClickUtil.isFastDoubleClick()) {
                    padDataPresenter.bindFreePad();
                }
            });
            // The tag is built from two lines: the formatted trial time, then the grade name
            // followed by "使用权益".
            tvFreePadTag.setText(DateUtil.formatDateTime(freeDeviceInfo.getTrialTime()) + "\n" + freeDeviceInfo.getGradeName() + "使用权益");
        }
        // This listener is wired in both the no-pad and the free-pad state.
        tvGetNewPad.setOnClickListener(v -> {
            StatisticsHelper.statisticsStatInfo("click_no_device_to_by_new_one", null);
            // AppBuildConfig.supportPurchase chooses between the purchase flow and the flow
            // without purchase.
            if (AppBuildConfig.supportPurchase) {
                ActivationHelper.startPurchase(mContext, "PadGridListNoPadClick");
            } else {
                ActivationHelper.startWithoutPurchase(mContext);
            }
        });
    }

    @Override
    public void switchPadListOrNoGroupPadLayout(boolean isShowPadList) {
        // Returns early while the grid view is not yet set.
        if (rvPadList == null) {
            return;
        }
        showPanel(isShowPadList ? rvPadList : llGroupNoPad);
        if (mainCallback != null) {
            // Unlike switchPadListOrNoPadLayout, this passes true even for the empty-group panel,
            // so the filler stays shown.
            mainCallback.showOrHidePadFiller(true);
        }
    }

    /** Shows one of the grid and its panels and hides the others. */
    private void showPanel(View shown) {
        // All five views must be set here, because setVisibility on a null entry throws.
        for (View view : new View[]{rvPadList, padNoPad, padFreePad, llGroupNoPad, loadLayout}) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The pads, then the add-pad cell, then the load-more footer across the row. The cells past
     * the pads are bound with no pad.
     */
    public class PadGridAdapter extends BaseRvAdapter<PadBean> {
        public PadGridAdapter(List<PadBean> data) {
            super(data);
        }

        @Override
        public int getItemCount() {
            // Two positions are added after the pads for the add cell and the footer, so an empty
            // list still gives 2.
            return getData().size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int padCount = getData().size();
            // For example, with 2 a row and 3 pads: positions 0–2 get type 2, position 3 gets
            // TYPE_ADD, and position 4 gets TYPE_LOADING.
            return position < padCount ? showPadRow : position == padCount ? TYPE_ADD : TYPE_LOADING;
        }

        @NotNull
        @Override
        public AdapterItem<PadBean> onCreateItem(int viewType) {
            if (viewType == TYPE_ADD) {
                return new PadAddItem(showPadRow);
            }
            if (viewType != TYPE_LOADING) {
                // Type 4 gives a Pad4Item, type 3 a Pad3Item, and any other pad type a Pad2Item.
                BaseDeviceItem item = viewType == 4 ? new Pad4Item(PadGridListFragment.this)
                        : viewType == 3 ? new Pad3Item(PadGridListFragment.this) : new Pad2Item(PadGridListFragment.this);
                // Each pad cell is recorded so detachItems can reach it later.
                padItems.add(item);
                return item;
            }
            // The new footer starts from the cached status and replaces the earlier reference.
            loadingItem = new PadLoadingItem(loadStatus, PadGridListFragment.this);
            return loadingItem;
        }
    }
}
