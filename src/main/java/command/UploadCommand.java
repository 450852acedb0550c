/*
 * Launches the upload-management activity for the pad bean from the list's fragment, passing false
 * as the third start argument, via PadCommand.open.
 */
package command;

import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.activity.UploadManageActivity;

import padmanage.PadDevice;

/** Opens the upload screen for the pad. */
public class UploadCommand extends PadCommand {
    public UploadCommand(PadDevice padDevice) {
        super(padDevice);
    }

    @Override
    public void handle(PadBean padBean) {
        open(UploadManageActivity.getStartIntent(padDevice.getFragment().getActivity(), padBean, false));
    }
}
