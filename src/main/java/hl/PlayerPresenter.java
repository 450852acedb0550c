package hl;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.bean.ControlBean;
import com.baidu.bcpoem.basic.bean.ControlInfoBean;
import com.baidu.bcpoem.basic.bean.ControlListBean;
import com.baidu.bcpoem.core.device.bean.VideoQualityLevel;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.mci.play.PlaySdkManager;

import java.util.List;

/**
 * The play screen's player: builds the SDK on a control node of the pad, connects, and passes the SDK's reports on
 * to the screen.
 */
public class PlayerPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> implements PlaySdkManager.Listener {
    /** SDK video level of each quality menu index (超高, 高, 中, 低, 自动): PlayActivity's GRADE_LEVEL_HD, _ORDINARY,
     * _HS, _LS, _AUTO */
    public static final int[] VIDEO_LEVELS = {1, 2, 3, 4, 0};

    public PlaySdkManager sdkManager;
    public boolean started, initSuccess;
    public int decodeType;
    public final Session session = new Session();

    public class Session {
        public final ControlNode controlNode = new ControlNode();
        public final ConnectState connectState = new ConnectState();
        public final SwitchState switchState = new SwitchState();
        public final SessionManager sessionManager = new SessionManager();
    }

    public static class ControlNode {
        public int index;
    }

    public static class ConnectState {
        public boolean connecting;
    }

    public static class SwitchState {
        public boolean pendingSwitch;
    }

    public class SessionManager {
        public void release() {
            sdkManager = null;
        }
    }

    public void onMountSuccess() {
        mHostFragment.initPlayer(-1);
        if (initSuccess) mHostFragment.connect();
    }

    /** Builds the player on control node controlNodeIndex (-1: the current one) of the screen's control info. */
    public void initWithLines(int controlNodeIndex) {
        ControlBean control = mHostFragment.dataHolder().mControlBean;
        List<ControlListBean> nodes = control.getControlList();
        if (controlNodeIndex >= 0) session.controlNode.index = controlNodeIndex;
        if (session.controlNode.index >= nodes.size()) session.controlNode.index = 0;
        List<ControlInfoBean> infos = nodes.get(session.controlNode.index).getControlInfoList();
        if (infos == null || infos.isEmpty()) {
            mHostFragment.onInitLinesFailed("控制信息为空，连接失败！");
            return;
        }
        ControlInfoBean info = infos.get(0);
        sdkManager = new PlaySdkManager(this);
        initSuccess = sdkManager.init(control.getPadCode(), info.getControlIp(), info.getControlPort()) == 0;
        if (!initSuccess) mHostFragment.onInitLinesFailed("线路初始化失败");
    }

    public void startConnect() {
        if (sdkManager == null || started) return;
        session.connectState.connecting = true;
        started = true;
        sdkManager.start();
    }

    public void stop(boolean isFinish) {
        if (sdkManager != null) sdkManager.stop();
        started = false;
        session.connectState.connecting = false;
        mHostFragment.onStopPlay();
    }

    public void resumeControl() {
        if (!started) startConnect();
    }

    public void toggleKeyboard() {
        mHostFragment.flHideKeyboard.setVisibility(mHostFragment.flHideKeyboard.isShown() ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /** Sends the typed text to the pad's input and clears the box. */
    public void submitInput() {
        String text = mHostFragment.etInput.getText().toString();
        mHostFragment.sendClipboardText2Sdk(text);
        mHostFragment.etInput.setText("");
    }

    public void setVideoQualityLevel(VideoQualityLevel level) {
        mHostFragment.setVideoQuality(level.getLevel());
    }

    public void setDecodeType(int type) {
        decodeType = type;
    }

    @Override
    public void onConnected() {
        session.connectState.connecting = false;
        mHostFragment.onPlayerConnected(true);
    }

    @Override
    public void onConnectFailed(int error) {
        started = false;
        session.connectState.connecting = false;
        mHostFragment.onPlayerConnectFault(true, error);
    }

    @Override
    public void onNetworkDelay(int delayMs, long fps) {
        mHostFragment.setNetworkSpeed(delayMs);
        mHostFragment.setDialogFps(fps);
    }
}
