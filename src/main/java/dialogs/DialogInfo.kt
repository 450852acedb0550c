package dialogs

import android.content.res.Resources
import com.brasalia.six.cloud.phone.R

/** What a confirm dialog shows: a title, a text and two buttons with their actions. */
data class DialogInfo(
    val title: String = "",
    val content: String,
    val cancelLabel: String,
    val cancelAction: () -> Unit,
    val confirmLabel: String,
    val confirmAction: () -> Unit
) {
    /** A consent dialog: disagree and agree. */
    constructor(resources: Resources, title: String, content: String, negativeAction: () -> Unit, positiveAction: () -> Unit) :
        this(title, content, resources.getString(R.string.dialog_disagree), negativeAction, resources.getString(R.string.dialog_agree), positiveAction)
}
