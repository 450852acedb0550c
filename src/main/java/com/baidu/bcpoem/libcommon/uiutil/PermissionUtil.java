/*
 * Checks runtime permissions by combining the grant state from ContextCompat with the app-op mode
 * from AppOpsManagerCompat.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PermissionUtil {
    /**
     * 检测读写sd卡权限
     */
    public static boolean canReadWriteSDCard(Context context) {
        int permission1 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both read and write external storage must be granted; if either is missing the result is
        // false.
        return permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * 检测是否有某些权限
     *
     */
    public static boolean hasPermission(@NotNull Context context, @NotNull List<String> permissions) {
        for (String permission : permissions) {
            String op = AppOpsManagerCompat.permissionToOp(permission);
            // A permission with no app-op is skipped entirely, including the grant check below,
            // and an empty list yields true.
            if (TextUtils.isEmpty(op)) {
                continue;
            }
            // 被忽略或未授予 直接就返回了
            if (AppOpsManagerCompat.noteProxyOp(context, op,
                    context.getPackageName())
                    == AppOpsManagerCompat.MODE_IGNORED) {
                return false;
            }
            // The grant state is checked only after the op was not ignored. Any permission failing
            // either check ends the loop with false.
            if (ContextCompat.checkSelfPermission(context,
                    permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
