// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package com.smart.oem.sdk.plus.ui.utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionHelper {
    public static void requestPermission(Activity activity, int requestCode, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
