/*
 * Runs a three-second BaseTimeCountUtil countdown and checks a send view and a time view while it
 * runs and after it ends. Robolectric's main looper is advanced with idleFor to produce the ticks
 * and the finish.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseTimeCountUtilTest {

    @Test
    public void theSendButtonHidesWhileTheSecondsRunAndComesBackAfter() {
        Context context = ApplicationProvider.getApplicationContext();
        TextView send = new TextView(context);
        TextView time = new TextView(context);
        boolean[] finished = {false};
        // The count lasts 3000 ms in 1000 ms steps, and the suffix is shown after the seconds
        // left. The afFinish override records that the end was reached.
        BaseTimeCountUtil count = new BaseTimeCountUtil(BaseTimeCountUtil.SECOND, "秒后可重新获取", send, time, 3000, 1000) {
            @Override
            public void afFinish() {
                finished[0] = true;
            }
        };
        // This label is what the send view shows again once the count is over.
        count.setText("获取验证码");

        count.start();
        // After 2.5 s of the 3 s count, the time view reads one second left and the send view
        // stays hidden and unclickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.GONE, send.getVisibility());
        assertFalse(send.isClickable());
        assertEquals("1秒后可重新获取", time.getText().toString());

        // One more second takes the count past 3000 ms. That runs the finish path: afFinish is
        // called, the send view comes back with its label, and the time view is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(finished[0]);
        assertEquals(View.VISIBLE, send.getVisibility());
        assertTrue(send.isClickable());
        assertEquals("获取验证码", send.getText().toString());
        assertEquals(View.GONE, time.getVisibility());
    }
}
