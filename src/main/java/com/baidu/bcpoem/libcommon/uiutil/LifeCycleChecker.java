package com.baidu.bcpoem.libcommon.uiutil;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Whether a screen is still there to take a late result.
 */
public class LifeCycleChecker {

    public static boolean isActivitySurvival(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isFragmentSurvival(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && isActivitySurvival(fragment.getActivity());
    }
}
