/*
 * Checks that RefreshScreenHotTask asks CloudViewModule for screenshots of every phone stored in
 * DeviceManager, and only while ClientInfo.accessToken is non-empty. The module records each id
 * array instead of sending it, three phones are parsed from JSON, and the task runs first with an
 * empty token and then with a set one.
 */
package app.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.index.CloudViewModule;
import com.smart.oem.client.manager.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import client.ClientInfo;
import data.AppRepository;
import factory.ViewModelFactory;

@RunWith(RobolectricTestRunner.class)
public class RefreshScreenHotTaskTest {
    @Test
    public void asksForEveryPhonesScreenshotOnlyWhenSignedIn() {
        List<Long[]> asked = new ArrayList<>();
        // Overriding getScreenshotInstanceOem captures what the task would send, so the test sees
        // the ids without any network call.
        CloudViewModule module = new CloudViewModule(AppRepository.getInstance(), ViewModelFactory.getInstance()) {
            @Override
            public void getScreenshotInstanceOem(Long[] userPhoneIds) {
                asked.add(userPhoneIds);
            }
        };
        List<InstancePhoneRes.InstancePhone> phones = new Gson().fromJson(
                "[{\"userPhoneId\":3},{\"userPhoneId\":8},{\"userPhoneId\":5}]",
                new TypeToken<List<InstancePhoneRes.InstancePhone>>() { }.getType());
        DeviceManager.getInstance().setDevices(1, phones);

        // The empty-token run has to come first, because asked can only be checked as empty before
        // anything has been recorded.
        ClientInfo.accessToken = "";
        new RefreshScreenHotTask(module).run();
        assertTrue(asked.isEmpty());

        ClientInfo.accessToken = "token";
        new RefreshScreenHotTask(module).run();
        // The expected array keeps the JSON order 3, 8, 5, so the first call carries every id in
        // list order, not sorted.
        assertArrayEquals(new Long[]{3L, 8L, 5L}, asked.get(0));
    }
}
