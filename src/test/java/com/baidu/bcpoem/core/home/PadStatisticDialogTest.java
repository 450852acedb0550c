/*
 * Opens PadStatisticDialog with a statistic that holds two disabled pads and one faulty pad. It
 * checks that only those two kinds appear, each with its count, that the bottom section is hidden,
 * and that OK removes the dialog from the fragment manager.
 */
package com.baidu.bcpoem.core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.bcpoem.basic.bean.PadStatisticInfoBean;
import com.baidu.bcpoem.core.home.dialog.PadStatisticDialog;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PadStatisticDialogTest {

    @Test
    public void listsOnlyTheKindsOfPadsThatNeedAttention() {
        // Resets the last-tap state that AccountTestSupport keeps between tests, so this test's
        // click starts from a clean record.
        AccountTestSupport.forgetLastTap();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PadStatisticInfoBean statistic = new PadStatisticInfoBean();
        // Two disabled pads and one fault, with every other list left unset, give the expected
        // labels "禁用设备(2)" and "设备故障(1)".
        statistic.setDisablePadList(Arrays.asList("pad-1", "pad-2"));
        statistic.setFaultInstances(Arrays.asList("pad-3"));
        Bundle arguments = new Bundle();
        arguments.putSerializable(PadStatisticDialog.PAD_STATISTIC_BEAN, statistic);
        PadStatisticDialog dialog = new PadStatisticDialog();
        FragmentUtil.openDialog(host.getSupportFragmentManager(), dialog, arguments);
        // Idling the main looper runs the pending dialog transaction, so the dialog's views exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("禁用设备(2)", dialog.mTvPadStatName1.getText().toString());
        assertEquals("设备故障(1)", dialog.mTvPadStatName2.getText().toString());
        assertEquals(View.GONE, dialog.mLlBottomContent.getVisibility());

        AccountTestSupport.click(dialog.getView().findViewById(com.baidu.packagesdk.R.id.ok));
        // The dialog is looked up by its simple class name; after OK it must no longer be found.
        assertNull(host.getSupportFragmentManager().findFragmentByTag(PadStatisticDialog.class.getSimpleName()));
    }
}
