/*
 * Tests the pad list fragment on a bare activity with pads bound on the backend. It checks the
 * rows and footer, the no-pad panel, and how pad states change a row's control button and the
 * manage sheet's actions. The sheet helpers open the manage dialog from a row, then lay out its
 * action list by hand so actions can be tapped by name. Those taps lead to the clipboard, a reboot
 * the backend records, and a rename. The rename must reach both the backend and the fragment's
 * data.
 */
package com.baidu.bcpoem.core.device.view.impl;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.core.device.SignedInRule;
import com.baidu.bcpoem.core.device.activity.ChangePadActivity;
import com.baidu.bcpoem.core.device.activity.PlayActivity;
import com.baidu.bcpoem.core.device.dialog.DevManageDialog;
import com.baidu.bcpoem.core.device.dialog.ModifyNameDialog;
import com.baidu.packagesdk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PadListFragmentTest {
    /**
     * A new backend with the user signed in for each test, stopped when the test ends.
     */
    @Rule
    public SignedInRule rule = new SignedInRule();

    FragmentActivity activity;
    PadListFragment fragment;

    /** The list on its host, as home shows it: all the user's pads. */
    private void showList() throws InterruptedException {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new PadListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getDeviceData(false);
        // Waits for at least one adapter item, so callers bind pads first; the no-pad test builds
        // its fragment without this helper.
        waitUntil(() -> fragment.padAdapterHolder.padListAdapter.getItemCount() > 0);
    }

    private View row(int position) {
        RecyclerView list = fragment.mRcvPadList;
        // Laid out by hand at 1080x1920 so rows get view holders; a position outside that area has
        // no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsThePadsAndOpensOneInPlay() throws Exception {
        String first = rule.bindPad();
        rule.bindPad();
        showList();
        // two pads and the footer
        assertEquals(3, fragment.padAdapterHolder.padListAdapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.mRcvPadList.getVisibility());
        assertEquals(first, ((TextView) row(0).findViewById(R.id.tv_pad_name)).getText().toString());
        click(row(0).findViewById(R.id.tv_control_pad));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noPadShowsTheAddPadPanel() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new PadListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getDeviceData(false);
        // With no pad bound, the no-pad panel appears and the list is hidden.
        waitUntil(() -> fragment.padNoPad.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.mRcvPadList.getVisibility());
    }

    @Test
    public void padStatesDecideTheRowAndTheSheet() throws Exception {
        String offline = rule.bindPad();
        String watched = rule.bindPad();
        // Combines validStatus 0 with replaceStatus 1 for the first pad, and authorizationStatus 2
        // with grantControl WATCH for the second, so rows 0 and 1 show the two cases in bind
        // order.
        rule.backend.pads.get(offline).addProperty("validStatus", 0);
        rule.backend.pads.get(offline).addProperty("replaceStatus", 1);
        rule.backend.pads.get(watched).addProperty("authorizationStatus", 2);
        rule.backend.pads.get(watched).addProperty("grantControl", "WATCH");
        showList();
        // an offline pad that may be replaced offers the change-pad screen in place of control
        TextView control = row(0).findViewById(R.id.tv_control_pad);
        assertEquals("更换", control.getText().toString());
        click(control);
        // The change-pad screen is started straight away on the click, so no wait comes before
        // reading the started intent.
        assertEquals(ChangePadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a pad granted to the user for watching: no renewal, and only renaming and reloading
        assertEquals(View.GONE, row(1).findViewById(R.id.tv_renew_pad).getVisibility());
        click(row(1).findViewById(R.id.iv_pad_manage));
        assertEquals(Arrays.asList("modify", "refresh"), SignedInRule.shown(activity, DevManageDialog.class).mItemNameList);
    }

    private DevManageDialog openSheet() throws InterruptedException {
        // Opens the sheet from row 0's manage icon, so it acts on the first pad.
        click(row(0).findViewById(R.id.iv_pad_manage));
        DevManageDialog sheet = SignedInRule.shown(activity, DevManageDialog.class);
        // The main looper is idled so the dialog's action list is filled before it is laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView actions = sheet.getView().findViewById(R.id.pad_manage_inner_recycler_view);
        actions.measure(0, 0);
        actions.layout(0, 0, 1080, 800);
        return sheet;
    }

    /**
     * Finds an action's position by its name in the sheet's list. A name that isn't there gives -1
     * and no view holder.
     */
    private void tap(DevManageDialog sheet, String action) {
        RecyclerView actions = sheet.getView().findViewById(R.id.pad_manage_inner_recycler_view);
        click(actions.findViewHolderForAdapterPosition(sheet.mItemNameList.indexOf(action)).itemView);
    }

    @Test
    public void theSheetCopiesTheCodeRebootsAndRenames() throws Exception {
        String code = rule.bindPad();
        showList();
        DevManageDialog sheet = openSheet();
        // screen sharing only for a pad under the user's control at this moment
        assertFalse(sheet.mItemNameList.contains("screen"));
        // The copy button puts the pad code on the system clipboard, where the test reads it back.
        click(sheet.getView().findViewById(R.id.ll_copy_btn));
        ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(sheet, "reboot");
        waitUntil(() -> rule.backend.pads.get(code).has("lastCommand"));
        // The reboot reaches the backend as the "instance-reboot" command for this pad.
        assertEquals("instance-reboot", rule.backend.pads.get(code).get("lastCommand").getAsString());

        tap(openSheet(), "modify");
        ModifyNameDialog rename = SignedInRule.shown(activity, ModifyNameDialog.class);
        ((EditText) rename.getView().findViewById(R.id.msg_content)).setText("工作机");
        click(rename.getView().findViewById(R.id.tv_ok));
        // The backend stores the new name first; then the fragment's data must show it as well.
        waitUntil(() -> "工作机".equals(rule.backend.pads.get(code).get("userInstanceName").getAsString()));
        waitUntil(() -> "工作机".equals(fragment.getPadData().get(0).getUserInstanceName()));
    }
}
