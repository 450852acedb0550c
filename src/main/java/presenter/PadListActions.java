package presenter;

import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.dialog.PadListDialog;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * What the pad picker over the play screen does with a choice: the quick-switch setting, the group shown, the pad
 * to play next.
 */
public class PadListActions implements PadListDialog.QuickSwitchListener, PadListDialog.GroupSelectListener,
        PadListDialog.DeviceSelectListener {
    private final SwPlayFragment host;
    private final PadListDialog dialog;

    public PadListActions(SwPlayFragment host, PadListDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    public void setQuickSwitch(boolean on) {
        CCSPUtil.put(host.getContext(), "key_dev_quick_switch", on);
        host.quickCutSwitch(on);
    }

    public void selectGroup(GroupBean group) {
        dialog.refreshPadList();
    }

    public void selectPad(PadBean pad, DeviceBean deviceBean) {
        host.onDialogClickSelectPad(pad);
    }
}
