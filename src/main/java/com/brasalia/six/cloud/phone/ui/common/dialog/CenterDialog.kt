package com.brasalia.six.cloud.phone.ui.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.DialogFragmentBase
import dialogs.DialogInfo

/**
 * A confirm dialog in the middle of the screen: title (hidden when empty), text, cancel and confirm.
 * Recreated by the system, it has no info and closes.
 */
class CenterDialog(private val info: DialogInfo? = null) : DialogFragmentBase() {
    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View =
        inflater.inflate(R.layout.dialog_center, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = info ?: return dismiss()
        view.findViewById<TextView>(R.id.title).apply {
            text = info.title
            visibility = if (info.title.isEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.content).text = info.content
        view.findViewById<TextView>(R.id.cancel).apply {
            text = info.cancelLabel
            setOnClickListener { info.cancelAction() }
        }
        view.findViewById<TextView>(R.id.confirm).apply {
            text = info.confirmLabel
            setOnClickListener { info.confirmAction() }
        }
    }
}
