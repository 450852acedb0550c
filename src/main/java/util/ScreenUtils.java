/*
 * Passes the status bar height for the given context through from DisplayUtil.
 */
package util;

import android.content.Context;

import com.baidu.bcpoem.libcommon.sys.DisplayUtil;

public class ScreenUtils {
    public static int getStatusBarHeight(Context context) {
        return DisplayUtil.getStatusBarHeight(context);
    }
}
