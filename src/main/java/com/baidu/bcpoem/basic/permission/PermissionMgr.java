/*
 * Checks Android runtime permissions for storage, media, location, phone state, notifications and
 * package installs, and runs request flows that report results to one PermissionCallback. The
 * static checks all go through checkPermission and isGranted to Context.checkSelfPermission. Each
 * request method builds a PermissionRequestDialog with one name/scene row and gives it a callback
 * that asks the system through RxPermissions. It then shows the dialog, or skips it when the
 * permission is already held. The storage flow ends in permissionWRGranted, which on API 30+ also
 * needs all-files access through RStoragePermission before it reports success.
 */
package com.baidu.bcpoem.basic.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.baidu.bcpoem.base.uibase.dialog.config.MessageDialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogHelper;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogStyleUtils;
import com.baidu.bcpoem.base.uibase.dialog.template.MessageTemplate;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.basic.DialogPermissionUtil;
import com.baidu.bcpoem.basic.SdkVersionUtils;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.RequiresApi;

/**
 * 权限管理，主要用于申请权限回调
 */
public class PermissionMgr {

    /**
     * Receives every grant or refusal from the request flows. It may be null, and then results are
     * silently dropped, which is why each report below checks it first.
     */
    private PermissionCallback permissionCallback;


	/**
	 * Permission held when the user grants access to only selected photos and videos. The storage
	 * checks treat it as equal to READ_MEDIA_IMAGES.
	 */
	public final static String READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";

    /**
     * 权限回调
     */
    public interface PermissionCallback {
        /**
         * Receives the granted permission name. checkImageReadPermission passes an empty string
         * when reading was already allowed and no request was made.
         */
        void permissionGranted(String permission);

        /**
         * Receives the first entry of the requested array, or POST_NOTIFICATIONS, when the user
         * declines or a later step such as all-files access fails.
         */
        void permissionRefuse(String permission);
    }

    /**
     * Returns true on every call, so checkPermission always delegates to isGranted whatever the
     * SDK level.
     */
    private static boolean isMarshmallow() {
        return true;
    }

    private PermissionMgr(PermissionCallback callback) {
        this.permissionCallback = callback;
    }

    /**
     * Builds a new manager on every call rather than sharing one, so each request flow has its own
     * callback.
     */
    public static PermissionMgr getInstance(PermissionCallback callback) {
        return new PermissionMgr(callback);
    }

    /**
     * 检查安装包权限
     */
    public static boolean checkInstalledPackagesPermission(Context context) {
        // On API 26+ the result follows whether the user allows installs from this app, not the
        // manifest declaration of REQUEST_INSTALL_PACKAGES.
        boolean result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? context.getPackageManager().canRequestPackageInstalls()
                : checkPermission(context, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        Rlog.d("checkPermission", "checkInstalledPackagesPermission:" + result);
        return result;
    }

    /**
     * 检查存储权限
     */
    public static boolean checkWRPermission(Context context) {
        // Any one of legacy write, legacy read, or the API 33+ media grants counts as the runtime
        // part of storage access.
        boolean result = checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                || checkTiramisuWRPer(context);
        Rlog.d("checkPermission", "checkWRPermission:" + result);
        // On API 30+ all-files access is also required. Below API 30 this returns true, so only
        // the runtime grant decides there.
        boolean androidRFileResult = RStoragePermission.checkRExternalStorageManager();
        Rlog.d("checkPermission", "androidRFilePermission:" + androidRFileResult);
        return result && androidRFileResult;
    }

    /**
     * 检查存储权限-但是不校验安卓11所有文件访问权限
     */
    public static boolean checkWRPermissionWithoutCheckExternalStorage(Context context) {
        // Same runtime check as checkWRPermission but without the all-files requirement. Unlike
        // checkTiramisuWRPer, the partial-selection permission does not count here.
        boolean result = checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkPermission(context, Manifest.permission.READ_MEDIA_IMAGES));
        Rlog.d("checkPermission", "checkWRPermission:" + result);
        return result;
    }

