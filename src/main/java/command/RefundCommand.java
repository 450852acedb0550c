package command;

import com.baidu.bcpoem.basic.bean.PadBean;

import helper.ActivationHelper;
import padmanage.PadDevice;

/** Adds time to the pad by an activation code. */
public class RefundCommand extends PadCommand {
    public RefundCommand(PadDevice padDevice) {
        super(padDevice);
    }

    @Override
    public void handle(PadBean padBean) {
        ActivationHelper.openActivation(padDevice.getFragment().getActivity(), padBean.getInstanceCode());
    }
}
