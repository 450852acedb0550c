/*
 * Base for the app's dialogs: subclasses supply the view through createContentView, while the base
 * sets the dialog style, makes the dialog non-cancelable, dims the window and keeps exceptions
 * from show and dismiss from reaching callers.
 */
package com.brasalia.six.cloud.phone.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brasalia.six.cloud.phone.R
import e8.DialogWindowHelper

abstract class DialogFragmentBase : DialogFragment() {
    override fun dismiss() {
        // Any exception from the framework dismiss is swallowed and the call returns normally.
        kotlin.runCatching {
            super.dismiss()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater, container, savedInstanceState)
    }

    protected abstract fun createContentView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.baseDialog)
    }

    override fun onStart() {
        super.onStart()
        // Back presses and taps outside do not close the dialog.
        setCancelable(false)
        dialog?.let { dialogInstance ->
            DialogWindowHelper.setDimAmount(dialogInstance)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing an instance that is already added dismisses it first.
        if (isAdded) dismiss()
        val result =  runCatching {
            super.show(manager, tag)
        }
        // Retry once after removing a stale instance of this fragment
        if(result.isFailure){
            runCatching {
                // commitNow removes the stale instance synchronously before the second show; a
                // failure here is ignored too.
                manager.beginTransaction().remove(this).commitNow()
                super.show(manager, tag)
            }
        }

    }
}
