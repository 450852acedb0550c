/*
 * Robolectric tests of the phone list screen in a real MainActivity against a test backend held by
 * BackendRule. Each test starts with a signed-in user who owns ten phones already loaded. Tests
 * then drive the fragment's views and view model through adverts and card taps, grid paging, list
 * mode, search paging, the group drawer and the status poll. BackendRule.await waits for network
 * answers. Idling the main looper runs posted UI work.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.baidu.bcpoem.basic.BackendRule;
import com.brasalia.six.cloud.phone.R;
import com.google.gson.JsonParser;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.contral.SdkPlusActivity;
import com.smart.oem.client.index.ManagerDeviceActivity;
import com.smart.oem.client.manager.DeviceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;

import account.SignedInKt;
import identity.IdentityRepository;
import keyboard.DeviceErrors;


@RunWith(RobolectricTestRunner.class)
public class CloudPhoneFragmentTest {
    @Rule
    public BackendRule server = new BackendRule();
    private MainActivity activity;
    private CloudPhoneFragment fragment;

    /** A signed-in user with ten phones at the backend stand-in, and the list (ten cards and the add card) as the screen loads it from there. */
    @Before
    public void setUp() {
        // Signing in first lets currentSession return a session on the next line.
        SignedInKt.signIn("13600000000");
        String user = IdentityRepository.INSTANCE.currentSession().getUserId();
        // Five days ahead: 5 × 24 × 3600 × 1000 = 432,000,000 ms, so no phone is expired.
        long expire = System.currentTimeMillis() + 5L * 24 * 3600 * 1000;
        // Makes VM1 to VM10 with pad ids 1 to 10 and names P1 to P10, all in group 0 and owned by
        // this user.
        for (int i = 1; i <= 10; i++) {
            server.backend.pads.put("VM" + i, JsonParser.parseString("{instanceCode:VM" + i + ",userInstanceName:P" + i
                    + ",padId:" + i + ",gradeName:VIP,groupId:0,expireTimeLong:" + expire + ",userId:'" + user + "'}").getAsJsonObject());
        }
        // The first goods type gets an icon url, which the list-mode test later awaits as grade
        // 1's icon.
        server.backend.goodsTypes.get(0).getAsJsonObject().addProperty("iconUrl", server.backend.url() + "/files/vip");
        // One advert for the device position, which the first test expects in the banner.
        server.backend.adverts.add(JsonParser.parseString("{position:device,picUrl:'',viewDuration:3,linkUrl:'https://ad.invalid/'}"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = activity.cloudPhoneFragment;
        // Setup waits for eleven items and the "Devices 10" header before any test runs.
        BackendRule.await(() -> fragment.deviceList.size() == 11 && "Devices 10".equals(fragment.binding.indexGroupAll.getText().toString()));
    }

    /**
     * Joins the page sizes with spaces: pages of 4, 4 and 3 give "4 4 3".
     */
    private static String sizes(ArrayList<ArrayList<DeviceViewBean>> pages) {
        StringBuilder out = new StringBuilder();
        for (ArrayList<?> page : pages) out.append(page.size()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void showsPhonesAndAdvertOpensOneToManageAndEntersOne() {
        // The banner shows only once the advert has loaded.
        BackendRule.await(() -> fragment.binding.flBanner.getVisibility() == View.VISIBLE);
        assertEquals("https://ad.invalid/", fragment.bannerAdapter.getData().get(0).getLinkUrl());
        assertEquals(11, fragment.phoneAdapter.getData().size());
        assertEquals("Devices 10", fragment.binding.indexGroupAll.getText().toString());

        // The first card belongs to VM1, so its manage button should start ManagerDeviceActivity
        // with userPhoneId 1 and request code 423.
        fragment.binding.cloudPhoneDataRv.getChildAt(0).findViewById(R.id.adapter_manage_tv).performClick();
        ShadowActivity.IntentForResult manage = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ManagerDeviceActivity.class.getName(), manage.intent.getComponent().getClassName());
        assertEquals(1L, manage.intent.getLongExtra("userPhoneId", 0));
        assertEquals(423, manage.requestCode);

        // a tap on the phone asks the stand-in for a session on it and opens the live session
        shadowOf(activity).clearNextStartedActivities();
        fragment.binding.cloudPhoneDataRv.getChildAt(0).findViewById(R.id.adapter_plane).performClick();
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SdkPlusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridModesPageTheListAndListModeKeepsPhonesOnly() {
        // Eleven items, four to a page, give pages of 4, 4 and 3.
        fragment.changeMode(CloudPhoneFragment.MODE_FOURTH);
        // Idling runs the posted layout work before the pages are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4 4 3", sizes(fragment.pages4));
        View cell = fragment.binding.cloudPhoneData1Vp.findViewById(R.id.layout_index1);
        assertEquals("P1", ((TextView) cell.findViewById(R.id.adapter_modify_name_tv)).getText().toString());
        // Nine to a page gives 9 and 2.
        fragment.changeMode(CloudPhoneFragment.MODE_NINTH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9 2", sizes(fragment.pages9));
        // Sixteen to a page fits all eleven on one page.
        fragment.changeMode(CloudPhoneFragment.MODE_16);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11", sizes(fragment.pages16));
        // Waits for the grade icon to load, so the list rows can show it.
        BackendRule.await(() -> (server.backend.url() + "/files/vip").equals(DeviceManager.getInstance().getGradeIconUrlById(1)));
        fragment.changeMode(CloudPhoneFragment.MODE_LIST);
        shadowOf(Looper.getMainLooper()).idle();
        // List mode shows ten rows, the phones without the add card.
        assertEquals(10, fragment.phoneListAdapter.getData().size());
        // each row wears its grade's icon, from the stand-in's grades
        assertEquals(View.VISIBLE, fragment.binding.rvDeviceList.getChildAt(0).findViewById(R.id.img_grade).getVisibility());
    }

    @Test
    public void searchShowsTheFoundPhonesOnly() {
        // The observer records the header and list size each time a search result arrives.
        fragment.binding.etSearch.setText("VM3, VM4");
        // what the screen shows when the stand-in's answer arrives (later list refreshes may follow)
        ArrayList<String> shown = new ArrayList<>();
        fragment.viewModel.searchResult.observeForever(found -> shown.add(fragment.binding.indexGroupAll.getText()
                + " " + fragment.deviceList.size()));
        fragment.binding.imgSearch.performClick();
        BackendRule.await(() -> !shown.isEmpty());
        // The first result shows the header "2 found" and exactly two items.
        assertEquals("2 found 2", shown.get(0));
        assertEquals("VM3, VM4", fragment.searchKeyword);
    }

    @Test
    public void scrollingToTheEndOfASearchShowsItsNextPage() {
        // Adds VM11 to VM25, for 25 phones in all.
        long expire = System.currentTimeMillis() + 5L * 24 * 3600 * 1000;
        String user = IdentityRepository.INSTANCE.currentSession().getUserId();
        for (int i = 11; i <= 25; i++) {
            server.backend.pads.put("VM" + i, JsonParser.parseString("{instanceCode:VM" + i + ",userInstanceName:P" + i
                    + ",padId:" + i + ",gradeName:VIP,groupId:0,expireTimeLong:" + expire + ",userId:'" + user + "'}").getAsJsonObject());
        }
        // 25 phones match; the stand-in answers 20 a page
        fragment.binding.etSearch.setText("VM");
        fragment.binding.imgSearch.performClick();
        BackendRule.await(() -> "20 found".equals(fragment.binding.indexGroupAll.getText().toString()));
        // Scrolling to the last card should load the search's next page.
        fragment.binding.cloudPhoneDataRv.scrollToPosition(fragment.phoneAdapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        BackendRule.await(() -> "25 found".equals(fragment.binding.indexGroupAll.getText().toString()));
        assertEquals(25, fragment.phoneAdapter.getData().size());
    }

    /**
     * Joins the adapter's items with ", ", so the drawer's contents can be compared as one string.
     */
    private static String rows(ListAdapter adapter) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) out.append(i == 0 ? "" : ", ").append(adapter.getItem(i));
        return out.toString();
    }

    @Test
    public void drawerListsTheGroupsAndPickingOneShowsItsPhones() {
        // Before any change, the drawer lists all devices and the one group holding all ten.
        BackendRule.await(() -> "All devices 10, 默认分组 10".equals(rows(activity.binding.lvGroup.getAdapter())));

        // a group made meanwhile, with two of the phones, shows once the list's first page comes again
        long work = SignedInKt.post("/client-api/resource/group-add", "{groupName:Work}").optJSONObject("data").optLong("groupId");
        SignedInKt.post("/client-api/resource/group-move", "{newGroupId:" + work + ",instanceCodes:[VM9,VM10]}");
        // A refresh reloads the list's first page, which brings the new group into the drawer.
        fragment.binding.indexRefresh.performClick();
        BackendRule.await(() -> "All devices 10, 默认分组 8, Work 2".equals(rows(activity.binding.lvGroup.getAdapter())));

        // Position 2 is the Work group, after "All devices" at 0 and the first group at 1.
        activity.binding.lvGroup.performItemClick(null, 2, 2);
        // Three items: the two moved phones plus the add card.
        BackendRule.await(() -> fragment.phoneAdapter.getData().size() == 3);
        assertEquals("Work 2", fragment.binding.indexGroupAll.getText().toString());
        assertEquals("P9", fragment.phoneAdapter.getData().get(0).getInstancePhone().getPhoneName());
    }

    @Test
    public void statusPollKeepsARunningPhoneOnlineAndMarksAFaultyOneOffline() {
        // A padStatus of 0 marks VM2 as faulty.
        server.backend.pads.get("VM2").addProperty("padStatus", 0);
        ArrayList<Boolean> polled = new ArrayList<>();
        // Records each status poll result, so the test can wait for the first one.
        fragment.viewModel.unableDeviceListData.observeForever(cards -> polled.add(true));
        // Advances the main looper's clock by 64 seconds so that scheduled polls run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(64));
        BackendRule.await(() -> !polled.isEmpty());
        // Pad ids 1 and 2 are VM1 and VM2: the first stays online and the second goes offline.
        assertFalse(DeviceErrors.isDeviceOffline(DeviceManager.getInstance().getDevice(1)));
        assertTrue(DeviceErrors.isDeviceOffline(DeviceManager.getInstance().getDevice(2)));
        View card = fragment.binding.cloudPhoneDataRv.getChildAt(0);
        assertEquals("P1", ((TextView) card.findViewById(R.id.adapter_modify_name_tv)).getText().toString());
        // VM1's card keeps its status overlay hidden because that phone is running.
        assertEquals(View.GONE, card.findViewById(R.id.device_statue_llyt).getVisibility());
    }
}
