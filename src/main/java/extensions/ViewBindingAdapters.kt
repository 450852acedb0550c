/*
 * Binding helpers. The privacy text gets its two labels turned into clickable spans, and the
 * banner loads through Glide with the config's request options. bindText keeps an EditText and an
 * ObservableField in step both ways with one watcher per view.
 */
package extensions

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableField
import com.brasalia.six.cloud.phone.R
import com.bumptech.glide.Glide
import ne.BannerConfig
import privacy.PrivacyDialogParams

/** The binding adapters that the app's binding classes call. */
object ViewBindingAdapters {
    fun setCursorDrawable(editText: EditText, drawableRes: Int) {
        // setTextCursorDrawable exists only from API 29; on older devices the call is skipped and
        // the default cursor stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) editText.setTextCursorDrawable(drawableRes)
    }

    fun isEmpty(editText: EditText?): Boolean = editText?.text.isNullOrEmpty()

    fun isNotEmpty(editText: EditText?): Boolean = !isEmpty(editText)

    /** The content text, with each label in it clickable and opening its page. */
    @JvmStatic
    fun setPrivacyParams(textView: TextView, params: PrivacyDialogParams?) {
        if (params == null) return
        val text = SpannableString(params.content)
        linkLabel(text, params.privacyLabel, params.privacyClickAction)
        linkLabel(text, params.serviceLabel, params.serviceClickAction)
        textView.text = text
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun linkLabel(text: SpannableString, label: String, action: () -> Unit) {
        val start = text.indexOf(label)
        // An empty label would match at index 0, and a label missing from the text gives -1; both
        // leave the text unlinked. Only the label's first occurrence becomes a link.
        if (label.isEmpty() || start < 0) return
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()
        }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The banner picture from its url, with the config's placeholder while loading, without a url and on error. */
    @JvmStatic
    fun setBanner(imageView: ImageView, config: BannerConfig?) {
        if (config == null) return
        Glide.with(imageView).load(config.url).apply(config.options).into(imageView)
    }

    /** Two-way text: the field follows what is typed, the view what the field is set to. */
    @JvmStatic
    fun bindText(editText: EditText, field: ObservableField<String>) {
        // The watcher is added only on the first bind. Later binds just swap the tagged field, and
        // the watcher reads the tag on each change, so typed text goes to whichever field was
        // bound last.
        if (editText.getTag(R.id.bound_field) == null) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    @Suppress("UNCHECKED_CAST")
                    (editText.getTag(R.id.bound_field) as ObservableField<String>).set(s.toString())
                }
            })
        }
        editText.setTag(R.id.bound_field, field)
        // Setting text equal to what is shown would fire the watcher again and move the cursor to
        // the start, so the two are compared first. A null field counts as empty.
        if (editText.text.toString() != (field.get() ?: "")) editText.setText(field.get())
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
