/*
 * Checks that SwipeMenuLayout, holding a content view and a right menu, scrolls by the menu's
 * width to open and back to zero to close. It also checks that while the menu is open, a tap over
 * it reaches the button inside. The first test measures and lays out the views by hand. The second
 * puts them in an activity so a real layout pass happens. Both call settle to finish each 200 ms
 * smooth scroll.
 */
package com.baidu.bcpoem.base.widget.swipemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuLayoutTest {

    private static void settle(SwipeMenuLayout layout) {
        // 500 ms of looper time outlasts the 200 ms scrolls the tests start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // computeScroll is called by hand so the scroller's position is applied without depending
        // on a draw pass.
        layout.computeScroll();
        layout.computeScroll();
    }

    @Test
    public void theRightMenuOpensToItsWidthAndClosesAgain() {
        Context context = ApplicationProvider.getApplicationContext();
        SwipeMenuLayout layout = new SwipeMenuLayout(context);
        SwipeContentView content = new SwipeContentView(context);
        SwipeRightMenuView menu = new SwipeRightMenuView(context);
        menu.addView(new View(context), new FrameLayout.LayoutParams(300, 100));
        layout.addView(content, new FrameLayout.LayoutParams(1000, 100));
        layout.addView(menu, new FrameLayout.LayoutParams(300, 100));
        // Views built in code skip inflation, so onFinishInflate is called directly to run the
        // setup the layout does after inflating.
        layout.onFinishInflate();
        // Measured and laid out by hand because this layout is not attached to a window.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 100);

        layout.smoothOpenRightMenu(200);
        settle(layout);

        // 300 is the menu's width: the open right menu scrolls the content left by the full menu
        // width.
        assertEquals(300, layout.getScrollX());
        assertTrue(layout.isRightMenuOpen());
        assertTrue(layout.isMenuOpen());

        layout.smoothCloseMenu(200);
        settle(layout);

        assertEquals(0, layout.getScrollX());
        assertFalse(layout.isMenuOpen());
    }

    @Test
    public void aTapOnTheButtonInsideTheOpenRightMenuClicksIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeMenuLayout layout = new SwipeMenuLayout(activity);
        SwipeContentView content = new SwipeContentView(activity);
        SwipeRightMenuView menu = new SwipeRightMenuView(activity);
        Button delete = new Button(activity);
        AtomicBoolean clicked = new AtomicBoolean();
        delete.setOnClickListener(v -> clicked.set(true));
        menu.addView(delete, new FrameLayout.LayoutParams(300, 100));
        layout.addView(content, new FrameLayout.LayoutParams(1000, 100));
        layout.addView(menu, new FrameLayout.LayoutParams(300, 100));
        layout.onFinishInflate();
        // Setting it as the content view attaches it to a window, so the idle below completes a
        // real measure and layout pass.
        activity.setContentView(layout, new ViewGroup.LayoutParams(1000, 100));
        shadowOf(Looper.getMainLooper()).idle();

        layout.smoothOpenRightMenu(200);
        settle(layout);
        assertTrue(layout.isRightMenuOpen());

        // The open menu shows at 700..1000 of the layout; tap the middle of its button.
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 850, 50, 0));
        // The up arrives 50 ms after the down at the same point, with no movement between, so it
        // counts as a tap and not a swipe.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 850, 50, 0));
        // A View posts its click on ACTION_UP rather than calling it directly, so the listener has
        // run only after the looper idles.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(clicked.get());
    }
}
