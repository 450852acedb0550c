/*
 * Bottom-aligned variant of DialogFragmentBase that reuses one lazily inflated BottomBinding as
 * its content and applies a bottom dialog style, window size and animation.
 */
package com.brasalia.six.cloud.phone.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.brasalia.six.cloud.phone.R
import e8.DialogWindowHelper
import me.BottomBinding

abstract class BottomDialogFragmentBase : DialogFragmentBase() {

    private val viewBindingLazy = lazy { BottomBinding.inflate(layoutInflater) }
    protected val binding get() = viewBindingLazy.value

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomDialog)
    }

    override fun onStart() {
        super.onStart()
        // Applied again on every start, overriding the cancelable setting and window setup of the
        // base class.
        setCancelable(false)
        dialog?.let { dialogInstance ->
            DialogWindowHelper.setWindow(
                dialogInstance,
                0.9,
                DialogWindowHelper.dpToPx(21f, resources).toInt(),
                R.style.bottomDialogAnim
            )
        }
    }
}
