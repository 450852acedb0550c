/*
 * Launches the change-pad activity with the whole pad bean, not just its code, from the list's
 * fragment via PadCommand.open.
 */
package command;

import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.activity.ChangePadActivity;

import padmanage.PadDevice;

/** Opens the change-pad screen for the pad. */
public class ChangePhoneCommand extends PadCommand {
    public ChangePhoneCommand(PadDevice padDevice) {
        super(padDevice);
    }

    @Override
    public void handle(PadBean padBean) {
        open(ChangePadActivity.getStartIntent(padDevice.getFragment().getActivity(), padBean));
    }
}
