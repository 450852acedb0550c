/*
 * Builds the cover in code rather than from XML: a black, centred vertical column with an unnamed
 * ProgressBar above a white title. Only the title and the visibility can change afterwards.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The session's loading cover: a spinner and a title; state 1 shows it, 0 hides it. */
public class PlayLoadView extends LinearLayout {
    private final TextView title;

    public PlayLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        addView(new ProgressBar(context));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title);
    }

    /**
     * text is a string resource id, which TextView.setText(int) looks up in resources.
     */
    public void setLoadTitle(int text) {
        title.setText(text);
    }

    public CharSequence getLoadTitle() {
        return title.getText();
    }

    /**
     * Any value other than 1, such as 0 or 2, hides the cover and frees its space.
     */
    public void setState(int state) {
        setVisibility(state == 1 ? VISIBLE : GONE);
    }
}
