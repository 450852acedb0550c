/*
 * Reads the pad's mount status from the host fragment's data holder and keeps a separate local
 * mounted flag. It also fetches connect info for a chosen pad before handing the pad to the
 * fragment.
 */
package ok;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

/**
 * The pad's mount state (2: mounted) and the pad chosen to play next.
 */
public class MountPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public boolean mounted;

    public boolean isMounted() {
        Integer state = getMountState();
        // A missing status counts as mounted: null gives true, 2 gives true, and any other number
        // gives false.
        return state == null || state == 2;
    }

    public Integer getMountState() {
        return mHostFragment.dataHolder().mountStatus;
    }

    public void setMountFlag(boolean mounted) {
        this.mounted = mounted;
    }

    /**
     * Returns the local flag set by setMountFlag, not the status read from the data holder.
     */
    public boolean getUseMode() {
        return mounted;
    }

    /** The chosen pad's connect info (its control nodes), then the screen plays it. */
    public void selectPad(PadBean pad) {
        DataManager.instance().getConnectInfo(pad.getInstanceCode()).subscribe(new ObjectObserver<PadBean>("getConnectInfo", PadBean.class) {
            @Override
            public void onSuccess(PadBean connected) {
                // Success reaches the fragment only if its host is alive, while an error shows a
                // toast in every case.
                if (isHostSurvival()) mHostFragment.getCardBeanSuccess(connected);
            }

            @Override
            public void onErrorCode(String errorMsg) {
                ToastHelper.show(errorMsg);
            }
        });
    }
}
