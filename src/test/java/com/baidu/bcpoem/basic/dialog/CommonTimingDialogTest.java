/*
 * Drives the timed confirm dialog on Robolectric's paused main looper, where advancing the looper
 * clock by fixed durations runs the countdown's ticks. One helper opens the dialog with a
 * three-second count on ok. The tests then read the ok label and its enabled state as time passes,
 * and check that cancel removes the dialog before the count ends.
 */
package com.baidu.bcpoem.basic.dialog;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;
import com.brasalia.six.cloud.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CommonTimingDialogTest {

    @Test
    public void okStaysDisabledWhileItCountsDown() {
        CommonTimingDialog dialog = openCountdown();
        // While counting, the ok label carries the remaining seconds in parentheses and the button
        // is off.
        TextView okView = dialog.getDialog().findViewById(R.id.ok);
        assertFalse(okView.isEnabled());
        assertEquals("确定(3)", okView.getText().toString());

        // After 2 of the 3 seconds the suffix reads 1; one more second reaches zero, where the
        // suffix goes away and the button is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("确定(1)", okView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(okView.isEnabled());
        assertEquals("确定", okView.getText().toString());
    }

    @Test
    public void cancelDuringTheCountdownStopsIt() {
        CommonTimingDialog dialog = openCountdown();
        click(dialog.getDialog().findViewById(R.id.cancel));
        // Idling 4 seconds, past the whole count, checks that the dialog stays removed even after
        // any ticks queued before the tap would have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(dialog.isAdded());
    }

    /** A three-second countdown on ok, as the batch reboot and reset open it. */
    private static CommonTimingDialog openCountdown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonTimingDialog dialog = new CommonTimingDialog();
        // The last argument, 3, sets the countdown length, which the label shows at the start as
        // 确定(3).
        FragmentUtil.openDialog(activity.getSupportFragmentManager(), dialog,
                dialog.getArgumentsBundle("重启", "确认重启所选云手机？", "", "", "取消", 3));
        // Idling runs the fragment transaction, so getDialog returns a shown dialog before the
        // caller looks up its views.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
