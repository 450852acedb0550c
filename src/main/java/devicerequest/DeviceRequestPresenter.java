package devicerequest;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.PadListFragment;

/**
 * Before the pads are asked for, the list's footer says it is loading.
 */
public class DeviceRequestPresenter extends BaseFragBizPresenter<PadListFragment, BaseFragBizModel> {
    public void prepareRequest() {
        mHostFragment.setLoadMoreStatus(1001);
    }
}
