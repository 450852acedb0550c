/*
 * Hosts the device list screen as a fragment with no main presenter. It hands eight feature
 * presenters to the base class and forwards most calls straight to them: data loading and paging
 * go to padDataPresenter, entering a device to enterControlPresenter, and renewal, pad updates and
 * app updates to their own presenters. Its own job is visibility, and each switch or fault method
 * leaves exactly one of these visible: the pad list, the no-pad panel, the free-trial panel, the
 * empty-group panel or the load-failure layout. The host is reached only through mainCallback,
 * which may be null and is null-checked at every use.
 */
package com.baidu.bcpoem.core.device.view.impl;

import util.LogMessageBuilder;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment2;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.DateUtil;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.FreeDeviceInfo;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.basic.listener.MainUpdateBtnInfoCallback;
import com.baidu.bcpoem.core.device.adapter.PadListAdapter;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import padadapter.PadListAdapterHolder;

import java.util.Arrays;
import java.util.List;

import androidx.annotation.NonNull;

import padstat.PadStatPresenter;

import padupdate.PadUpdatePresenter;

import helper.ActivationHelper;

import entercontrol.EnterControlPresenter;

import padmanage.PadDevice;

import devicerequest.DeviceRequestPresenter;

import renewal.RenewalPresenter;

import appupdate.AppUpdatePresenter;

import paddata.PadDataPresenter;
import paddata.PadDataView;

public class PadListFragment extends BaseMvpFragment2<AbsPresenter> implements PadDevice, PadDataView {
    public static final String KEY_DEV_MANAGE_DIALOG_PAD_BEAN_VALUE = "key_dev_manage_dialog_pad_bean_value";
    /**
     * The bound view fields are filled by PadListFragment_ViewBinding and reset to null by its
     * unbind(). They are therefore null before binding and after the view is torn down.
     */
    @BindView(3558)
    public ImageView ivBindFreePad;
    @BindView(3816)
    public LinearLayout llGroupNoPad;
    @BindView(3838)
    public LinearLayout loading;
    @BindView(3249)
    public TextView mBtnRefresh;
    @BindView(3912)
    public AVLoadingIndicatorView mLoadGifView;
    @BindView(3913)
    public FrameLayout mLoadLayout;
    @BindView(4101)
    public RecyclerView mRcvPadList;
    @BindView(4333)
    public TextView mTextHintView;
    @BindView(4039)
    public FrameLayout padFreePad;
    @BindView(4047)
    public FrameLayout padNoPad;
    @BindView(4500)
    public TextView tvFreePadTag;
    @BindView(4502)
    public TextView tvGetNewPad;
    /**
     * These presenters are final and created with the fragment, so the list returned by
     * getLifeCyclePresenters() refers to the same instances for the fragment's whole life.
     */
    public final PadListAdapterHolder padAdapterHolder = new PadListAdapterHolder();
    public final PadDataPresenter<PadListFragment> padDataPresenter = new PadDataPresenter();
    public final PadStatPresenter padStatPresenter = new PadStatPresenter();
    public final EnterControlPresenter<PadListFragment> enterControlPresenter = new EnterControlPresenter<>();
    public final PadUpdatePresenter padUpdatePresenter = new PadUpdatePresenter();
    public final RenewalPresenter renewalPresenter = new RenewalPresenter();
    public final DeviceRequestPresenter deviceRequestPresenter = new DeviceRequestPresenter();
    public final AppUpdatePresenter appUpdatePresenter = new AppUpdatePresenter();
    /**
     * This comes from setFreeDeviceInfo. switchPadListOrNoPadLayout shows the free-trial panel
     * only when it is non-null and its status is 1; otherwise the plain no-pad panel is shown.
     */
    public FreeDeviceInfo freeDeviceInfo;
    // Set when startLoad() runs before the loading view is bound
    public boolean isPadManagePending = false;
    /**
     * This is the host callback used to refresh the list, toggle the pad filler and pass the grid
     * span count. It may stay null, so every use below checks it first.
     */
    public MainUpdateBtnInfoCallback mainCallback = null;

