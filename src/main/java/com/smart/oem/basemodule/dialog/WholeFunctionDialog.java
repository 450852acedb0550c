/*
 * A DialogFragment whose whole look and both actions come from the Builder it receives through
 * build. onCreateDialog reads that builder to lay out, top to bottom, an optional icon, the title,
 * the message, an optional note and one or two AlertDialog buttons. The builder is held in a plain
 * field and not in the arguments, so it exists only in the instance that build or show made. show
 * builds the fragment and adds it to the activity's fragment manager under a fixed tag.
 */
package com.smart.oem.basemodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A notice with an icon, a title, a message (with one highlighted phrase), a small note and one or
 * two buttons, built by its Builder.
 */
public class WholeFunctionDialog extends DialogFragment {
    /**
     * Set only by Builder.build; it is null in an instance the system recreates.
     */
    private Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost its builder and the actions in it: it closes.
        if (builder == null) {
            setShowsDialog(false);
            // The state-loss variant removes the fragment without the check that throws once the
            // activity's state has been saved.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 16dp to pixels: on a screen of density 3.0 the padding is 48 px, with any
        // fraction cut off by the int cast.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        // For the resource, icon and color fields, 0 means unset, since that is the int default.
        if (builder.bgResource != 0) content.setBackgroundResource(builder.bgResource);
        if (builder.icon != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(builder.icon);
            content.addView(icon);
        }
        // Always adds a title view; a null title leaves it empty.
        content.addView(text(context, builder.title, builder.titleColor, Gravity.CENTER));
        // A null message becomes empty text so the highlight search below works on a real string.
        SpannableString msg = new SpannableString(builder.msg == null ? "" : builder.msg);
        // Only the first match is highlighted: for the message "pay now, pay later" and the
        // highlight "pay", at is 0 and the span covers 0 to 3. A null highlight, or one not found,
        // gives -1 and no span.
        int at = builder.highlightText == null ? -1 : msg.toString().indexOf(builder.highlightText);
        if (at >= 0) {
            msg.setSpan(new ForegroundColorSpan(builder.highlightColor), at, at + builder.highlightText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // noticeGravity, which is START unless set, aligns only the message; the title and the
        // note are centered.
        TextView msgView = text(context, null, builder.msgColor, builder.noticeGravity);
        msgView.setText(msg);
        content.addView(msgView);
        // The note reuses the message's color.
        if (builder.noticeText != null) content.addView(text(context, builder.noticeText, builder.msgColor, Gravity.CENTER));
        AlertDialog.Builder dialog = new AlertDialog.Builder(context).setView(content)
                .setPositiveButton(builder.rightText, (d, w) -> {
                    if (builder.rightRunnable != null) builder.rightRunnable.run();
                });
        // With singleButton set, only the right button exists, and leftText and leftRunnable are
        // ignored.
        if (!builder.singleButton) {
            dialog.setNegativeButton(builder.leftText, (d, w) -> {
                if (builder.leftRunnable != null) builder.leftRunnable.run();
            });
        }
        AlertDialog created = dialog.create();
        // bgColorResource colors the dialog's window, unlike bgResource, which colors the content
        // layout; the window is checked because getWindow may return null.
        if (builder.bgColorResource != 0 && created.getWindow() != null) {
            created.getWindow().setBackgroundDrawableResource(builder.bgColorResource);
        }
        return created;
    }

    /**
     * A color of 0 leaves the theme's text color.
     */
    private static TextView text(Context context, String value, int color, int gravity) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setGravity(gravity);
        if (color != 0) view.setTextColor(color);
        return view;
    }

    public static class Builder {
        private final FragmentActivity activity;
        private String title;
        private int titleColor;
        private String msg;
        private int msgColor;
        private int noticeGravity = Gravity.START;
        private String highlightText;
        private int highlightColor;
        private int bgColorResource;
        private int bgResource;
        private int icon;
        private String leftText;
        private String rightText;
        private String noticeText;
        private boolean singleButton;
        private Runnable leftRunnable;
        private Runnable rightRunnable;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) { this.title = title; return this; }
        /**
         * Resolves the string resource at once through the activity.
         */
        public Builder setTitle(int title) { this.title = activity.getString(title); return this; }
        public Builder setTitleTextColor(int color) { this.titleColor = color; return this; }
        public Builder setMsg(String msg) { this.msg = msg; return this; }
        public Builder setMsgTextColor(int color) { this.msgColor = color; return this; }
        public Builder setNoticeGravity(int gravity) { this.noticeGravity = gravity; return this; }
        public Builder setHighlightText(String text) { this.highlightText = text; return this; }
        public Builder setHighlightColor(int color) { this.highlightColor = color; return this; }
        public Builder setBgColorResource(int res) { this.bgColorResource = res; return this; }
        public Builder setBgResource(int res) { this.bgResource = res; return this; }
        public Builder setIcon(int res) { this.icon = res; return this; }
        public Builder setLeftText(String text) { this.leftText = text; return this; }
        public Builder setRightText(String text) { this.rightText = text; return this; }
        public Builder setNoticeText(String text) { this.noticeText = text; return this; }
        public Builder setSingleButton(boolean single) { this.singleButton = single; return this; }
        public Builder setLeftRunnable(Runnable r) { this.leftRunnable = r; return this; }
        public Builder setRightRunnable(Runnable r) { this.rightRunnable = r; return this; }

        /**
         * The dialog keeps this same builder, so setters called after build still affect a dialog
         * whose view has not been created yet.
         */
        public WholeFunctionDialog build() {
            WholeFunctionDialog dialog = new WholeFunctionDialog();
            dialog.builder = this;
            return dialog;
        }

        public WholeFunctionDialog show() {
            WholeFunctionDialog dialog = build();
            // DialogFragment.show commits normally, so this must be called before the activity
            // saves its state.
            dialog.show(activity.getSupportFragmentManager(), "WholeFunctionDialog");
            return dialog;
        }
    }
}
