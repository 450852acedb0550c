/*
 * Exercises the pad player screen against the backend and PlaySdkManager. The SDK's fields record
 * connection state, key events, clipboard sends and video level. setUp binds one pad. padFromList
 * fetches its connect info and puts it in SelectedPadsHolder, and open starts PlayActivity and
 * waits for the SDK to connect. The tests then drive on-screen keys, the float menu and the line,
 * pad and clipboard dialogs. They check what reached the SDK, the backend, shared preferences or
 * the clipboard store.
 */
package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.entity.ClipboardEntity;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.activity.PlayActivity;
import com.baidu.bcpoem.core.device.dialog.FloatMenuVerticalDialog;
import com.baidu.bcpoem.core.device.dialog.FloatMenuVerticalIOSDialog;
import com.baidu.bcpoem.core.device.adapter.PlayerDeviceListAdapter;
import com.baidu.bcpoem.core.device.dialog.PadLineDialog;
import com.baidu.bcpoem.core.device.dialog.NewClipboardDialog;
import com.baidu.bcpoem.core.device.dialog.PadListDialog;
import com.baidu.bcpoem.core.device.dialog.VideoQualityDialog;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.baidu.packagesdk.R;
import com.mci.play.PlaySdkManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import hl.PlayerPresenter;
import holder.SelectedPadsHolder;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    @Rule
    public SignedInRule rule = new SignedInRule();
    /**
     * Code of the pad bound freshly for each test.
     */
    String code;

    @Before
    public void setUp() throws Exception {
        code = rule.bindPad();
    }

    /** The pad as the list hands it on: its connect info from the backend, published in the holder. */
    static PadBean padFromList(String code) throws Exception {
        // A one-element array lets the subscribe lambda hand back the parsed pad, since a lambda
        // can only capture effectively final locals.
        PadBean[] got = new PadBean[1];
        // The response's data object is parsed with Gson into a PadBean.
        DataManager.instance().getConnectInfo(code).subscribe(result -> got[0] = new Gson().fromJson(
                JsonParser.parseString(result.getResponse()).getAsJsonObject().get("data"), PadBean.class));
        // The result may arrive on another thread, so the test polls until the slot is filled.
        waitUntil(() -> got[0] != null);
        PadBean pad = got[0];
        DeviceBean device = new DeviceBean();
        device.getPadList().add(pad);
        // The holder gets the pad list a screen opened from the pad list would see.
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.deviceBean = device;
        return pad;
    }

    static PlayActivity open(PadBean pad) throws InterruptedException {
        // Every argument except the pad is left at zero, null, empty or false.
        Intent intent = PlayActivity.getStartIntent(ApplicationProvider.getApplicationContext(), pad, 0, null, null, 0L,
                Collections.emptyList(), false);
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // open returns only once the SDK reports connected, so every test starts from a connected
        // player.
        waitUntil(() -> activity.playFragment.playerPresenter.sdkManager.connected);
        return activity;
    }

    @Test
    public void padPlaysAfterItsSplashAndTwoBacksAskBeforeLeaving() throws Exception {
        // Set before the fetch so the fetched PadBean carries the IOS type.
        rule.backend.pads.get(code).addProperty("padType", "IOS");
        PadBean pad = padFromList(code);
        PlayActivity activity = open(pad);
        SwPlayFragment play = activity.playFragment;

        PlaySdkManager sdk = play.playerPresenter.sdkManager;
        assertTrue(sdk.connected);
        assertEquals(code, sdk.padCode);
        // The control address the SDK was given must rebuild the backend URL, showing the player
        // connects to this backend.
        assertEquals(rule.backend.url(), "http://" + sdk.controlIp + ":" + sdk.controlPort);
        assertEquals(View.GONE, play.mLoadingView.getVisibility());
        // The splash hides after a delay, so the back presses wait until it has gone.
        waitUntil(() -> !activity.splashHelper.showing);

        activity.onBackPressed();
        // Idling posts the toast from the first press.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次返回云手机列表", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // A second press opens the exit dialog instead of leaving.
        assertTrue(activity.exitDialog.isResumed());
        click(activity.exitDialog.okView);
        assertTrue(activity.isFinishing());
        // Confirming finishes the activity and disconnects the SDK in the same call.
        assertFalse(sdk.connected);
    }

    /**
     * Clicks the view with the given id in the activity's layout.
     */
    static void tap(PlayActivity activity, int id) {
        click(activity.findViewById(id));
    }

    @Test
    public void onScreenKeysAndTypedTextGoToThePad() throws Exception {
        PlayActivity activity = open(padFromList(code));
        PlaySdkManager sdk = activity.playFragment.playerPresenter.sdkManager;
        int[] ids = {R.id.professional_home, R.id.professional_back, R.id.professional_change, R.id.llt_voice_add,
                R.id.llt_voice_del, R.id.iv_left_move_cursor, R.id.iv_right_move_cursor, R.id.iv_keyboard_del, R.id.iv_keyboard_enter};
        for (int id : ids) tap(activity, id);
        // key[1] of each recorded event is the key code. The nine taps must record exactly nine
        // events, in the order of ids.
        int[] sent = sdk.keyEvents.stream().mapToInt(key -> key[1]).toArray();
        assertArrayEquals(new int[]{172, 158, 122, 115, 114, 174, 175, 127, 173}, sent);

        activity.playFragment.etInput.setText("你好");
        tap(activity, R.id.btn_submit);
        // The typed text goes to the pad clipboard as bytes with a trailing NUL, and the input
        // field is cleared after sending.
        assertEquals("你好\0", new String(sdk.clipboard.get(0)));
        assertEquals("", activity.playFragment.etInput.getText().toString());

        // Professional mode turns control mode off and stores PAD_USE_MODE 1. The normal-mode
        // entry turns it back on and stores 0, each checked against the opposite default.
        activity.playFragment.onDialogClickProfessionalMode();
        assertFalse(activity.playFragment.getControlMode());
        assertEquals(1, CCSPUtil.get(activity, "PAD_USE_MODE", 0));
        tap(activity, R.id.mode_normal_llt);
        assertTrue(activity.playFragment.getControlMode());
        assertEquals(0, CCSPUtil.get(activity, "PAD_USE_MODE", 1));
    }

    /** What a tap on the float button does. */
    static void openMenu(SwPlayFragment play) {
        // The call is followed by idling the main looper so the dialog fragment is resumed when
        // this returns.
        play.showDefaultFunctionDialog();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void floatMenuFollowsTheScreenAndSetsQualityHomeAndDelay() throws Exception {
        PlayActivity activity = open(padFromList(code));
        SwPlayFragment play = activity.playFragment;
        PlaySdkManager sdk = play.playerPresenter.sdkManager;
        openMenu(play);
        FloatMenuVerticalDialog menu = play.dialogPresenter.defaultVerticalDialog;
        assertTrue(menu.isResumed());
        assertEquals("高速", menu.tvQualityVertical.getText().toString());
        // A reported speed of 820 shows as 500ms, so the label is not the raw value.
        play.setNetworkSpeed(820);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("500ms", menu.tvNetWorkSpeedVertical.getText().toString());

        click(menu.getView().findViewById(R.id.ll_quality_btn_vertical));
        VideoQualityDialog quality = play.qualityPresenter.qualityDialog;
        assertTrue(quality.isResumed());
        click(quality.tvProfessionalExFast);
        // The fastest option sets the SDK video level to VIDEO_LEVELS[3], and a reopened menu
        // shows its label.
        assertEquals(PlayerPresenter.VIDEO_LEVELS[3], sdk.videoLevel);
        openMenu(play);
        assertEquals("极速", play.dialogPresenter.defaultVerticalDialog.tvQualityVertical.getText().toString());
        click(play.dialogPresenter.defaultVerticalDialog.layoutHomeVertical);
        // The Home entry's key code is the last event recorded.
        assertEquals(172, sdk.keyEvents.get(sdk.keyEvents.size() - 1)[1]);

        openMenu(play);
        // A direction of 90 dismisses the vertical menu, and the next open shows the horizontal
        // one.
        play.setPopupViewDirection(90);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(play.dialogPresenter.defaultVerticalDialog.isAdded());
        openMenu(play);
        assertTrue(play.dialogPresenter.defaultHorizontalDialog.isResumed());
    }

    @Test
    public void aMenuOpenedAfterThePlayersReportShowsItsDelayFrameRateAndLine() throws Exception {
        PlayActivity activity = open(padFromList(code));
        SwPlayFragment play = activity.playFragment;
        // One second of looper time lets the player's report arrive and fill lastDelay and
        // lastFps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int delay = play.dialogPresenter.lastDelay;
        assertTrue(delay > 0 && play.dialogPresenter.lastFps > 0);
        openMenu(play);
        FloatMenuVerticalDialog menu = play.dialogPresenter.defaultVerticalDialog;
        // A menu opened after the report uses the stored values. The line label joins the line
        // name and the same delay.
        assertEquals(delay + "ms", menu.tvNetWorkSpeedVertical.getText().toString());
        assertEquals("(" + play.dialogPresenter.lastFps + ")", menu.tvNetWorkFpsVertical.getText().toString());
        assertEquals("line-1 " + delay + "ms", menu.tvLine.getText().toString());
    }

    @Test
    public void iosPadMenuPressesHomeTwiceForItsTaskListRebootsAndExits() throws Exception {
        rule.backend.pads.get(code).addProperty("padType", "IOS");
        PlayActivity activity = open(padFromList(code));
        SwPlayFragment play = activity.playFragment;
        PlaySdkManager sdk = play.playerPresenter.sdkManager;
        openMenu(play);
        // An IOS pad gets the extra menu instead of the default one.
        FloatMenuVerticalIOSDialog menu = play.dialogPresenter.extraVerticalDialog;
        assertTrue(menu.isResumed());
        click(menu.layoutMenuVertical);
        // The task-list entry sends twice the key code that the Home entry sends.
        assertEquals(2, sdk.keyEvents.stream().filter(key -> key[1] == 172).count());

        openMenu(play);
        click(play.dialogPresenter.extraVerticalDialog.getView().findViewById(R.id.ll_reboot_vertical));
        // Reboot goes through the backend, recorded as the pad's lastCommand.
        waitUntil(() -> rule.backend.pads.get(code).has("lastCommand"));
        assertEquals("instance-reboot", rule.backend.pads.get(code).get("lastCommand").getAsString());
        waitUntil(() -> "云手机重启中".equals(ShadowToast.getTextOfLatestToast()));
        // After the reboot toast the player reconnects, and the exit is only tested once it has
        // restarted.
        waitUntil(() -> sdk.connected && play.isStartFlag());
        openMenu(play);
        click(play.dialogPresenter.extraVerticalDialog.getView().findViewById(R.id.ll_exit_vertical));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLinePickedFromTheListIsPlayedAndKeptForThePad() throws Exception {
        PadBean pad = padFromList(code);
        PlayActivity activity = open(pad);
        SwPlayFragment play = activity.playFragment;
        tap(activity, R.id.fl_pad_line);
        // The line dialog opens at once on tapping fl_pad_line.
        PadLineDialog lines = (PadLineDialog) play.lineSwitchPresenter.switchLineDialog;
        assertTrue(lines.isResumed());
        RecyclerView list = lines.rvList;
        // Exact 1000 by 1000 specs give the list child rows to read and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first line is checked while the player uses it.
        assertTrue(((CheckedTextView) list.getChildAt(0).findViewById(R.id.ct_line)).isChecked());
        assertEquals("line-2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_line)).getText().toString());

        click(list.getChildAt(1).findViewById(R.id.ct_line));
        assertFalse(lines.isAdded());
        assertEquals(1, play.getControlNodeIndex());
        assertEquals("line-2", play.getCurrLineName());
        waitUntil(() -> play.playerPresenter.sdkManager.connected);

        activity.finish();
        SwPlayFragment again = open(padFromList(code)).playFragment;
        assertEquals(1, again.getControlNodeIndex());
        assertEquals("line-2", again.getCurrLineName());
    }

    /**
     * Gives a dialog's RecyclerView an exact 1000 by 1000 layout so its rows exist as child views.
     */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
    }

    @Test
    public void anotherPadPickedFromItsGroupIsPlayed() throws Exception {
        // A second pad in the same group gives the switch dialog two rows.
        String other = rule.bindPad();
        PlayActivity activity = open(padFromList(code));
        SwPlayFragment play = activity.playFragment;
        tap(activity, R.id.llt_padName);
        waitUntil(() -> play.padSwitchPresenter.switchPadDialog != null && play.padSwitchPresenter.switchPadDialog.isResumed());
        PadListDialog pads = play.padSwitchPresenter.switchPadDialog;
        // The pager's first page sets its adapter asynchronously, so the test waits for it before
        // laying out.
        waitUntil(() -> pads.fragmentPagerAdapter.fragments.get(0).mRvList.getAdapter() != null);
        RecyclerView list = pads.fragmentPagerAdapter.fragments.get(0).mRvList;
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0).findViewById(R.id.tv_pad_name);
        // The pads may come back in either order, so the row whose adapter pad is the other one is
        // clicked.
        if (!other.equals(((PlayerDeviceListAdapter) list.getAdapter()).pads.get(0).getInstanceCode())) {
            row = list.getChildAt(1).findViewById(R.id.tv_pad_name);
        }
        click(row);
        // The switch changes the data holder's pad code and reconnects the SDK to the other pad.
        waitUntil(() -> other.equals(play.dataHolder().mPadCode) && play.playerPresenter.sdkManager.connected);
        assertEquals(other, play.playerPresenter.sdkManager.padCode);
        assertFalse(pads.isAdded());
    }

    @Test
    public void clipboardKeepsTextsSendsOneToThePadAndDeletes() throws Exception {
        PlayActivity activity = open(padFromList(code));
        SwPlayFragment play = activity.playFragment;
        PlaySdkManager sdk = play.playerPresenter.sdkManager;
        openMenu(play);
        click(play.dialogPresenter.defaultVerticalDialog.llMore);
        click(play.dialogPresenter.verticalMenu.llClipboardVertical);
        // The clipboard dialog is found by tag in the play fragment's child fragment manager.
        NewClipboardDialog clipboard = (NewClipboardDialog) play.getChildFragmentManager().findFragmentByTag("NewClipboardDialog");
        assertTrue(clipboard.isResumed());
        layOut(clipboard.mRvList);
        assertEquals(3, clipboard.adapter.getItemCount());

        View row = clipboard.mRvList.getChildAt(0);
        ((EditText) row.findViewById(R.id.et_list_content)).setText("口令 123");
        // Editing the first row's text saves it at once, and the store then holds exactly that one
        // entry.
        List<ClipboardEntity> kept = DataManager.instance().dbFetcher().queryClipboardAll(activity);
        assertEquals(1, kept.size());
        assertEquals("口令 123", kept.get(0).getContent());

        click(row.findViewById(R.id.iv_copy));
        // Copy sends the row text NUL-terminated, the same way as typed input.
        assertEquals("口令 123\0", new String(sdk.clipboard.get(sdk.clipboard.size() - 1)));
        click(row.findViewById(R.id.tv_delete));
        // Delete removes the entry from the store and its row from the adapter, leaving two rows.
        assertTrue(DataManager.instance().dbFetcher().queryClipboardAll(activity).isEmpty());
        assertEquals(2, clipboard.adapter.getItemCount());
    }
}
