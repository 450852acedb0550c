/*
 * Entering a pad takes two steps. onEnterControlClick fetches the pad's connect info while a
 * loading state shows. onEnterControlCheckSuccess then stores the host's whole pad list in the
 * shared SelectedPadsHolder and starts the play screen on the chosen pad. The bounds on F require
 * the host fragment to supply the pad data, the loading calls and the group.
 */
package entercontrol;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.device.activity.PlayActivity;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseLifeCycleFragment;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.List;

import holder.SelectedPadsHolder;
import paddata.PadDataView;
import padmanage.PadDevice;

/**
 * Opens a pad of the list or grid in the play screen, with its connect info from the server; the list's
 * pads go with it for the in-play pad switcher.
 */
public class EnterControlPresenter<F extends BaseLifeCycleFragment & PadDataView & PadDevice> extends BaseFragBizPresenter<F, BaseFragBizModel> {

    public void onEnterControlClick(int position) {
        List<PadBean> pads = mHostFragment.getPadData();
        // A position outside the list, for example -1 or pads.size(), returns before startLoad, so
        // no loading state is left open.
        if (position < 0 || position >= pads.size()) {
            return;
        }
        mHostFragment.startLoad();
        DataManager.instance().getConnectInfo(pads.get(position).getInstanceCode())
                .subscribeWith(new ObjectObserver<PadBean>("getConnectInfo", PadBean.class) {
                    @Override
                    public void onSuccess(PadBean padBean) {
                        // If the fragment is gone when the answer comes, nothing is touched, not
                        // even endLoad.
                        if (!isHostSurvival()) return;
                        mHostFragment.endLoad();
                        // The entry is replaced by the bean this request returned, and the next
                        // step reads the same position from getPadData.
                        pads.set(position, padBean);
                        onEnterControlCheckSuccess(0, position);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (!isHostSurvival()) return;
                        mHostFragment.endLoad();
                        ToastHelper.show(msg);
                    }
                });
    }

    public void onEnterControlCheckSuccess(int playQuality, int position) {
        List<PadBean> pads = mHostFragment.getPadData();
        SelectedPadsHolder holder = SelectedPadsHolder.DefaultPadConfig.INSTANCE;
        DeviceBean deviceBean = new DeviceBean();
        // All pads go into a fresh DeviceBean, so the in-play pad switcher gets the list as it
        // stands now.
        deviceBean.getPadList().addAll(pads);
        holder.deviceBean = deviceBean;
        mHostFragment.startActivity(PlayActivity.getStartIntent(mHostFragment.getActivity(), pads.get(position), playQuality,
                holder.groupList, mHostFragment.getGroupBean(), 0L, holder.controlCodes, false));
    }

    /** A pad's info renewed from the play screen: the list reloads. */
    public void onUpdatePadInfoResult(long requestId, int operCode, boolean isSuccess) {
        // A failed update, or one reported after the fragment is gone, leaves the list as it is.
        if (isSuccess && isHostSurvival()) {
            mHostFragment.padRefresh();
        }
    }
}
