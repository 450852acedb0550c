/*
 * Opens the new-device screen for one pad, after first putting that pad into the shared
 * selected-pads holder.
 */
package command;

import android.content.Intent;

import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.activity.PadNewInfoActivity;

import java.util.ArrayList;
import java.util.Collections;

import holder.SelectedPadsHolder;
import padmanage.PadDevice;

/** Opens the new-device screen for the pad. */
public class NewPhoneCommand extends PadCommand {
    public NewPhoneCommand(PadDevice padDevice) {
        super(padDevice);
    }

    @Override
    public void handle(PadBean padBean) {
        // Set before the activity is opened. The ArrayList copy replaces any earlier selection
        // and, unlike the singleton list, can be modified.
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = new ArrayList<>(Collections.singletonList(padBean));
        open(new Intent(padDevice.getFragment().getActivity(), PadNewInfoActivity.class));
    }
}
