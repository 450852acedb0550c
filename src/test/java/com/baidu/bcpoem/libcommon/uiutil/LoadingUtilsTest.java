/*
 * Checks that LoadingUtils keeps its loading state on screen for a minimum time even when
 * successLoad follows starLoad at once. After that time it shows the content, hides the loading
 * layout and calls onSuccess once. The delay runs in real time, so the test sleeps and idles the
 * main looper in turns.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingUtilsTest {

    @Test
    public void anEarlySuccessStillShowsTheLoadingUntilTheMinimumTimeIsUp() throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        View loadLayout = new View(context);
        View content = new View(context);
        TextView hint = new TextView(context);
        int[] successes = {0};
        // The cast on null picks the constructor overload whose last parameter is a TextView.
        LoadingUtils loading = new LoadingUtils(loadLayout, content, hint, new AVLoadingIndicatorView(context), (TextView) null) {
            @Override
            public void onSuccess() {
                successes[0]++;
            }
        };

        loading.starLoad();
        // Success is reported straight after the start, well inside the minimum display time.
        loading.successLoad();
        shadowOf(Looper.getMainLooper()).idle();

        // After one idle the hint still shows the loading text, the content is hidden and
        // onSuccess has not run.
        assertEquals("正在加载...", hint.getText().toString());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(0, successes[0]);

        // Polls up to 100 times with 20 ms sleeps, about 2 s in all. Each round idles the looper
        // so a delayed post can run, and the loop stops at the first success.
        for (int i = 0; i < 100 && successes[0] == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // onSuccess ran exactly once.
        assertEquals(1, successes[0]);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, loadLayout.getVisibility());
    }
}
