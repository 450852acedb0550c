package playsupport;

import java.util.Stack;

/**
 * Times of the latest touches on the play screen, to tell whether the window lost focus just after a tap.
 */
public class TouchTracker {
    public static final Stack<Long> touchTimes = new Stack<>();
    public static boolean pendingClick;

    public static void clearTouchTimes() {
        touchTimes.clear();
        pendingClick = false;
    }
}
