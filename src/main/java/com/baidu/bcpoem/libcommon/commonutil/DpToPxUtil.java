/*
 * Converts dp to whole pixels using the display density.
 */
package com.baidu.bcpoem.libcommon.commonutil;

import android.content.Context;

public class DpToPxUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds the result. For example, 10 dp at density 2.75 gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
