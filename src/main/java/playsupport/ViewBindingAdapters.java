/*
 * Pushes the current time onto TouchTracker's stack for every touch event the container receives.
 */
package playsupport;

import android.app.Activity;
import android.view.View;

/**
 * Records the play screen's touches in TouchTracker.
 */
public class ViewBindingAdapters {
    public static void bind(Activity activity, View container) {
        if (container == null) return;
        container.setOnTouchListener((view, event) -> {
            TouchTracker.touchTimes.push(System.currentTimeMillis());
            // False leaves the event unconsumed, so normal touch handling continues.
            return false;
        });
    }
}
