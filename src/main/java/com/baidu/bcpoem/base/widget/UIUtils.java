package com.baidu.bcpoem.base.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.baidu.bcpoem.libcommon.sys.InputMethodUtil;

public class UIUtils {

    /**
     * The soft keyboard is taken as shown when it covers more than a quarter of the window.
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int height = decorView.getHeight();
        return height - visible.bottom > height / 4;
    }

    public static void hideActivitySoftInput(Activity activity) {
        InputMethodUtil.hideActivitySoftInput(activity);
    }
}
