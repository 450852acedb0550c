package com.baidu.bcpoem.pay;

import android.app.Activity;
import android.content.Intent;

public class IntentUtil {

    /**
     * Whether some app on the device can take the intent.
     */
    public static boolean canStartBrowser(Intent intent, Activity activity) {
        return activity != null && intent.resolveActivity(activity.getPackageManager()) != null;
    }
}
