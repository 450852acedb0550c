package com.smart.oem.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.oem.client.bean.ClientFunctionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void discoveryFunctionOpensItsPageInASecondTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, activity.binding.tabLayout.getTabCount());

        List<ClientFunctionBean> functions = new Gson().fromJson("[{\"key\":\"root_button\",\"enable\":1},"
                + "{\"key\":\"discovery\",\"enable\":1,\"action\":{\"url\":\"https://discovery.invalid/page\",\"type\":\"link\"}}]",
                new TypeToken<List<ClientFunctionBean>>() { }.getType());
        activity.viewModel.functionData.setValue(functions);
        assertEquals(2, activity.binding.tabLayout.getTabCount());

        activity.binding.tabLayout.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.binding.flDiscovery.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://discovery.invalid/page",
                shadowOf(activity.discoveryFragment.binding.webview).getLastLoadedUrl());
    }
}
