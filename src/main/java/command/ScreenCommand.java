package command;

import com.baidu.bcpoem.basic.bean.PadBean;

import padmanage.PadDevice;

/** Shares the pad's screen, as the list does it. */
public class ScreenCommand extends PadCommand {
    public ScreenCommand(PadDevice padDevice) {
        super(padDevice);
    }

    @Override
    public void handle(PadBean padBean) {
        padDevice.padScreenShare(padBean);
    }
}
