package com.baidu.bcpoem.base.widget.swipemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuLayoutTest {

    private static void settle(SwipeMenuLayout layout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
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
        layout.onFinishInflate();
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 100);

        layout.smoothOpenRightMenu(200);
        settle(layout);

        assertEquals(300, layout.getScrollX());
        assertTrue(layout.isRightMenuOpen());
        assertTrue(layout.isMenuOpen());

        layout.smoothCloseMenu(200);
        settle(layout);

        assertEquals(0, layout.getScrollX());
        assertFalse(layout.isMenuOpen());
    }
}
