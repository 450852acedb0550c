/*
 * Runs a storage-permission request and reports one boolean to an optional listener.
 * requestCuidPermission asks for external read and write access. The first denial opens a dialog
 * that cannot be dismissed, whose OK button calls requestCuidPermission again with
 * isFromDialogPermDenial set to true. That flag makes a second denial report false straight away
 * instead of showing the dialog again. Cancelling, or any failure while requesting or showing the
 * dialog, writes an empty "Crash" preference and reports false.
 */
package com.baidu.bcpoem.basic.helper;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import permission.PermissionRequester;

import com.baidu.bcpoem.base.uibase.dialog.BasicDialog;
import com.baidu.bcpoem.base.utils.ui.DialogUtil;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

/**
 * @Description 申请获取cuu_id时权限申请
 */
public class AuthLoginCuUuIdHelper {

    /**
     * Callers pass false on the first attempt. Only the dialog's OK path passes true.
     */
    public static void requestCuidPermission(Activity activity, boolean isFromDialogPermDenial, OnCuidInitListener permListener) {
        AuthLoginCuUuIdHelper.getWRPermission(activity,isFromDialogPermDenial,permListener);
    }

    /**
     * 回调权限申请结果
     */
    public static void notifyCuidResult(AuthLoginCuUuIdHelper.OnCuidInitListener permListener, boolean granted) {
        AuthLoginCuUuIdHelper.onInitCuidResult(permListener, granted);
    }
    /**
     * 二级弹窗
     */
    public static void showNoPermissionDialog(Activity activity, String message, AuthLoginCuUuIdHelper.OnCuidInitListener permListener) {
        AuthLoginCuUuIdHelper.openNoPermissionDialog(activity,message,permListener);
    }
    /**
     * 系统授权
     */
    private static void getWRPermission(final Activity activity, final boolean isFromDialogPermDenial, final OnCuidInitListener permListener) {
        // Both permissions go into one request, and the callback receives a single boolean for it.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        try {
            // A grant reports true. A first denial opens the dialog, and a denial after
            // the dialog reports false.
            new PermissionRequester(activity).request(permissions).subscribe(aBoolean -> {
                if (!aBoolean) {
                    if(!isFromDialogPermDenial) {
                        showNoPermissionDialog(activity, "请求获得文件读写权限，否则将无法正常运行", permListener);
                    }else{
                        notifyCuidResult(permListener,false);
                    }
                } else {
                    notifyCuidResult(permListener, true);
                }
            });
        } catch (Exception e) {
            // A failure while starting the request ends the flow with false instead of leaving the
            // listener without an answer.
            SystemPrintUtil.out(e.getMessage());
            onInitCuidResult(permListener, false);
        } catch (Error e) {
            //捕获发生的异常并显示
            SystemPrintUtil.out(e.getMessage());
            // Throwables of type Error are caught as well and end the flow the same way.
            onInitCuidResult(permListener, false);
        }
    }

    /**
     * 申请权限结果
     */
    private static void onInitCuidResult(OnCuidInitListener permListener, boolean isPremitted) {
        // A null listener is allowed, and the result is then dropped.
        if (permListener != null) permListener.onPermissionResult(isPremitted);
    }

    /**
     * 提示无权限
     */
    private static void openNoPermissionDialog(Activity activity, String msg, AuthLoginCuUuIdHelper.OnCuidInitListener permListener) {
        try {
            BasicDialog basicDialog = new BasicDialog();
            basicDialog.setOkClickListener(() -> {
                // Retries with the flag set to true, which is what keeps a second denial from
                // opening this dialog again.
                requestCuidPermission(activity, true, permListener);
            });
            basicDialog.setCancelClickedListener(() -> {
                // Clears the "Crash" preference before reporting the denial; the failure path
                // below does the same.
                CCSPUtil.put(activity, "Crash", "");
                notifyCuidResult(permListener, false);
            });

            // Not cancelable, so back or outside taps cannot close it; the user must pick one of
            // the two buttons, each of which ends the flow.
            basicDialog.setCancelable(false);
            Bundle argumentsBundle =
                    basicDialog.getArgumentsBundle(BasicDialog.REQUEST_TYPE,
                            msg, null, null, null,
                            "开通权限", "取消登录");

            // The cast needs a FragmentActivity. A plain Activity throws ClassCastException here,
            // which the catch turns into a false result.
            DialogUtil.openDialog((FragmentActivity) activity, basicDialog, argumentsBundle);
        } catch (Exception e) {
            CCSPUtil.put(activity, "Crash", "");
            onInitCuidResult(permListener, false);
        }
    }

    /**
     * 申请CUUID接口回调
     */
    public  interface OnCuidInitListener {
        void onPermissionResult(boolean isPremitted);
    }
}
