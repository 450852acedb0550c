/*
 * Checks that a discovery entry in the server's client-function list adds a second tab to the main
 * screen, and that this tab's page loads the configured link in a web view.
 */
package com.smart.oem.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.baidu.bcpoem.basic.BackendRule;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.SignedInKt;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void discoveryFunctionOpensItsPageInASecondTab() {
        SignedInKt.signIn("13600000001");
        // JsonParser accepts these unquoted keys because it parses leniently. enable:1 switches
        // the entry on, and action.url is the address the tab should load.
        server.backend.clientFunctions.add(JsonParser.parseString("{key:discovery,enable:1,"
                + "action:{url:'https://discovery.invalid/page',type:link}}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The function list arrives asynchronously, so the test waits for the tab count to reach
        // two before it selects the second tab.
        BackendRule.await(() -> activity.binding.tabLayout.getTabCount() == 2);

        activity.binding.tabLayout.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.binding.flDiscovery.getVisibility());
        // The idle lets the discovery page load its URL before the web view's last loaded URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://discovery.invalid/page",
                shadowOf(activity.discoveryFragment.binding.webview).getLastLoadedUrl());
    }
}
