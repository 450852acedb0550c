/*
 * Shows or hides the soft keyboard for a view through the system input method service; the (View,
 * Context) overloads only swap argument order and forward.
 */
package com.baidu.bcpoem.base.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void showSoftInput(Context context, View view) {
        // The input method only shows the keyboard for a view that holds input focus, so focus is
        // taken first.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flags 0 hides unconditionally; the window token ties the request to the view's
            // window.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view, Context context) {
        showSoftInput(context, view);
    }

    public static void hideSoftInput(View view, Context context) {
        hideSoftInput(context, view);
    }
}