    /**
     * 检查是否有多媒体访问权限,多媒体权限也可访问外部存储
     */
    public static boolean checkTiramisuWRPer(Context context) {
        // False below API 33. On 33+ either full image access or partial selected-media access is
        // enough.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                (checkPermission(context, Manifest.permission.READ_MEDIA_IMAGES) ||
                        checkPermission(context, READ_MEDIA_VISUAL_USER_SELECTED));
    }

    /**
     * 检查是否有读存储权限
     */
    public static boolean isCheckReadStorage(Context context) {
        if (SdkVersionUtils.isTIRAMISU()) {//SDK>=33,再按targetSdkVersion作判断
            if (context.getApplicationInfo().targetSdkVersion >= 33) {//安卓13之后，新增多媒体访问权限，则新增一个权限允许即为允许读SD权限
                return checkPermission(context, Manifest.permission.READ_MEDIA_IMAGES) ||
                        checkPermission(context, PermissionMgr.READ_MEDIA_VISUAL_USER_SELECTED);
            } else {//targetSdkVersion<33时，多媒体权限和读存储权限都需要
                return checkPermission(context, Manifest.permission.READ_MEDIA_IMAGES) &&
                        checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else {//SDK<33，读写权限有一个即可
            return checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) || checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 检查定位权限
     */
    public static boolean checkLocationPermission(Context context) {
        // Either fine or coarse location is enough to return true.
        boolean result = checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        Rlog.d("checkPermission", "checkLocationPermission:" + result);
        return result;
    }

    /**
     * 检查设备信息权限
     */
    public static boolean checkReadPhoneStatePermission(Context context) {
        boolean result = checkPermission(context, Manifest.permission.READ_PHONE_STATE);
        Rlog.d("checkPermission", "checkReadPhoneStatePermission:" + result);
        return result;
    }

    /**
     * 检查通知权限
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static boolean checkNotifyPermission(Context context) {
        // checkAndGetNotifyPermission uses this result to skip its dialog when the grant already
        // exists.
        boolean result = checkPermission(context, Manifest.permission.POST_NOTIFICATIONS);
        Rlog.d("checkPermission", "checkNotifyPermission:" + result);
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean isGranted(Context context, String permission) {
        // A null context reports the permission as not granted instead of throwing.
        if (context == null) {
            return false;
        }
        int checkResult = context.checkSelfPermission(permission);
        boolean result =
                checkResult == PackageManager.PERMISSION_GRANTED;
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean isRevoked(Context context, String permission) {
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        return packageManager.isPermissionRevokedByPolicy(permission, context.getPackageName());
    }

    /**
     * 校验
     */
    public static boolean checkPermission(Context context, String permission) {
        if (isMarshmallow()) {
            return isGranted(context, permission);
        }
        return true;
    }

    /**
     * 指定需要请求的权限检测方法，得到权限通知结果
     */
    @SuppressLint("CheckResult")
    public void checkAndGetWRPermission(FragmentActivity mActivity, String errorMessage) {
        // Chooses permissions by the running SDK: media images on 33+, read only on 30 to 32, and
        // both legacy storage permissions below 30. In every branch, permissions[0] is the name
        // reported to the callback.
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        // The dialog explains the request. Its single row is a map whose keys are the ones
        // PermissionRequestItem reads.
        PermissionRequestDialog permissionRequestDialog = new PermissionRequestDialog();
        List<HashMap<String, String>> list = new ArrayList<>();
        HashMap<String, String> permissionMap = new HashMap<>();
        permissionMap.put("permissionName", "存储权限");
        permissionMap.put("permissionScene", "用于图片下载、发送、保存到相册、文件上传等场景");
        list.add(permissionMap);
        permissionRequestDialog.setArguments(permissionRequestDialog.getArgumentsBundle(list));

        // Runs when the user taps the dialog's authorize button, or through doCallbackImmediately.
        // If media access is already held, it skips the system prompt and goes straight to the
        // all-files check.
        PermissionRequestDialog.Callback callback = () -> {
            if (checkTiramisuWRPer(mActivity)) {
                permissionWRGranted(mActivity, permissions[0]);
                return;
            }
            try {
                // RxPermissions emits one boolean that is true only when every permission in the
                // array was granted.
                RxPermissions permissionRequester = new RxPermissions(mActivity);
                permissionRequester.request(permissions).
                        subscribe(granted -> {
                            if (!granted) { //没有授予权限，异常处理
                                // A combined denial on 33+ may still leave image or
                                // partial-selection access in place, and that is treated as
                                // success.
                                if (checkTiramisuWRPer(mActivity)) {
                                    permissionWRGranted(mActivity, permissions[0]);
                                } else {
                                    // With an error message, the user first sees an explanation
                                    // dialog and the refusal is reported when they close it.
                                    // Without one, the refusal is reported at once.
                                    if (!TextUtils.isEmpty(errorMessage)) {
                                        openNoPermissionDialog(mActivity, errorMessage, permissions[0]);
                                    } else if (permissionCallback != null) {
                                        permissionCallback.permissionRefuse(permissions[0]);
                                    }
                                }
                            } else {
                                // Records the grant through DialogPermissionUtil before going on
                                // to the all-files check.
                                DialogPermissionUtil.recordStorageGrantedPermission(mActivity);
                                permissionWRGranted(mActivity, permissions[0]);
                            }
                        });
            } catch (Exception | Error ex) {
                // A failure while creating the requester or subscribing is only printed, and no
                // callback fires.
                SystemPrintUtil.out(ex.getMessage());
            }
        };
        permissionRequestDialog.setCallback(callback);
        // When storage is already granted, the dialog still appears if
        // isStorageUnderMAlreadyEmpower returns true. Otherwise the request callback runs at once
        // and reports the grant through the usual path.
        if (checkWRPermission(mActivity)) {//有权限的
			if (DialogPermissionUtil.isStorageUnderMAlreadyEmpower(mActivity)) {
                permissionRequestDialog.show(mActivity.getSupportFragmentManager(), "PermissionRequestDialog");
            } else {
                permissionRequestDialog.doCallbackImmediately();
            }
        } else {
            //检测显示弹窗
            permissionRequestDialog.show(mActivity.getSupportFragmentManager(), "PermissionRequestDialog");
        }
    }

	/**
	 * Requests image read access from getReadPermissionArray and reports the result through
	 * permissionCallback. If reading is already allowed, it reports success with an empty name and
	 * never shows the dialog.
	 */
	public void checkImageReadPermission(FragmentActivity mActivity) {
        PermissionRequestDialog permissionRequestDialog = new PermissionRequestDialog();
        List<HashMap<String, String>> list = new ArrayList<>();
        HashMap<String, String> permissionMap = new HashMap<>();
        permissionMap.put("permissionName", "存储权限");
        permissionMap.put("permissionScene", "用于图片下载、发送、保存到相册、文件上传等场景");
        list.add(permissionMap);
        permissionRequestDialog.setArguments(permissionRequestDialog.getArgumentsBundle(list));

        PermissionRequestDialog.Callback callback = () -> {
            try {
				String[] permissions = getReadPermissionArray(mActivity);
                RxPermissions permissionRequester = new RxPermissions(mActivity);
                permissionRequester.request(permissions).
                        subscribe(granted -> {
                            // A denial still rechecks isCheckReadStorage, so partial
                            // selected-media access on a 33+ target counts as granted.
                            if (granted || isCheckReadStorage(mActivity)) {
                                if (permissionCallback != null) {
                                    permissionCallback.permissionGranted(permissions[0]);
                                }
                            } else {
                                if (permissionCallback != null) {
                                    permissionCallback.permissionRefuse(permissions[0]);
                                }
                            }
                        });
            } catch (Exception | Error ex) {
                SystemPrintUtil.out(ex.getMessage());
            }
        };
        permissionRequestDialog.setCallback(callback);
        if (isCheckReadStorage(mActivity)) {
            if (permissionCallback != null) {
                permissionCallback.permissionGranted("");
            }
        } else {
            //检测显示弹窗
            permissionRequestDialog.show(mActivity.getSupportFragmentManager(), "PermissionRequestDialog");
        }
    }

    /**
     * 根据手机版本获取对应的读权限
     * @param context 上下文
     */
    public String[] getReadPermissionArray(Context context) {
        // Follows the branches of isCheckReadStorage. On API 33+ with target 33+ it requests
        // images only. On 33+ with a lower target it requests images plus legacy read, matching
        // the AND check there. Below 33 it requests both legacy permissions.
        String[] permissions;
        if (SdkVersionUtils.isTIRAMISU()) {
            if (context.getApplicationInfo().targetSdkVersion >= 33) {
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            } else {
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE};
            }
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return permissions;
    }

	/**
	 * Reports an existing POST_NOTIFICATIONS grant at once. Otherwise it shows the notification
	 * dialog and requests the permission after the user taps authorize.
	 */
	@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void checkAndGetNotifyPermission(FragmentActivity mActivity) {
        PermissionRequestDialog permissionRequestDialog = new PermissionRequestDialog();
        List<HashMap<String, String>> list = new ArrayList<>();
        HashMap<String, String> permissionMap = new HashMap<>();
        permissionMap.put("permissionName", "通知权限");
        permissionMap.put("permissionScene", "用于客服消息通知");
        list.add(permissionMap);
        permissionRequestDialog.setArguments(permissionRequestDialog.getArgumentsBundle(list));

        PermissionRequestDialog.Callback callback = () -> {
            String[] permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
            try {
                RxPermissions permissionRequester = new RxPermissions(mActivity);
                permissionRequester.request(permissions).
                        subscribe(granted -> {
                            // With a null callback, both outcomes go unreported. The name reported
                            // is always POST_NOTIFICATIONS.
                            if (permissionCallback != null) {
                                if (granted) {
                                    permissionCallback.permissionGranted(Manifest.permission.POST_NOTIFICATIONS);
                                } else {
                                    permissionCallback.permissionRefuse(Manifest.permission.POST_NOTIFICATIONS);
                                }
                            }
                        });
            } catch (Exception ex) {
                SystemPrintUtil.out(ex.getMessage());
            } catch (Error ex) {
                SystemPrintUtil.out(ex.getMessage());
            }
        };
        permissionRequestDialog.setCallback(callback);
        if (checkNotifyPermission(mActivity)) {
            if (permissionCallback != null) {
                permissionCallback.permissionGranted(Manifest.permission.POST_NOTIFICATIONS);
            }
        } else {
            //检测显示弹窗
            permissionRequestDialog.show(mActivity.getSupportFragmentManager(), "PermissionRequestDialog");
        }
    }

    /**
     * 无权限情况
     */
    private void openNoPermissionDialog(FragmentActivity mActivity, String content, String permission) {
        // Builds a single-button message that cannot be cancelled. The refusal reaches
        // permissionCallback only after the user taps the button.
        try {
            MessageDialogConfig config = new MessageDialogConfig();
            config.setContent(content)//
                    .setBtnText1("我知道了")//
                    .setCancelable(false);
            new DialogHelper<>(DialogStyleUtils.getNoTitleSingleBtnStyleMessageDialog(mActivity, config), new MessageTemplate())
                    .setListener1((baseDialog, view) -> {
                        baseDialog.dismiss();
                        if (permissionCallback != null) {
                            permissionCallback.permissionRefuse(permission);
                        }
                    }).show(mActivity);

        } catch (Exception ex) {
            // If building or showing the dialog fails, the error is printed and no refusal is
            // reported.
            SystemPrintUtil.out(ex.getMessage());
        }
    }

	/**
	 * Final step of the storage flow. Success is reported only when all-files access is also
	 * present, which is always the case below API 30. Otherwise it requests that access first.
	 */
	private void permissionWRGranted(FragmentActivity mActivity, String permission) {
        if (RStoragePermission.checkRExternalStorageManager()) {
            if (permissionCallback != null) {
                permissionCallback.permissionGranted(permission);
            }
        } else {
            checkRStoragePermission(mActivity, permission);
        }
    }


    /**
     * 安卓11或以上系统找手机文件 所有文件管理权限
     */
    private void checkRStoragePermission(FragmentActivity mActivity, String permission) {
        try {
            // Attaches or reuses a headless fragment on the activity to get the all-files result.
            // If access is still missing, the user sees a toast and the refusal is reported.
            RStoragePermission r_permission = new RStoragePermission(mActivity);
            r_permission.requestRExternalStorageManager(isSuccess -> {
                if (isSuccess) {
                    if (permissionCallback != null) {
                        permissionCallback.permissionGranted(permission);
                    }
                } else {
                    ToastHelper.show("请授予文件访问权限，否则无法使用该功能");
                    if (permissionCallback != null) {
                        permissionCallback.permissionRefuse(permission);
                    }
                }
            });
        } catch (Exception ex) {
            // As in the other request paths, a thrown exception or error only prints its message
            // and leaves the callback uncalled.
            SystemPrintUtil.out(ex.getMessage());
        } catch (Error ex) {
            SystemPrintUtil.out(ex.getMessage());
        }
    }

}
