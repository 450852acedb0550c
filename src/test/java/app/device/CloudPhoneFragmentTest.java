package app.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brasalia.six.cloud.phone.R;
import com.google.gson.Gson;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.index.ManagerDeviceActivity;
import com.smart.oem.client.manager.DeviceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import client.ClientInfo;

@RunWith(RobolectricTestRunner.class)
public class CloudPhoneFragmentTest {
    private MainActivity activity;
    private CloudPhoneFragment fragment;

    @Before
    public void setUp() {
        // nothing answers on port 1 of this machine: the list's own requests fail
        ClientInfo.openApiHost = "http://localhost:1/";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = activity.cloudPhoneFragment;
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's first page of ten phones. */
    private void answerTenPhones() {
        long expire = System.currentTimeMillis() + 5L * 24 * 3600 * 1000;
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            list.append(i == 1 ? "" : ",").append("{\"userPhoneId\":").append(i).append(",\"phoneName\":\"P").append(i)
                    .append("\",\"phoneNo\":\"VM").append(i).append("\",\"expireTime\":").append(expire).append('}');
        }
        InstancePhoneRes res = new Gson().fromJson("{\"pageNo\":1,\"pageSize\":20,\"total\":10,\"list\":[" + list + "]}",
                InstancePhoneRes.class);
        DeviceManager.getInstance().setDevices(1, res.getList());
        fragment.viewModel.instancePhoneData.setValue(res);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sizes(ArrayList<ArrayList<DeviceViewBean>> pages) {
        StringBuilder out = new StringBuilder();
        for (ArrayList<?> page : pages) out.append(page.size()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void showsPhonesAndOpensOneToManage() {
        answerTenPhones();
        assertEquals(11, fragment.phoneAdapter.getData().size());
        assertEquals("Devices 10", fragment.binding.indexGroupAll.getText().toString());

        fragment.binding.cloudPhoneDataRv.getChildAt(0).findViewById(R.id.adapter_manage_tv).performClick();
        ShadowActivity.IntentForResult manage = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ManagerDeviceActivity.class.getName(), manage.intent.getComponent().getClassName());
        assertEquals(1L, manage.intent.getLongExtra("userPhoneId", 0));
        assertEquals(423, manage.requestCode);
    }

    @Test
    public void gridModesPageTheListAndListModeKeepsPhonesOnly() {
        answerTenPhones();
        fragment.changeMode(CloudPhoneFragment.MODE_FOURTH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4 4 3", sizes(fragment.pages4));
        View cell = fragment.binding.cloudPhoneData1Vp.findViewById(R.id.layout_index1);
        assertEquals("P1", ((TextView) cell.findViewById(R.id.adapter_modify_name_tv)).getText().toString());
        fragment.changeMode(CloudPhoneFragment.MODE_NINTH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9 2", sizes(fragment.pages9));
        fragment.changeMode(CloudPhoneFragment.MODE_16);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11", sizes(fragment.pages16));
        fragment.changeMode(CloudPhoneFragment.MODE_LIST);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, fragment.phoneListAdapter.getData().size());
    }

    @Test
    public void searchShowsTheFoundPhonesOnly() {
        answerTenPhones();
        fragment.binding.etSearch.setText("VM3, VM4");
        fragment.binding.imgSearch.performClick();
        InstancePhoneRes found = new Gson().fromJson("{\"pageNo\":1,\"pageSize\":20,\"total\":2,\"list\":["
                + "{\"userPhoneId\":3,\"phoneNo\":\"VM3\"},{\"userPhoneId\":4,\"phoneNo\":\"VM4\"}]}", InstancePhoneRes.class);
        fragment.viewModel.searchResult.setValue(found);
        assertEquals("VM3, VM4", fragment.searchKeyword);
        assertEquals(2, fragment.deviceList.size());
        assertEquals("2 found", fragment.binding.indexGroupAll.getText().toString());
    }
}
