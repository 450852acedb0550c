/*
 * Builds a no-title message dialog through DialogHelper, DialogStyleUtils and MessageTemplate,
 * shows it on a live activity, and checks its views and button wiring. The config supplies the
 * content and two button texts, and setListener1 and setListener2 attach the handlers. show
 * returns the DialogBasic whose window is inspected. A click on the second button must run only
 * that button's listener, and the listener's dismiss must remove the dialog fragment from the
 * activity.
 */
package com.baidu.bcpoem.base.uibase.dialog.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.bcpoem.base.uibase.dialog.config.MessageDialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.template.MessageTemplate;
import com.baidu.packagesdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void aMessageDialogShowsItsConfigAndItsButtonsCallTheirListeners() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();

        DialogBasic<MessageTemplate> dialog = new DialogHelper<>(DialogStyleUtils.getNoTitleStyleMessageDialog(activity,
                new MessageDialogConfig().setContent("是否退出登录？").setBtnText1("取消").setBtnText2("确认")),
                new MessageTemplate())
                .setListener1((d, v) -> clicks.add("cancel"))
                .setListener2((d, v) -> {
                    clicks.add("confirm");
                    d.dismiss();
                })
                .show(activity);
        // Showing the dialog fragment is committed on the main looper, so the looper must idle
        // before the window's views exist.
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getDialog().getWindow().getDecorView();
        assertEquals("是否退出登录？", ((TextView) root.findViewById(R.id.tv_content)).getText().toString());
        // The no-title style keeps the title view hidden even though the layout contains one.
        assertEquals(View.GONE, root.findViewById(R.id.tv_title).getVisibility());
        assertEquals("确认", ((TextView) root.findViewById(R.id.btn_02)).getText().toString());
        root.findViewById(R.id.btn_02).performClick();
        // Idling again lets the dismiss complete; without it isAdded would still be true and the
        // fragment list would not be empty.
        shadowOf(Looper.getMainLooper()).idle();

        // Only "confirm" is recorded, so the first button's listener did not run on a click of the
        // second button.
        assertEquals(List.of("confirm"), clicks);
        assertFalse(dialog.isAdded());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
