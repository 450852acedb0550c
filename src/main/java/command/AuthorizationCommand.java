/*
 * Launches the authorization activity for the chosen pad, keyed by its instance code, from the
 * fragment the pad list host exposes.
 */
package command;

import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.activity.AuthorizationPadActivity;

import padmanage.PadDevice;

/** Opens the pad's authorization screen. */
public class AuthorizationCommand extends PadCommand {
    public AuthorizationCommand(PadDevice padDevice) {
        super(padDevice);
    }

    @Override
    public void handle(PadBean padBean) {
        open(AuthorizationPadActivity.getStartIntent(padDevice.getFragment().getActivity(), padBean.getInstanceCode(), true));
    }
}