    /**
     * No main presenter is supplied. The fragment's logic lives in the presenters returned by
     * getLifeCyclePresenters().
     */
    @Override
    public final AbsPresenter initPresenter() {
        return null;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_fragment_pad_list;
    }

    @Override
    public final List<? extends BaseFragBizPresenter> getLifeCyclePresenters() {
        // Arrays.asList gives a fixed-size list in this order: adapter holder, data, stat,
        // enter-control, pad update, renewal, device request, app update.
        return Arrays.asList(this.padAdapterHolder, this.padDataPresenter, this.padStatPresenter, this.enterControlPresenter, this.padUpdatePresenter, this.renewalPresenter, this.deviceRequestPresenter, this.appUpdatePresenter);
    }

    @Override
    public final void inflateView(View contentView) {
        // This replays a startLoad() that ran while loading was still null, so the spinner appears
        // once views exist. Only endLoad() clears the flag.
        if (this.isPadManagePending) {
            startLoad();
        }
    }

    @Override
    public void setFreeDeviceInfo(FreeDeviceInfo freeDeviceInfo) {
        this.freeDeviceInfo = freeDeviceInfo;
    }

    public void setMainCallback(MainUpdateBtnInfoCallback mainCallback) {
        this.mainCallback = mainCallback;
    }

    public void getUserPadGradeCount() {
        // The request is skipped when LifeCycleChecker reports the fragment is no longer alive.
        if (!LifeCycleChecker.isFragmentSurvival(this)) {
            return;
        }
        this.padDataPresenter.requestUserPadGradeCount();
    }

    public GroupBean getGroupBean() {
        return this.padDataPresenter.groupBean;
    }

    public PadDevice getPadManageListener() {
        return this;
    }

