package activation;

import android.content.Context;

import com.baidu.bcpoem.base.utils.GlobalUtil;

/**
 * Actions shared by the pad screens. (The play screen's member; the pad list adds its own.)
 */
public class ActivationHelper {
    /** The home's pad list reloads when it shows again. */
    public static void refreshMainPage(Context context) {
        GlobalUtil.needRefreshPadList = true;
    }
}
