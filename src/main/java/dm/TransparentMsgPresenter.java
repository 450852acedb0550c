package dm;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * Messages passed through the player between the app and scripts on the pad (the RR assist state of iOS pads).
 */
public class TransparentMsgPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public String lastMessage;

    public void stopTimers() {
    }

    public void clear() {
        lastMessage = null;
    }

    public void onConnected() {
        mHostFragment.queryRRAssistState();
    }

    public void handleMessage(int code, String msg, String name) {
        lastMessage = msg;
    }
}
