package holder;

import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pads, groups and device list that one screen hands to the next (batch operations to the
 * upload, new-device and change screens; the group picker and the play screen), in one instance.
 */
public class SelectedPadsHolder {
    public List<GroupPadDetailBean> selectedPads;
    public List<GroupBean> groupList;
    public DeviceBean deviceBean;
    /** The codes of the pads the user controls at this moment. */
    public List<String> controlCodes = new ArrayList<>();

    public static class DefaultPadConfig {
        public static final SelectedPadsHolder INSTANCE = new SelectedPadsHolder();
    }
}
