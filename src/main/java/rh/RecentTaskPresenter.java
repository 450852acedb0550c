package rh;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

/**
 * What the play screen does when the pad drops the connection after a long idle time.
 */
public class RecentTaskPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public void onDisconnected() {
        ToastHelper.show("长时间未操作，已断开连接");
        mHostFragment.stopPlay(false);
    }
}
