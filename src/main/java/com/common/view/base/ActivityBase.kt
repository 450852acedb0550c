/*
 * Base activity that keeps a static list of live instances in creation order. An instance moves to
 * the end when it receives a new intent, so the last entry is the one most recently created or
 * brought forward. Each time a non-full-screen subclass starts, it applies the status bar color
 * and icon appearance, and subclasses override the open hooks to choose full screen, color and the
 * light-bar flag.
 */
package com.common.view.base

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import logging.AppLogger
import text.TextHelper
import text.TextResource
import java.util.LinkedList

abstract class ActivityBase : AppCompatActivity() {

    companion object {
        // Live activities in creation order; the last one is on top
        @JvmField
        val activityStack = LinkedList<ActivityBase>()

        fun getActivities(): LinkedList<ActivityBase> = activityStack

        fun getTopActivity(): ActivityBase? {
            // Returns null when no activity is alive.
            return getActivities().peekLast()
        }
    }

    open fun isFullScreen() = false

    open fun getStatusBarColor() = Color.parseColor("#F0F2F7")

    open fun isLightStatusBar() = false

    /**
     * The color is always applied; the light-status-bar appearance flag is set only when the
     * argument is false.
     */
    fun setStatusBar(lightStatusBar: Boolean = false) {
        window.statusBarColor = getStatusBarColor()

        if (lightStatusBar) {
            return
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            window.insetsController?.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            window.decorView.systemUiVisibility  = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Binds this activity as the context, so only code inside subclasses can call it.
     */
    fun String.wrapPath(): TextResource = TextHelper.wrap(this@ActivityBase, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityStack.addLast(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        activityStack.remove(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLogger.d("CloudPhoneApp", "onNewIntent $this")
        // Removing and re-adding moves this instance to the end, making it the top.
        activityStack.remove(this)
        activityStack.addLast(this)
    }

    override fun onStart() {
        super.onStart()
        if(!isFullScreen()) {
            setStatusBar(isLightStatusBar())
        }
    }
}