    @Override
    public void startLoad() {
        View view = this.loading;
        // Before binding, loading is null, so the request is remembered in isPadManagePending
        // instead of being dropped.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        } else {
            this.isPadManagePending = true;
        }
    }

    @Override
    public void padRefresh() {
        // The toast is shown only when the device is offline and the fragment is attached, since
        // getResources() needs an attached fragment. Every other case falls through to a
        // non-delayed refresh, including offline but detached.
        if (!AbstractNetworkHelper.isConnected(getActivity()) && isAdded()) {
            ToastHelper.show(getResources().getString(R.string.device_no_available_network));
        } else {
            padRefresh(false);
        }
    }

    @Override
    public void endLoad() {
        // Clearing the flag first stops a later inflateView() from showing the spinner again after
        // loading has already ended.
        this.isPadManagePending = false;
        View view = this.loading;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void showLoadFault(String message) {
        // On a live fragment, this empties the adapter, hides every content panel and shows only
        // the load-failure layout. The message argument is not displayed here.
        if (!LifeCycleChecker.isFragmentSurvival(this)) {
            return;
        }
        clearAdapterData();
        this.mRcvPadList.setVisibility(View.GONE);
        this.padNoPad.setVisibility(View.GONE);
        this.padFreePad.setVisibility(View.GONE);
        this.mLoadLayout.setVisibility(View.VISIBLE);
        this.llGroupNoPad.setVisibility(View.GONE);
        // setOnClickListener replaces any earlier listener, so repeated faults leave a single
        // refresh handler.
        this.mBtnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PadListFragment.this.onRefreshButtonClick(view);
            }
        });
    }

    public void checkAndSetPadGrid(int spanCount) {
        MainUpdateBtnInfoCallback updateBtnInfoCallback = this.mainCallback;
        if (updateBtnInfoCallback != null) {
            updateBtnInfoCallback.checkAndSetPadGridRow(spanCount);
        }
    }

    public void checkFreeTrial() {
        PadDataPresenter<PadListFragment> padDataPresenter = this.padDataPresenter;
        if (padDataPresenter != null) {
            padDataPresenter.checkFreeTrial();
        }
    }

    public long getTimeStamp() {
        PadDataPresenter<PadListFragment> padDataPresenter = this.padDataPresenter;
        // A timestamp of 0 means unset. The first call stores the current time, and later calls
        // return that value until setTimeStamp changes it. For example, setTimeStamp(0) makes the
        // next call reset it to now.
        if (padDataPresenter.timeStamp == 0) {
            padDataPresenter.timeStamp = System.currentTimeMillis();
        }
        return this.padDataPresenter.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.padDataPresenter.timeStamp = timeStamp;
    }

    public long getRemainingTime() {
        return this.padDataPresenter.remainingTime;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    private void onRefreshButtonClick(View view) {
        // The failure layout is hidden before the host is asked to refresh. If mainCallback is
        // null, the layout simply disappears with no reload.
        this.mLoadLayout.setVisibility(View.GONE);
        if (this.mainCallback != null) {
            this.mainCallback.padListRefresh();
        }
    }

    public void setLoadMoreStatus(int status) {
        PadListAdapter padListAdapter = this.padAdapterHolder.padListAdapter;
        // This is a no-op until the adapter holder has created its adapter.
        if (padListAdapter != null) {
            padListAdapter.setLoadMoreStatus(status);
        }
    }

    public void switchPadListOrNoPadLayout(boolean isShowPadList) {
        // The no-pad branch hides the list, empty-group and failure views, then chooses between
        // the free-trial panel and the plain no-pad panel.
        if (!isShowPadList) {
            if (this.mainCallback != null) {
                this.mainCallback.showOrHidePadFiller(false);
            }
            this.mRcvPadList.setVisibility(View.GONE);
            this.llGroupNoPad.setVisibility(View.GONE);
            this.mLoadLayout.setVisibility(View.GONE);
            if (this.freeDeviceInfo == null || this.freeDeviceInfo.getStatus() != 1) {
                this.padFreePad.setVisibility(View.GONE);
                this.padNoPad.setVisibility(View.VISIBLE);
            } else {
                this.padNoPad.setVisibility(View.GONE);
                this.padFreePad.setVisibility(View.VISIBLE);
                this.ivBindFreePad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        PadListFragment.this.onBindFreePadClick(view);
                    }
                });
                // The tag reads as the formatted trial time, a line break, then the grade name
                // followed by a fixed label.
                this.tvFreePadTag.setText(LogMessageBuilder.start(DateUtil.formatDateTime(this.freeDeviceInfo.getTrialTime()) + "\n").append(this.freeDeviceInfo.getGradeName()).append("使用权益").toString());
            }
            // The buy-new-device listener is set only in the no-pad branch. The list branch below
            // clears it with null.
            this.tvGetNewPad.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PadListFragment.this.onGetNewPadClick(view);
                }
            });
            return;
        }
        if (this.mainCallback != null) {
            this.mainCallback.showOrHidePadFiller(true);
        }
        this.mRcvPadList.setVisibility(View.VISIBLE);
        this.padFreePad.setVisibility(View.GONE);
        this.padNoPad.setVisibility(View.GONE);
        this.llGroupNoPad.setVisibility(View.GONE);
        this.mLoadLayout.setVisibility(View.GONE);
        this.tvGetNewPad.setOnClickListener(null);
        if (this.mainCallback != null) {
            this.mainCallback.showOrHidePadFiller(true);
        }
    }

    public void switchPadListOrNoGroupPadLayout(boolean isShowPadList) {
        // A null list view means views are not bound or have been unbound, so the method returns
        // without touching any view or the callback.
        if (this.mRcvPadList == null) {
            return;
        }
        if (isShowPadList) {
            this.mRcvPadList.setVisibility(View.VISIBLE);
            this.padNoPad.setVisibility(View.GONE);
            this.padFreePad.setVisibility(View.GONE);
            this.llGroupNoPad.setVisibility(View.GONE);
            this.mLoadLayout.setVisibility(View.GONE);
        } else {
            this.mRcvPadList.setVisibility(View.GONE);
            this.padNoPad.setVisibility(View.GONE);
            this.padFreePad.setVisibility(View.GONE);
            this.mLoadLayout.setVisibility(View.GONE);
            this.llGroupNoPad.setVisibility(View.VISIBLE);
        }
        if (this.mainCallback != null) {
            this.mainCallback.showOrHidePadFiller(true);
        }
    }

    @Override
    public void padScreenShare(PadBean padBean) {
    }

    public void onRequestPadListDone() {
        // The loaded flag is set before refreshPadList() runs, so the refresh sees the list as
        // loaded.
        this.padAdapterHolder.padListLoaded = true;
        this.padAdapterHolder.refreshPadList();
    }

    public void processPadUpdateInfo(int operation, PadBean padBean, boolean isSuccess) {
        this.padUpdatePresenter.processPadUpdateInfo(operation, padBean, isSuccess);
    }

    public void onUpdatePadInfoResult(long requestId, int operCode, boolean isSuccess) {
        this.enterControlPresenter.onUpdatePadInfoResult(requestId, operCode, isSuccess);
    }

    public void getDeviceDataByPadProperty(int property, boolean isRequest) {
        // The property filter is always stored, but a request is sent only when isRequest is true.
        // This lets callers set the filter ahead of a later load.
        this.padDataPresenter.padProperty = property;
        if (isRequest) {
            getDeviceData(false);
        }
    }

    public void getDeviceDataByGroupBean(GroupBean groupBean) {
        this.padDataPresenter.setGroupBean(groupBean);
        getDeviceData(false);
    }

    public void getDeviceData(boolean delayRequest) {
        if (!LifeCycleChecker.isFragmentSurvival(this)) {
            return;
        }
        // The device request presenter is prepared before padDataPresenter issues the request.
        // Both are skipped for a dead fragment.
        this.deviceRequestPresenter.prepareRequest();
        this.padDataPresenter.requestDeviceData(delayRequest);
    }

    /**
     * Unlike padRefresh(), this overload does no network check and passes the delay flag straight
     * through.
     */
    public void padRefresh(boolean delayRequest) {
        getDeviceData(delayRequest);
    }

    public void renewalPad(String padId, boolean refund) {
        this.renewalPresenter.renewalPad(padId, refund);
    }

    public void onEnterControlClick(int position) {
        this.enterControlPresenter.onEnterControlClick(position);
    }

    public void removePadData(int padGradeId) {
        // Removal is handled by asking the host to refresh the whole list. With no callback set,
        // nothing happens.
        if (this.mainCallback != null) {
            this.mainCallback.padListRefresh();
        }
    }

    public void clearAdapterData() {
        if (!LifeCycleChecker.isFragmentSurvival(this)) {
            return;
        }
        this.padAdapterHolder.clearData();
    }

    public boolean isLoadingPadListData() {
        return this.padDataPresenter.loadingPadList;
    }

    public void setGroupBean(GroupBean be) {
        this.padDataPresenter.setGroupBean(be);
    }

    public void loadNextPage() {
        PadDataPresenter<PadListFragment> padDataPresenter = this.padDataPresenter;
        // The next page is loaded only when the paging helper exists and reports that another page
        // is available.
        if (padDataPresenter.refreshLoadHelper != null && padDataPresenter.refreshLoadHelper.isHaveNextPage()) {
            padDataPresenter.refreshLoadHelper.onLoadNextPage();
        }
    }

    public void beforeShowPadLastItem(int padItemCount) {
        PadDataPresenter<PadListFragment> padDataPresenter = this.padDataPresenter;
        if (padDataPresenter.refreshLoadHelper != null && padDataPresenter.refreshLoadHelper.isHaveNextPage()) {
            int pageCount = padDataPresenter.refreshLoadHelper.getPageNum();
            int pageSize = padDataPresenter.refreshLoadHelper.getLoadPageSize();
            // The item count is rounded up to whole pages and compared with the current page
            // number. With pageSize 20, 40 items give 2 pages and 41 items give 3, so with pageNum
            // 2 the preload fires only for 21 to 40 items. pageSize must be non-zero, or the
            // division throws.
            if (padItemCount / pageSize + (padItemCount % pageSize == 0 ? 0 : 1) == pageCount) {
                padDataPresenter.refreshLoadHelper.onPreLoadNextPage();
            }
        }
    }

    @NonNull
    public List<PadBean> getPadData() {
        // This returns the presenter's own list reference rather than a copy, so changes made by
        // the caller alter the presenter's data.
        return this.padDataPresenter.padList;
    }

    /**
     * position is used as an index into padList. The entry is replaced only when the user pad id
     * matches. The new bean inherits the old page number, and the cached page entry with the same
     * instance code is replaced too, so a page rebuilt from the cache keeps the update.
     */
    public void updatePadData(PadBean padBean, int position) {
        PadDataPresenter<PadListFragment> padDataPresenter = this.padDataPresenter;
        // Only the upper bound of position is checked, so callers must pass a non-negative index.
        // A null padBean skips the replacement.
        if (padBean != null && position < padDataPresenter.padList.size()) {
            PadBean oldPadBean = padDataPresenter.padList.get(position);
            if (TextUtils.equals(padBean.getUserPadId(), oldPadBean.getUserPadId())) {
                padBean.setPageNum(oldPadBean.getPageNum());
                padDataPresenter.padList.set(position, padBean);
                int pageNum = oldPadBean.getPageNum();
                SparseArray<DeviceBean> allPageData = padDataPresenter.refreshLoadHelper.getAllPageData();
                if (allPageData != null) {
                    // A missing page yields null through the default argument, and the cache is
                    // then left unchanged.
                    DeviceBean deviceBean = allPageData.get(pageNum, null);
                    if (deviceBean != null && deviceBean.getPadList() != null) {
                        // Replace the cached page entry with the same instance code
                        int index = -1;
                        for (int k = 0; k < deviceBean.getPadList().size(); k++) {
                            // Matching uses the old bean's instance code, which must be non-null
                            // for equals() to be called.
                            if (oldPadBean.getInstanceCode().equals(deviceBean.getPadList().get(k).getInstanceCode())) {
                                index = k;
                                break;
                            }
                        }
                        if (-1 != index) {
                            deviceBean.getPadList().set(index, padBean);
                            allPageData.put(pageNum, deviceBean);
                        }
                    }
                }
            }
        }
        // The list is refreshed whether or not an entry was replaced.
        onRequestPadListDone();
    }

    public void needUpdateApp(String appCode, int appSize, long appProgress) {
        // Only the app-update presenter's own check is triggered. The app code, size and progress
        // arguments are not forwarded.
        this.appUpdatePresenter.checkAppUpdate();
    }

    public void onEnterControlCheckSuccess(long playQuality, int position) {
        // The long quality value is narrowed to int by the cast, so values outside int range wrap.
        this.enterControlPresenter.onEnterControlCheckSuccess((int) playQuality, position);
    }

    public void refreshData() {
        if (this.mainCallback != null) {
            this.mainCallback.padListRefresh();
        }
    }

    @Override
    public boolean isHostSurvival() {
        return LifeCycleChecker.isFragmentSurvival(this);
    }

    private void onBindFreePadClick(View view) {
        // Rapid repeat taps are ignored via ClickUtil before binding the free-trial device.
        if (ClickUtil.isFastDoubleClick() || this.padDataPresenter == null) {
            return;
        }
        this.padDataPresenter.bindFreePad();
    }

    private void onGetNewPadClick(View view) {
        // The statistics event is logged first. The build flag then picks the purchase flow, which
        // is tagged with a source string, or the flow without purchase.
        StatisticsHelper.statisticsStatInfo("click_no_device_to_by_new_one", null);
        if (AppBuildConfig.supportPurchase) {
            ActivationHelper.startPurchase(this.mContext, "PadGridListNoPadClick");
        } else {
            ActivationHelper.startWithoutPurchase(this.mContext);
        }
    }
}
