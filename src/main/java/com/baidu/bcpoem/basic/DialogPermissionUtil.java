/*
 * Tracks whether camera or storage read permission was granted, for devices below Android M, by
 * storing a boolean in MMKV under the permission name plus "_sign". Because isSdkVersionUnderM
 * returns false, the check methods return false for every context and the record methods store
 * nothing; they only log.
 */
package com.baidu.bcpoem.basic;

import android.Manifest;
import android.content.Context;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

public class DialogPermissionUtil {
    private static final String TAG = "DialogPermissionUtil";
    private static final String PERMISSION_SIGN = "_sign";

    private static String getCameraPermissionStr() {
        return Manifest.permission.CAMERA;
    }

    private static String getReadPermissionStr() {
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    // Always treated as running on Android M or later
    private static boolean isSdkVersionUnderM() {
        return false;
    }

    public static boolean isCameraUnderMAlreadyEmpower(Context context) {
        return isUnderMAlreadyEmpower(context, getCameraPermissionStr());
    }

    public static boolean isStorageUnderMAlreadyEmpower(Context context) {
        return isUnderMAlreadyEmpower(context, getReadPermissionStr());
    }

    private static boolean isUnderMAlreadyEmpower(Context context, String permissionStr) {

        if (context == null) {
            return false;
        }

        if (isSdkVersionUnderM()) {

            // A stored true flag makes this return false, and a missing flag returns true.
            return !MMKVUtils.getBoolean(getPermissionSign(permissionStr), false);
        }
        return false;
    }


    public static void recordCameraGrantedPermission(Context context) {
        recordGrantedPermission(context, getCameraPermissionStr());
    }

    public static void recordStorageGrantedPermission(Context context) {
        recordGrantedPermission(context, getReadPermissionStr());
    }

    private static void recordGrantedPermission(Context context, String permissionStr) {

        Rlog.d(TAG, "getPermissionSign recordGrantedPermission " + permissionStr);

        if (context == null) {
            return;
        }

        if (isSdkVersionUnderM()) {
            MMKVUtils.putBoolean(getPermissionSign(permissionStr), true);
        }
    }


    /**
     * Key form: the permission name followed by "_sign".
     */
    private static String getPermissionSign(String permissionStr) {

        Rlog.d(TAG, "getPermissionSign permissionStr " + permissionStr);
        return permissionStr + PERMISSION_SIGN;
    }

}
