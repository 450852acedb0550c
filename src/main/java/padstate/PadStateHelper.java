package padstate;

import android.text.TextUtils;

import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;

/**
 * Whether a pad can take a command now: enabled, not in maintenance, not faulty.
 */
public class PadStateHelper {

    public static boolean isUsable(GroupPadDetailBean pad) {
        return TextUtils.equals(pad.getEnableStatus(), "1") && pad.getMaintStatus() != 1 && pad.getPadStatus() != 0;
    }
}
