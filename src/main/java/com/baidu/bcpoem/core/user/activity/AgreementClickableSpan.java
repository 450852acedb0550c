package com.baidu.bcpoem.core.user.activity;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

/**
 * A link in the agreement text: drawn in the given colour without underline, a tap goes to the
 * listener.
 */
public class AgreementClickableSpan extends ClickableSpan {
    public final Context context;
    public final View.OnClickListener listener;
    public final int colorRes;

    public AgreementClickableSpan(Context context, View.OnClickListener listener, @ColorRes int colorRes) {
        this.context = context;
        this.listener = listener;
        this.colorRes = colorRes;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(context.getResources().getColor(colorRes));
        ds.setUnderlineText(false);
    }
}
