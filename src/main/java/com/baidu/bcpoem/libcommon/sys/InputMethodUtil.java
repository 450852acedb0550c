/*
 * Single helper around InputMethodManager, working from an activity's current focus.
 */
package com.baidu.bcpoem.libcommon.sys;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtil {

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void hideActivitySoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so nothing happens; flag 0 asks
        // for no special hiding behaviour.
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
