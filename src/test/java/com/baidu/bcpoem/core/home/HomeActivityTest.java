/*
 * Tests the home screen against a backend with a signed-in user. The home is always entered as the
 * app does it: a click on the cloud-phone button, whose started intent is then used to build the
 * home. The tests cover tabs, group and status filters, list or grid mode, and reloads after the
 * home resumes. They also cover the first-run statistics dialog, leaving with a double back press,
 * and polled unread messages. Pads, groups and notices are set up directly in the backend's maps
 * before or during a test, and waitUntil covers every result that arrives from a background load.
 */
package com.baidu.bcpoem.core.home;

import static com.baidu.bcpoem.core.common.SettingsActivityTest.pick;
import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.SignedInRule;
import com.baidu.bcpoem.core.device.activity.GroupManageActivity;
import com.baidu.bcpoem.core.device.dialog.ModifyNameDialog;
import com.baidu.bcpoem.core.device.view.impl.PadListFragment;
import com.baidu.bcpoem.core.home.activity.HomeActivity;
import com.baidu.bcpoem.core.home.dialog.PadStatisticDialog;
import com.baidu.bcpoem.core.transaction.activity.AddActivationPadActivity;
import com.baidu.bcpoem.core.transaction.fragment.AddActivationPadFragment;
import com.baidu.bcpoem.core.user.dialog.MessageDialog;
import com.baidu.packagesdk.R;
import com.brasalia.six.cloud.phone.ui.home.ActivityHome;
import com.brasalia.six.cloud.phone.ui.home.FragmentCloudPhone;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import pk.ExitGuard;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * A new backend with the user signed in for each test, stopped afterwards.
     */
    @Rule
    public SignedInRule rule = new SignedInRule();
    /**
     * Kept from openHome so tests can pause and resume the same home.
     */
    private ActivityController<HomeActivity> homeController;

    /** The home as the app's cloud-phone button opens it for the signed-in user. */
    private HomeActivity openHome() throws Exception {
        ActivityHome app = Robolectric.buildActivity(ActivityHome.class).setup().get();
        FragmentCloudPhone page = (FragmentCloudPhone) app.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentCloudPhone).findFirst().get();
        click(page.requireView().findViewById(com.brasalia.six.cloud.phone.R.id.cloud_phone_button));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = homeController.get();
        // The home is ready once its group presenter has chosen a group; every test that uses this
        // helper relies on it.
        waitUntil(() -> home.groupPresenter.selectedGroup != null);
        return home;
    }

    /**
     * Builds a group record for the backend's group map with a fixed id and name; userId and
     * unionType are fixed values.
     */
    private static JsonObject group(long id, String name) {
        JsonObject group = new JsonObject();
        group.addProperty("groupId", id);
        group.addProperty("groupName", name);
        group.addProperty("userId", "7001");
        group.addProperty("unionType", 2);
        return group;
    }

    /**
     * Builds an unread notice (readStatus 0) whose content is the title followed by " text".
     */
    private static JsonObject notice(long id, String title) {
        JsonObject notice = new JsonObject();
        notice.addProperty("noticeId", id);
        notice.addProperty("userId", "7001");
        notice.addProperty("readStatus", 0);
        notice.addProperty("title", title);
        notice.addProperty("content", title + " text");
        return notice;
    }

    @Test
    public void theCloudPhoneButtonOpensTheHomeWithItsTabsAndTheUsersPads() throws Exception {
        String pad = rule.bindPad();
        HomeActivity home = openHome();
        // Three tabs are expected; the default group's name shows in the group title.
        assertEquals(3, home.mTlMainTab.getTabCount());
        assertEquals("默认分组", home.tvPadGroup.getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());  // the home shows first: About opens from Settings
        assertEquals(AppBuildConfig.appName, home.title.getText().toString());
        // The grid shows the one bound pad, with the same code as the backend gave.
        waitUntil(() -> home.padGridFragmentPresenter.padGridFragment.getPadData().size() == 1);
        assertEquals(pad, home.padGridFragmentPresenter.padGridFragment.getPadData().get(0).getInstanceCode());
        // the pad was bound today: the statistics mark it new
        waitUntil(() -> home.ivNewPadTip.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tabsPageTheHomeAndTheFiltersFollowTheGroupAndMode() throws Exception {
        String fresh = rule.bindPad();
        // The second pad's bindTime is set to 0, which leaves only the first one to count as new.
        rule.backend.pads.get(rule.bindPad()).addProperty("bindTime", 0L);
        rule.backend.groups.put(5L, group(5, "Work"));
        HomeActivity home = openHome();

        // Tab 2 hides the pad title bar; going back to tab 0 shows it again.
        home.mTlMainTab.getTabAt(2).select();
        assertEquals(2, home.fragmentViewPager.getCurrentItem());
        assertEquals(View.GONE, home.rlPadTitle.getVisibility());
        home.mTlMainTab.getTabAt(1).select();
        assertEquals(1, home.fragmentViewPager.getCurrentItem());
        home.mTlMainTab.getTabAt(0).select();
        assertEquals(0, home.fragmentViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.rlPadTitle.getVisibility());

        // the status filter shows the mode with its count from the group's statistics, and only its pads
        waitUntil(() -> home.padStatusPresenter.statisticInfo != null);
        List<PadBean> shown = home.padGridFragmentPresenter.padGridFragment.getPadData();
        waitUntil(() -> shown.size() == 2);
        // The status filter's entry 5 is picked, so the mode becomes 5 and the label shows the
        // count of new pads: 1 of the 2.
        pick(home, R.id.tv_pad_status, 5);
        assertEquals(5, home.getPadStatusMode());
        assertEquals("新增设备(1)", home.tvPadStatus.getText().toString());
        waitUntil(() -> shown.size() == 1);
        assertEquals(fresh, shown.get(0).getInstanceCode());

        // another group from the drawer: the filter starts over and the page shows that group's pads
        RecyclerView groups = home.rvDevGroup;
        groups.measure(0, 0);
        groups.layout(0, 0, 600, 1200);
        click(groups.getChildAt(1).findViewById(R.id.tv_group_name));
        assertEquals("Work", home.tvPadGroup.getText().toString());
        // Changing group resets the status mode to 0. Work has no pads, so the grid shows its
        // empty panel.
        assertEquals(0, home.getPadStatusMode());
        waitUntil(() -> home.padGridFragmentPresenter.padGridFragment.llGroupNoPad.getVisibility() == View.VISIBLE);

        // "more": show as list puts the list page first, with the group's pads
        pick(home, R.id.iv_pad_more, 2);
        assertTrue(home.pagerPresenter.fragments.get(0) instanceof PadListFragment);
        PadListFragment list = home.padListFragmentPresenter.padListFragment;
        waitUntil(() -> list.llGroupNoPad.getVisibility() == View.VISIBLE);
        // The list page keeps the group chosen in the drawer, id 5.
        assertEquals(5L, list.getGroupBean().getGroupId());
    }

    @Test
    public void theStatusCountsMatchTheDefaultGroupsPage() throws Exception {
        // Both pads are bound today, but the second is moved to group 5. The default group's new
        // count is then 1, and its page shows one pad.
        rule.backend.groups.put(5L, group(5, "Work"));
        rule.bindPad();
        rule.backend.pads.get(rule.bindPad()).addProperty("groupId", 5);
        HomeActivity home = openHome();
        waitUntil(() -> home.padStatusPresenter.statisticInfo != null);
        pick(home, R.id.tv_pad_status, 5);
        assertEquals("新增设备(1)", home.tvPadStatus.getText().toString());
        waitUntil(() -> home.padGridFragmentPresenter.padGridFragment.getPadData().size() == 1);
    }

    @Test
    public void theListsRetryReloadsThroughTheHome() throws Exception {
        // Stores list mode before the home opens, so the list page is the one that loads first.
        CCSPUtil.put(org.robolectric.RuntimeEnvironment.getApplication(), "key_dev_list_model", 1);
        HomeActivity home = openHome();
        PadListFragment list = home.padListFragmentPresenter.padListFragment;
        waitUntil(() -> list.llGroupNoPad.getVisibility() == View.VISIBLE);

        // This pad is bound after the first empty load, so only the retry can show it.
        String pad = rule.bindPad();
        list.showLoadFault("timeout");  // as a failed load shows it
        click(list.mBtnRefresh);
        waitUntil(() -> list.mRcvPadList.getVisibility() == View.VISIBLE);
        // After the retry, the list is visible and the home's filler row is shown.
        assertEquals(View.VISIBLE, home.rlPadFiller.getVisibility());
        assertEquals(pad, list.getPadData().get(0).getInstanceCode());
    }

    @Test
    public void aPadActivatedMeanwhileShowsWhenTheHomeComesBack() throws Exception {
        HomeActivity home = openHome();
        waitUntil(() -> home.padGridFragmentPresenter.padGridFragment.llGroupNoPad.getVisibility() == View.VISIBLE);
        // Pauses the home while another screen activates a pad.
        ActivityController<HomeActivity> controller = homeController.pause();

        String[] abis = Build.SUPPORTED_ABIS;
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});  // no processor warning
        AddActivationPadActivity activation = Robolectric.buildActivity(AddActivationPadActivity.class,
                AddActivationPadActivity.getStartIntent(home, AddActivationPadActivity.JUMP_ACTIVATION_ADD_PAD, "")).setup().get();
        AddActivationPadFragment add = SignedInRule.shown(activation, AddActivationPadFragment.class);
        add.mActivationCode.setText(rule.backend.issueActivationCode("VIP", 30));
        click(add.mApply);
        // The activation screen finishing marks a successful bind.
        waitUntil(activation::isFinishing);
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);

        // Resuming the home must reload the grid; the pad activated meanwhile then shows there.
        controller.resume();
        waitUntil(() -> home.padGridFragmentPresenter.padGridFragment.getPadData().size() == 1);
    }

    @Test
    public void aGroupRenamedMeanwhileShowsWhenTheHomeComesBack() throws Exception {
        rule.backend.groups.put(5L, group(5, "Work"));
        HomeActivity home = openHome();
        // The two groups are the default group and Work.
        waitUntil(() -> home.groupPresenter.groupBeanList.size() == 2);
        homeController.pause();

        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
        waitUntil(() -> manage.groups.size() == 2);
        // Row 1's rename icon opens the rename dialog for Work.
        click(manage.adapter.getGroupView(1, false, null, manage.mListView).findViewById(R.id.iv_change_group));
        ModifyNameDialog rename = SignedInRule.shown(manage, ModifyNameDialog.class);
        rename.editText.setText("游戏");
        click(rename.okView);
        waitUntil(() -> "游戏".equals(manage.groups.get(1).getGroupName()));

        homeController.resume();
        // On resume the home reloads its groups and shows the new name.
        waitUntil(() -> "游戏".equals(home.groupPresenter.groupBeanList.get(1).getGroupName()));
    }

    @Test
    public void theFirstHomeOfTheProcessShowsThePadsThatNeedAttention() throws Exception {
        String pad = rule.bindPad();
        // An expiry time one second in the past makes the pad count as expired.
        rule.backend.pads.get(pad).addProperty("expireTimeLong", System.currentTimeMillis() - 1000);
        // The flag is static, so it is set explicitly; the home clears it after showing the
        // statistics dialog once.
        HomeActivity.isOneRequest = true;
        HomeActivity home = openHome();
        PadStatisticDialog dialog = SignedInRule.shown(home, PadStatisticDialog.class);
        assertEquals("到期设备(1)", dialog.mTvPadStatName1.getText().toString());
        assertEquals(View.VISIBLE, home.ivStatusTip.getVisibility());
        assertFalse(HomeActivity.isOneRequest);
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinASecondAndAHalf() throws Exception {
        HomeActivity home = openHome();
        // The time of the last press is reset, so the first press can't fall inside the window.
        ExitGuard.lastBackPress = 0;
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A stored crash mark, used to check that leaving clears it to an empty string.
        CCSPUtil.put(home, "Crash", "crashed");
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Moving the recorded first press 2000 ms earlier makes the second press come after the
        // 1.5-second window, so it only warns: two toasts.
        ExitGuard.lastBackPress -= 2000;
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        shadowOf(Looper.getMainLooper()).idle();
        // a second press too late only warns again
        assertFalse(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // A third press right after the second falls inside the window. The home then finishes
        // with RESULT_OK and clears the crash mark.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
        assertEquals("", CCSPUtil.get(home, "Crash", "crashed"));
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
    }

    @Test
    public void unreadMessagesArePolledAndShownOneByOneEachOkMarkingItRead() throws Exception {
        rule.backend.messages.add(notice(31, "First"));
        rule.backend.messages.add(notice(32, "Second"));
        HomeActivity home = openHome();
        // Polling finds the unread notices and shows them one at a time in the dialog tagged
        // "MessageDialog".
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("MessageDialog") != null);
        MessageDialog dialog = (MessageDialog) home.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        assertEquals("First", dialog.mTitleContent.getText().toString());

        // OK marks only the shown notice read on the backend. The same dialog then shows the next
        // notice, with a different OK label.
        click(dialog.mOkView);
        waitUntil(() -> rule.backend.messages.get(0).get("readStatus").getAsInt() == 1);
        assertEquals(0, rule.backend.messages.get(1).get("readStatus").getAsInt());
        assertEquals("Second", dialog.mTitleContent.getText().toString());
        assertEquals("我知道了", dialog.mOkView.getText().toString());

        click(dialog.mOkView);
        waitUntil(() -> rule.backend.messages.get(1).get("readStatus").getAsInt() == 1);
        // Idling lets the dismissal finish, after which no message dialog is found.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("MessageDialog"));

        // polled again while the home is shown: a message that came since is shown
        rule.backend.messages.add(notice(33, "Third"));
        // Moving the main looper's clock forward five seconds lets the home poll again, which
        // finds the notice added after the first two were read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("MessageDialog") != null);
        MessageDialog next = (MessageDialog) home.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        assertEquals("Third", next.mTitleContent.getText().toString());
    }
}
