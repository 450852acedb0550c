/*
 * Rename action: opens the name dialog prefilled with the pad's current user name. On OK it ends
 * the dialog's request and sends updatePadName through PadCommand.send, which shows the spinner,
 * toasts the result and reloads the list.
 */
package command;

import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.dialog.ModifyNameDialog;

import padmanage.PadDevice;

/** Renames the pad: the new name from the name dialog, sent to the server. */
public class ModifyCommand extends PadCommand {
    public ModifyCommand(PadDevice padDevice) {
        super(padDevice);
    }

    @Override
    public void handle(PadBean padBean) {
        ModifyNameDialog dialog = new ModifyNameDialog();
        dialog.setOkClickListener(newName -> {
            dialog.requestComplete();
            send(data().updatePadName(newName, padBean.getInstanceCode()), "updatePadName", "修改成功");
        });
        padDevice.getFragment().openDialog(padDevice.getFragment(), dialog, dialog.getArgumentsBundle("修改名称",
                padBean.getUserInstanceName(), "请输入云手机名称", "名称不能为空", null, null));
    }
}
