/*
 * Reads screen size and status bar height from the context's resources, and converts dp to pixels
 * through DpToPxUtil.
 */
package com.baidu.bcpoem.libcommon.sys;

import android.content.Context;

import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;

public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension by name; getIdentifier returns 0
        // when it is absent, and the height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        return DpToPxUtil.dip2px(context, dpValue);
    }
}
