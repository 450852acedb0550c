/*
 * Keeps the application context that init hands in and uses it for short toasts and string
 * lookups.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;

/** Toasts on the application context that the first screen hands in. */
public class ToastUtil {
    private static Context appContext;

    public static void init(Context context) {
        // The application context is stored rather than the given one, so no activity is held
        // here.
        appContext = context.getApplicationContext();
    }

    public static void showToast(String msg) {
        // Before init, toasts are dropped and getString returns an empty string.
        if (appContext != null) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static String getString(int id) {
        return appContext == null ? "" : appContext.getString(id);
    }

    public static int dp2px(Context context, float dp) {
        return DpToPxUtil.dip2px(context, dp);
    }
}
