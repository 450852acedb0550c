/*
 * Drives the settings screen of a signed-in account through its switches, list pickers,
 * sub-screens and sign-out. Each change is checked where it lands: in shared preferences, in the
 * intent the screen started, or in the backend's sessions. The pick helper opens the list dialog
 * behind a row, lays out its RecyclerView by hand and taps one entry. It is public and static so
 * other tests can reuse it.
 */
package com.baidu.bcpoem.core.common;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.dialog.CommonListDialog;
import com.baidu.bcpoem.basic.global.Constants;
import com.baidu.bcpoem.basic.helper.SettingUtil;
import com.baidu.bcpoem.core.common.activity.AboutUsActivity;
import com.baidu.bcpoem.core.common.activity.SettingsActivity;
import com.baidu.bcpoem.core.device.activity.AuthorizationManageActivity;
import com.baidu.bcpoem.core.device.SignedInRule;
import com.baidu.packagesdk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The rule's backend is read at the end of the test, where its sessions must be empty after
     * sign-out.
     */
    @Rule
    public SignedInRule rule = new SignedInRule();

    @Test
    public void switchesPickersSubScreensAndSignOut() throws Exception {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(a.mSwitchPadTips);
        // The default passed to CCSPUtil.get is the opposite of the expected value, so the
        // assertion fails if the key was never written.
        assertEquals(false, CCSPUtil.get(a, "show_pad_tips", true));
        click(a.findViewById(R.id.switch_network_setting));
        assertEquals(true, CCSPUtil.get(a, "networkSetting", false));
        // The switch icon is compared through the Robolectric shadow by the drawable resource it
        // was created from, not by pixels.
        assertEquals(R.drawable.common_icon_switch_off, shadowOf(a.mSwitchNetworkSetting.getDrawable()).getCreatedFromResId());

        // Picking entry 2 of the no-wifi picker must store index 2. The screenshot picker's entry
        // 1 must store index 1 and show the matching Constants.SCREENSHOT_DEFINITION label.
        pick(a, R.id.rl_no_wifi_tip, 2);
        assertEquals(2, CCSPUtil.get(a, "no_wifi_net_tip_dialog_config", 0));
        pick(a, R.id.rl_dev_screenshot_definition, 1);
        assertEquals(1, SettingUtil.getScreenshotDefinitionIndex());
        assertEquals(Constants.SCREENSHOT_DEFINITION[1], a.mTvDevScreenshotDefinition.getText().toString());

        click(a.findViewById(R.id.authorization_manager_item));
        // getNextStartedActivity removes the intent it returns, so each sub-screen check sees only
        // the intent its own click started.
        assertEquals(AuthorizationManageActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        click(a.findViewById(R.id.ll_about_item));
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        // The about screen is built from the exact intent the settings screen started, so it gets
        // the same extras.
        TextView version = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get().findViewById(R.id.tv_about_version);
        assertEquals("云手机 3.1.0", version.getText().toString());  // the manifest's version

        click(a.findViewById(R.id.ll_logout));
        // Idling the main looper lets the confirmation dialog fragment commit before the fragment
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is taken as the last fragment in the support fragment manager, and
        // btn_02 is the button that goes on with sign-out.
        DialogFragment confirm = (DialogFragment) a.getSupportFragmentManager().getFragments().get(a.getSupportFragmentManager().getFragments().size() - 1);
        confirm.getDialog().getWindow().getDecorView().findViewById(R.id.btn_02).performClick();
        // Sign-out finishes asynchronously, so the test polls until the activity finishes. The
        // userId default of 1 makes the check fail if the cleared value 0 was never written.
        waitUntil(a::isFinishing);
        assertTrue(rule.backend.sessions.isEmpty());
        assertEquals(0L, CCSPUtil.get(a, "userId", 1L));
    }

    /** Opens the list dialog behind a row and picks one of its entries. */
    public static void pick(FragmentActivity a, int row, int position) {
        click(a.findViewById(row));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found by its fragment tag after the looper has run its commit.
        CommonListDialog picker = (CommonListDialog) a.getSupportFragmentManager().findFragmentByTag("CommonListDialog");
        RecyclerView list = picker.getView().findViewById(R.id.rv_dialog_list);
        // The explicit measure and a 1000 by 2000 layout give the list real child views.
        // getChildAt(position) therefore counts rows that fit on screen, not adapter items.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        click(list.getChildAt(position).findViewById(R.id.tv_name));
    }
}
