package zk;

import androidx.fragment.app.DialogFragment;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.bean.ControlBean;
import com.baidu.bcpoem.core.device.bean.SwitchLineBean;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * The play screen's line switching: the current line, the switch-line tip and the delay monitor behind it.
 */
public class Analytics extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public SwitchLineBean currentLine;
    public DialogFragment switchLineDialog;
    public boolean controlReady, switching;
    public DelayMonitor delayMonitor = new DelayMonitor();

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        delayMonitor.hostFragment = mHostFragment;
    }

    public void beforeSwitch() {
        switching = true;
        closeNetTip();
    }

    public void finishSwitch(boolean success) {
        controlReady = success;
    }

    public void closeNetTip() {
        delayMonitor.switchTip = null;
        if (mHostFragment.rlNetSwitchTip != null) mHostFragment.rlNetSwitchTip.setVisibility(android.view.View.GONE);
    }

    /** The line names to offer: each control node's name, the current one first. */
    public String[] buildLineSwitchOptions(boolean p2p, ControlBean remote, ControlBean control, int prevLine, int prevControl) {
        int count = control == null || control.getControlList() == null ? 0 : control.getControlList().size();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) names[i] = control.getControlList().get(i).getControlCode();
        return names;
    }

    public void reset() {
        switching = false;
        controlReady = false;
        delayMonitor.sampleCount = 0;
        delayMonitor.delaySum = 0;
    }

    public void onConnectFault(boolean success, int error) {
        controlReady = success;
    }

    public void onInitStartPlay() {
        controlReady = true;
    }

    public void showPadLine(int controlNodeIndex) {
    }
}
