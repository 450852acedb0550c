/*
 * Base activity that owns one activity-result launcher, sets fixed status bar styling, pushes its
 * page name on every start and, on every resume, asks two subclass checks whether to skip the
 * startup gate. The launcher is registered in onCreate, so launchForResult works only after
 * onCreate. Only one result callback is held at a time, so a second launch before the first result
 * arrives replaces the earlier callback.
 */
package com.brasalia.six.cloud.phone.ui.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.common.view.base.ActivityBase
import ef.ActivityChecks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nf.PageTracker
import qe.ActivityStackManager
import se.GateTask
import se.StartupGate
import logging.AppLogger

abstract class ActivityBaseWrapper : ActivityBase(), ActivityChecks {

    /**
     * Subclasses return true to skip the startup gate; the default false of both checks lets the
     * gate task be submitted.
     */
    open suspend fun runFirstCheck(): Boolean {
        return false
    }

    open suspend fun runSecondCheck(): Boolean {
        return false
    }

    private lateinit var activityRegister : ActivityResultLauncher<Intent>
    /**
     * Replaced by each launchForResult call and invoked with whatever result comes back.
     */
    private var activityResultCallback: ActivityResultCallback<ActivityResult>? = null

    fun launchForResult(intent: Intent,resultCallback : ActivityResultCallback<ActivityResult>){
        activityResultCallback = resultCallback
        activityRegister.launch(intent)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#F0F2F7")
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API needs registration before the activity is started, which is why
        // this happens in onCreate.
        activityRegister = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activityResultCallback?.onActivityResult(it)
        }

    }

    override fun onResume() {
        super.onResume()
        PageTracker.register(this)
        // This runs on every resume, so the gate task is submitted again each time both checks
        // return false.
        lifecycleScope.launch(Dispatchers.Main) {
            // A true result from either check skips the startup gate
            if (runSecondCheck()) return@launch
            // Evaluated only when runSecondCheck returned false.
            if (runFirstCheck()) return@launch
            StartupGate.submit(GateTask(this@ActivityBaseWrapper))
        }
    }

    override fun onStart() {
        super.onStart()
        AppLogger.info("SA", "push activity " + getPageName())
        // Pushed on every start, so returning to this activity pushes its page name again.
        ActivityStackManager.get().push(getPageName())
    }

}
