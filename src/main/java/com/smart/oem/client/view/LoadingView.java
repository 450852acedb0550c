/*
 * Shows or hides a ProgressBar spinner. start makes it indeterminate and visible; stop takes it
 * out of the layout.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A spinner that turns while a page loads. */
public class LoadingView extends ProgressBar {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setIndeterminate(true);
        setVisibility(VISIBLE);
    }

    public void stop() {
        // GONE, not INVISIBLE, so the stopped spinner takes no space.
        setVisibility(GONE);
    }
}
