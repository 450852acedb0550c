/*
 * Ignores the pad it is given and asks the pad list host to reload the whole list.
 */
package command;

import com.baidu.bcpoem.basic.bean.PadBean;

import padmanage.PadDevice;

/** Reloads the pad list. */
public class RefreshCommand extends PadCommand {
    public RefreshCommand(PadDevice padDevice) {
        super(padDevice);
    }

    @Override
    public void handle(PadBean padBean) {
        padDevice.padRefresh();
    }
}
