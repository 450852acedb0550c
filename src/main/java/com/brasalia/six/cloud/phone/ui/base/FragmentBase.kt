package com.brasalia.six.cloud.phone.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ef.ActivityChecks
import kotlinx.coroutines.launch

/** The fragment counterpart of ActivityBaseWrapper: on each resume, doBeforeOnResume, then (unless it says to stop) onResumeSetup. */
abstract class FragmentBase : Fragment(), ActivityChecks {
    val activityWrapper: ActivityBaseWrapper
        get() = requireActivity() as ActivityBaseWrapper

    /** Returns true to skip onResumeSetup. */
    open suspend fun doBeforeOnResume(): Boolean = false

    open fun onResumeSetup() {
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            if (doBeforeOnResume()) return@launch
            onResumeSetup()
        }
    }
}
