package renewal;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.PadListFragment;

/**
 * A pad renewed (or refunded) elsewhere: the list reloads to show its new time.
 */
public class RenewalPresenter extends BaseFragBizPresenter<PadListFragment, BaseFragBizModel> {
    public void renewalPad(String padId, boolean refund) {
        if (isHostSurvival()) {
            mHostFragment.padRefresh(false);
        }
    }
}
