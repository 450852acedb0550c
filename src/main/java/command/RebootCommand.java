/*
 * Reboots the one chosen pad, sending its code as a one-element list through PadCommand.send with
 * its spinner and list refresh.
 */
package command;

import com.baidu.bcpoem.basic.bean.PadBean;

import java.util.Collections;

import padmanage.PadDevice;

/** Restarts the pad. */
public class RebootCommand extends PadCommand {
    public RebootCommand(PadDevice padDevice) {
        super(padDevice);
    }

    @Override
    public void handle(PadBean padBean) {
        send(data().rebootDevice(Collections.singletonList(padBean.getInstanceCode())), "rebootDevice", "重启成功");
    }
}
