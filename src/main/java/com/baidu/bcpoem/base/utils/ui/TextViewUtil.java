/*
 * Sets text on a TextView with a leading-margin span that indents only the first line.
 */
package com.baidu.bcpoem.base.utils.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;

public class TextViewUtil {

    /**
     * Shows the text with its first line indented by indentDp.
     */
    public static void textIndent(Context context, TextView textView, String text, int indentDp) {
        SpannableString spannable = new SpannableString(text);
        // Standard(first, rest) gets the dp indent converted to px for the first line and 0 for
        // the rest; the span covers the whole text, so text must not be null.
        spannable.setSpan(new LeadingMarginSpan.Standard(DpToPxUtil.dip2px(context, indentDp), 0), 0, text.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
    }
}
