package appupdate;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.PadListFragment;

/**
 * Apps to update on the pads: the list reloads so that the pads' states are current.
 */
public class AppUpdatePresenter extends BaseFragBizPresenter<PadListFragment, BaseFragBizModel> {
    public void checkAppUpdate() {
        if (isHostSurvival()) {
            mHostFragment.padRefresh(false);
        }
    }
}
