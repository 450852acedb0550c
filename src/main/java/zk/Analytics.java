package zk;

import androidx.fragment.app.DialogFragment;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.bean.ControlBean;
import com.baidu.bcpoem.basic.bean.ControlListBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.bean.ExSwitchLineBean;
import com.baidu.bcpoem.core.device.bean.SwitchLineBean;
import com.baidu.bcpoem.core.device.dialog.PadLineDialog;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The play screen's line switching: the current line, the switch-line tip and the delay monitor behind it.
 */
public class Analytics extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    static final String KEY_LINE = "pad_line_";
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
        // On success switching stays set until the connect callback reports the new line.
        if (!success) switching = false;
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
        if (prevControl > 0 && prevControl < count) {
            String current = names[prevControl];
            System.arraycopy(names, 0, names, 1, prevControl);
            names[0] = current;
        }
        return names;
    }

    public void reset() {
        currentLine = null;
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

    /** The pad's lines (one per control node), the current one checked; a pick switches to it and is kept. */
    public void showPadLine(int controlNodeIndex) {
        ControlBean control = mHostFragment.dataHolder().mControlBean;
        if (control == null || control.getControlList() == null) return;
        List<ExSwitchLineBean> lines = new ArrayList<>();
        for (ControlListBean node : control.getControlList()) {
            // a row shows its line's info: the line's name
            lines.add(new ExSwitchLineBean(node.getControlCode(), node.getControlCode()));
        }
        PadLineDialog dialog = new PadLineDialog();
        dialog.switchLineSelectListener = line -> switchLine(lines.indexOf(line), line);
        switchLineDialog = dialog;
        dialog.showDialog(mHostFragment.getChildFragmentManager(), lines, control.getPadCode(),
                lines.get(Math.min(controlNodeIndex, lines.size() - 1)).getLineName());
    }

    public void switchLine(int controlNodeIndex, SwitchLineBean line) {
        currentLine = line;
        CCSPUtil.put(mContext, KEY_LINE + mHostFragment.dataHolder().mPadCode, line.getLineName());
        beforeSwitch();
        mHostFragment.stopPlay(false);
        mHostFragment.initPlayer(controlNodeIndex);
        boolean initOk = mHostFragment.isInitPlayerSuccess();
        if (initOk) mHostFragment.connect();
        finishSwitch(initOk);
    }

    /** The index of the line kept for the pad (0, the first, when none), which becomes the current line. */
    public int restoreLine(List<ControlListBean> nodes) {
        String kept = (String) CCSPUtil.get(mContext, KEY_LINE + mHostFragment.dataHolder().mPadCode, "");
        int index = 0;
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).getControlCode().equals(kept)) index = i;
        }
        currentLine = new ExSwitchLineBean(nodes.get(index).getControlCode(), "");
        return index;
    }
}
