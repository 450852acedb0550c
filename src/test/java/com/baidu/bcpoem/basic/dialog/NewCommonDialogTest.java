/*
 * Opens the common confirm dialog with a title, a message and two button texts. It checks that the
 * message and the ok text reach their views, and that tapping ok runs the listener set beforehand
 * and removes the dialog.
 */
package com.baidu.bcpoem.basic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;
import com.brasalia.six.cloud.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class NewCommonDialogTest {

    @Test
    public void confirmShowsTheTextsAndOkCallsBackAndCloses() {
        // Clears the last-tap record kept by the test support, so a tap made by another test in
        // this process is not counted here.
        AccountTestSupport.forgetLastTap();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewCommonDialog dialog = new NewCommonDialog();
        // The AtomicBoolean gives the lambda a flag it can set, since a captured local variable
        // cannot be reassigned.
        AtomicBoolean ok = new AtomicBoolean();
        dialog.setOkClickeListener(() -> ok.set(true));
        FragmentUtil.openDialog(activity.getSupportFragmentManager(), dialog,
                dialog.getArgumentsBundle("提示", "购买记录清空后无法恢复，是否确认？", "确认清空", "我再想想"));
        // a tap counts only when the last one (of any earlier test too) is half a second ago
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));

        TextView okView = dialog.getDialog().findViewById(R.id.ok);
        assertEquals("购买记录清空后无法恢复，是否确认？", ((TextView) dialog.getDialog().findViewById(R.id.msg_content)).getText().toString());
        assertEquals("确认清空", okView.getText().toString());
        // A plain performClick is used here; the day of idling above puts this tap well past the
        // half-second gap.
        okView.performClick();
        // Idling lets the dismiss transaction run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ok.get());
        assertFalse(dialog.isAdded());
    }
}
