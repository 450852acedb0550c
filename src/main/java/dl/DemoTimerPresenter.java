package dl;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * The play screen's timer display; this version shows none.
 */
public class DemoTimerPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public void startDemoTimer() {
    }
}
