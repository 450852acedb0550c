/*
 * Loads the pad page's pads through an XRefreshLoadHelper that has this presenter as its listener.
 * requestDeviceData starts a reload, and onLoadPage fetches the chosen group's pads, filters them
 * by the home's status mode and stores them with putLoadData. The results come back through the
 * listener callbacks below, which fill padList and switch the host between the list and the empty
 * layouts. The host must be a lifecycle fragment that also implements PadDataView. A separate path
 * checks and binds the free trial pad, then reloads.
 */
package paddata;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.FreeDeviceInfo;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.basic.helper.XRefreshLoadHelper;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseLifeCycleFragment;
import com.baidu.bcpoem.core.home.activity.HomeActivity;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The pad page's data (list or grid): the pads of the chosen group (all groups when none is chosen), page by
 * page through the paging helper, and the free trial.
 */
public class PadDataPresenter<F extends BaseLifeCycleFragment & PadDataView> extends BaseFragBizPresenter<F, BaseFragBizModel>
        implements XRefreshLoadHelper.XRefreshLoadListener<DeviceBean> {
    /**
     * Given to the paging helper only; the server request carries no page size.
     */
    public static final int PAGE_SIZE = 20;
    public GroupBean groupBean;
    public long timeStamp;
    public long remainingTime;
    /**
     * Status mode handed to the home's status presenter in onLoadPage to pick which pads are
     * shown.
     */
    public int padProperty;
    /**
     * True from requestDeviceData until a load succeeds or fails; checkFreeTrial won't show the
     * no-pad layout while it is set.
     */
    public boolean loadingPadList;
    /**
     * Replaced on a first-page success and appended to on later pages.
     */
    public final List<PadBean> padList = new ArrayList<>();
    /** The last first page as loaded. */
    public DeviceBean devicePage = new DeviceBean();
    public final XRefreshLoadHelper<DeviceBean> refreshLoadHelper = new XRefreshLoadHelper<>(PAGE_SIZE, this);

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    public void requestDeviceData(boolean delayRequest) {
        // Set before any delay, so the free-trial check already treats the load as pending during
        // the wait.
        loadingPadList = true;
        if (delayRequest) {
            // Posted to the main looper so the reload runs one second later on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(refreshLoadHelper::onReload, 1000);
        } else {
            refreshLoadHelper.onReload();
        }
    }

    /** The chosen group's id, -1 for all groups. */
    private long chosenGroupId() {
        return groupBean == null ? -1 : groupBean.getGroupId();
    }

    @Override
    public void onLoadPage(int currentPage) {
        // Taken when the request is made, so the answer can be matched against the group chosen by
        // then.
        long groupId = chosenGroupId();
        // the home's status filter (padProperty, its mode): only the pads its statistics list under that status
        List<String> shown = mHostFragment.getActivity() instanceof HomeActivity
                ? ((HomeActivity) mHostFragment.getActivity()).padStatusPresenter.getPadsOfMode(padProperty) : null;
        // A group id of -1 asks for all groups, and the other filters are null; currentPage is not
        // part of the request.
        DataManager.instance().getPadListByGroup(groupId, null, null, null)
                .subscribeWith(new ListObserver<PadBean>("getPadListByGroup", PadBean.class) {
                    @Override
                    public void onSuccess(List<PadBean> pads) {
                        // an answer for a group no longer chosen, coming after the chosen one's request, is dropped
                        if (groupId != chosenGroupId()) return;
                        // A null status list means no filter. Otherwise pads whose instance code
                        // isn't listed are dropped: with list [A, B], pads A and C leave only A.
                        if (shown != null) pads.removeIf(pad -> !shown.contains(pad.getInstanceCode()));
                        DeviceBean page = new DeviceBean();
                        for (PadBean pad : pads) {
                            // Each pad records the page it arrived in.
                            pad.setPageNum(currentPage);
                        }
                        page.getPadList().addAll(pads);
                        refreshLoadHelper.putLoadData(currentPage, page);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        // Cleared on failure too, so a failed load doesn't keep the free-trial
                        // check from showing the no-pad layout.
                        loadingPadList = false;
                        // The helper is told the page is finished even though no data came.
                        refreshLoadHelper.loadDataFinal(currentPage);
                        if (isHostSurvival()) mHostFragment.showLoadFault(msg);
                    }
                });
    }

    @Override
    public void onLoadSuccess(DeviceBean result) {
        loadingPadList = false;
        devicePage = result;
        // Clear then add: a first page replaces every pad held so far.
        padList.clear();
        padList.addAll(result.getPadList());
        // padList is updated even after the host is gone; only the view calls are skipped.
        if (!isHostSurvival()) return;
        // With no pads, a chosen group gets the no-pads-in-group layout and no group gets the
        // no-pad layout; with pads, the list shows.
        if (padList.isEmpty() && groupBean != null) {
            mHostFragment.switchPadListOrNoGroupPadLayout(false);
        } else {
            mHostFragment.switchPadListOrNoPadLayout(!padList.isEmpty());
        }
        mHostFragment.onRequestPadListDone();
    }

    @Override
    public void onLoadNextSuccess(DeviceBean result) {
        // Later pages only append; the empty or list layout is not switched again.
        padList.addAll(result.getPadList());
        if (isHostSurvival()) mHostFragment.onRequestPadListDone();
    }

    @Override
    public void onLoadFinal() {
    }

    @Override
    public void onLoadNextFinal() {
        if (isHostSurvival()) mHostFragment.setLoadMoreStatus(1003);
    }

    /** The instance list answers a group's pads in one page. */
    @Override
    public boolean isHaveNextPage(DeviceBean result, int pageSize) {
        return false;
    }

    @Override
    public void onRefreshData(SparseArray<DeviceBean> listData) {
    }

    @Override
    public void onNotHaveNextPage() {
        if (isHostSurvival()) mHostFragment.setLoadMoreStatus(1004);
    }

    public void requestUserPadGradeCount() {
        // Reloads at once, with no delay.
        requestDeviceData(false);
    }

    /** A user who may still try a pad for free sees the free-pad panel in place of the no-pad one. */
    public void checkFreeTrial() {
        DataManager.instance().checkFreeTrial()
                .subscribeWith(new ObjectObserver<JSONObject>("checkFreeTrial", JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        FreeDeviceInfo info = new FreeDeviceInfo();
                        // getBooleanValue gives false for a missing key, so only an explicit true
                        // yields status 1.
                        info.setStatus(data.getBooleanValue("canFreeTrial") ? 1 : 0);
                        mHostFragment.setFreeDeviceInfo(info);
                        // The no-pad layout is shown only when no pads are held and no load is
                        // pending, so a load still in flight isn't covered by it.
                        if (isHostSurvival() && padList.isEmpty() && !loadingPadList) {
                            mHostFragment.switchPadListOrNoPadLayout(false);
                        }
                    }

                    @Override
                    public void onErrorCode(String msg) {
                    }
                });
    }

    public void bindFreePad() {
        DataManager.instance().bindFreeTrial()
                .subscribeWith(new ObjectObserver<PadBean>("bindFreeTrial", PadBean.class) {
                    @Override
                    public void onSuccess(PadBean data) {
                        // The free info is cleared and the pads reloaded, so the bound pad shows
                        // in the list.
                        mHostFragment.setFreeDeviceInfo(null);
                        requestDeviceData(false);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        ToastHelper.show(msg);
                    }
                });
    }
}
