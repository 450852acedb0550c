/*
 * Checks and requests Android 11+ all-files access (external storage manager) through a headless
 * fragment attached to the activity. The constructor finds or adds that fragment under a fixed
 * tag. requestRExternalStorageManager stores the caller's callback on the fragment and starts a
 * request only when access is missing. Below API 30, or when access is already held, the callback
 * reports success at once.
 */
package com.baidu.bcpoem.basic.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Environment;

import org.jetbrains.annotations.NotNull;

/**
 * 安卓11所有文件访问权限获取
 **/
public class RStoragePermission {

	private RStoragePermissionFragment rStoragePermissionFragment;

	// 自定义 fragment 内部操作实现回调
	public interface RStorageCallback{
		void onResult(boolean isSuccess);
	}

	public static boolean checkRExternalStorageManager() {
		// Below API 30 there is no all-files access mode, so access counts as granted.
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R){//版本小于安卓11
			return true;
		}
		return Environment.isExternalStorageManager();//读取存储空间权限
	}

	public RStoragePermission(@NotNull Activity activity) {
		rStoragePermissionFragment = getRStoragePermissionFragment(activity);
	}

	// 获取Activity 中 fragment 对象
	private RStoragePermissionFragment findRStoragePermissionFragment(Activity activity)
	{
		return (RStoragePermissionFragment) activity.getFragmentManager().findFragmentByTag("RStoragePermission");
	}

	//获取fragment 没有就新建对象
	private RStoragePermissionFragment getRStoragePermissionFragment(Activity activity)
	{
		// Reusing the tagged fragment keeps one instance per activity across repeated requests.
		RStoragePermissionFragment rStoragePermissionFragment = findRStoragePermissionFragment(activity);
		if(rStoragePermissionFragment==null) {
			rStoragePermissionFragment = new RStoragePermissionFragment();
			FragmentManager fragmentManager = activity.getFragmentManager();
			fragmentManager
					.beginTransaction()
					.add(rStoragePermissionFragment, "RStoragePermission")
					.commitAllowingStateLoss();
			// Runs the add at once so the fragment is attached before
			// requestRExternalStorageManager uses it.
			fragmentManager.executePendingTransactions();
		}

		return rStoragePermissionFragment;
	}


	// 申请权限
	public void requestRExternalStorageManager(RStorageCallback RStorageCallback) {
		// A null callback returns without requesting anything.
		if(RStorageCallback==null) return;

		// Set before the branch, so the fragment always holds the newest callback and a later
		// request replaces an earlier one.
		rStoragePermissionFragment.setStorageCallback(RStorageCallback);

		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R && !checkRExternalStorageManager()) {
			rStoragePermissionFragment.requestRExternalStorageManager();
		}else{
			RStorageCallback.onResult(true);
		}
	}
	
}
