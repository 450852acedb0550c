/*
 * Helpers that place fragments into an activity container and open BaseDialog instances. The
 * container helpers check that the activity has a view with the given id before using the
 * FragmentManager, and commit while allowing state loss. The openDialog overloads apply arguments
 * only to a dialog that is not yet added, visible or being removed. They tag it with its class's
 * simple name, so BaseDialog.show refuses a second dialog of the same class while one is still
 * registered.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

public class FragmentUtil {
    /**
     * Fragment相关
     */
    // 添加Fragment
    public static void setupActivityFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        if (activity == null || fragment == null) {
            return;
        }
        // When the container is missing, logs and returns instead of committing a transaction with
        // no target view.
        if (activity.findViewById(containerId) == null) {
            Rlog.e("setupActivityFragment", "this activity doesn't contain a layout with id of 'fragmentContainer'");
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment customerFragment = fragmentManager.findFragmentById(containerId);
        // Adds only when the container is empty, so repeated calls do not stack fragments;
        // updateActivityFragment swaps them instead.
        if (customerFragment == null) {
            fragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
        }
    }

    // 替换Fragment
    public static void updateActivityFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        if (activity == null || fragment == null) {
            return;
        }
        if (activity.findViewById(containerId) == null) {
            Rlog.e("updateActivityFragment", "this activity doesn't contain a layout with id of 'fragmentContainer'");
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commitAllowingStateLoss();
    }


    /**
     * dialog 相关
     */

    public static void openDialog(FragmentManager fragmentManager, BaseDialog dialog, Bundle arguments) {
        if (fragmentManager == null || dialog == null) {
            return;
        }
        if (arguments != null) {
            if (!dialog.isVisible() && !dialog.isAdded() && !dialog.isRemoving()) {
                // Goes through BaseDialog.setArguments, which also runs initOrRestoreState right
                // away.
                dialog.setArguments(arguments);
            }
        }
        if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
            dialog.show(fragmentManager, dialog.getClass().getSimpleName());
        }
    }


    /**
     * dialog 相关
     */
    public static void openDialog(Fragment fragment, BaseDialog dialog, Bundle arguments) {
        if (fragment == null || dialog == null || fragment.getActivity() == null || fragment.getActivity().isDestroyed()) {
            return;
        }
        if (arguments != null) {
            // Arguments and the target fragment are set only while the host fragment is visible.
            // Otherwise the dialog is still shown, just without them.
            if (fragment.isVisible()) {
                if (!dialog.isVisible() && !dialog.isAdded() && !dialog.isRemoving()) {
                    dialog.setArguments(arguments);
                    dialog.setTargetFragment(fragment, -1);
                }
            }
        }
        if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
            // The dialog is shown on the host fragment's own FragmentManager.
            dialog.show(fragment.getFragmentManager(), dialog.getClass().getSimpleName());
        }
    }
}
