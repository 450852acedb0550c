/*
 * Factory-resets the chosen pad, sending its code as a one-element list via PadCommand.send, which
 * toasts on success and reloads the list.
 */
package command;

import com.baidu.bcpoem.basic.bean.PadBean;

import java.util.Collections;

import padmanage.PadDevice;

/** Resets the pad to its factory state. */
public class RecoveryCommand extends PadCommand {
    public RecoveryCommand(PadDevice padDevice) {
        super(padDevice);
    }

    @Override
    public void handle(PadBean padBean) {
        send(data().resetDevice(Collections.singletonList(padBean.getInstanceCode())), "resetDevice", "恢复出厂成功");
    }
}
