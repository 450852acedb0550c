/*
 * Checks the home chooser fragment for buying, renewing and activating pads, hosted alone in a
 * plain activity. The first test feeds the backend a banner and a bound pad, waits for both to
 * load, then taps each entry and reads which screen it starts. The second test switches the static
 * build flags `supportPurchase` and `allowNotLogin` and clears the token to show how purchase,
 * visitor and sign-in state gate the buttons. setUp turns purchases on and tearDown turns visitor
 * mode off, because these flags are static and would carry into the next test.
 */
package com.baidu.bcpoem.core.transaction;

import static com.baidu.bcpoem.core.transaction.TransactionTestSupport.tap;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.SignedInRule;
import com.baidu.bcpoem.core.transaction.activity.AddActivationPadActivity;
import com.baidu.bcpoem.core.transaction.activity.DevRenewActivity;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.core.transaction.fragment.SelectPurchasePadFragment;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.bcpoem.core.user.activity.LoginNewUserActivity;
import com.baidu.bcpoem.core.web.activity.WebActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SelectPurchasePadFragmentTest {
    private BackendStandIn backend;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        backend = TransactionTestSupport.start();
        // Set before every test, since the second test turns purchases off.
        AppBuildConfig.supportPurchase = true;
        // A plain activity hosts the fragment, so only the fragment's own code starts other
        // screens.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppBuildConfig.allowNotLogin = false;
        AccountTestSupport.stop(backend);
    }

    /** The chooser on a page of its own, as the home hosts it. */
    private SelectPurchasePadFragment open() {
        SelectPurchasePadFragment chooser = new SelectPurchasePadFragment();
        // `commitNow` runs the transaction at once, so the fragment's views exist when `open`
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chooser).commitNow();
        return chooser;
    }

    /**
     * Taps the view and returns the class of the screen it started, or null when the tap started
     * nothing.
     */
    private String opened(View button) throws Exception {
        tap(button);
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsTheBannerAndOpensBuyRenewAndActivate() throws Exception {
        JsonObject banner = new JsonObject();
        banner.addProperty("bannerUrl", backend.url() + "/files/banner.png");
        banner.addProperty("redirectUri", "https://www.vendor.example/offer");
        // Type 0 with a redirect URI makes a tap on the banner open the web page.
        banner.addProperty("type", 0);
        backend.banners.add(banner);
        // a user with a pad may renew: the chooser stores the user's count of pads, which opens renewal
        CCSPUtil.put(host, "userId", 7001L);
        SignedInRule.bindPad(backend);
        SelectPurchasePadFragment chooser = open();
        // The banner and the renew state both depend on backend answers, so the test waits for the
        // adapter and for renew to become enabled.
        waitUntil(() -> chooser.mBannerAd.getAdapter() != null && chooser.tvAndroidRenew.isEnabled());
        assertEquals(1, CCSPUtil.get(host, "7001_user_all_vip_number", 0));

        assertEquals(View.VISIBLE, chooser.mBannerAd.getVisibility());
        RecyclerView.Adapter adapter = chooser.mBannerAd.getAdapter();
        // Creates and binds the first banner page by hand so its view can be tapped outside a
        // laid-out pager.
        RecyclerView.ViewHolder page = adapter.onCreateViewHolder(chooser.mBannerAd, 0);
        adapter.onBindViewHolder(page, 0);
        assertEquals(WebActivity.class.getName(), opened(page.itemView));

        assertEquals(PurchaseActivity.class.getName(), opened(chooser.tvAndroidNew));
        tap(chooser.tvIosNew);
        // New iOS purchase opens the purchase screen with the IOS pad type extra.
        assertEquals("IOS", shadowOf(host).getNextStartedActivity().getStringExtra("in_pad_type"));
        tap(chooser.tvAndroidRenew);
        Intent renew = shadowOf(host).getNextStartedActivity();
        assertEquals(DevRenewActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("ANDROID", renew.getStringExtra("padType"));
        tap(chooser.tvAndroidActivate);
        Intent activate = shadowOf(host).getNextStartedActivity();
        assertEquals(AddActivationPadActivity.class.getName(), activate.getComponent().getClassName());
        // Activation starts with jump index -1, while the default read here is 0.
        assertEquals(-1, activate.getIntExtra(AddActivationPadActivity.KEY_JUMP_INDEX, 0));
    }

    @Test
    public void purchaseSwitchVipCountAndSignInGateTheButtons() throws Exception {
        SelectPurchasePadFragment chooser = open();
        // no pads: renewal stays shut even when a tap reaches it
        assertFalse(chooser.tvAndroidRenew.isEnabled());
        // With no pads the tap starts no screen, not only a greyed button.
        assertNull(opened(chooser.tvAndroidRenew));

        // the merchant stops selling: buy and renew give way to their placeholders
        AppBuildConfig.supportPurchase = false;
        // The fragment reads the flag only when asked, so the test refreshes after changing it.
        chooser.refreshPurchaseState();
        assertEquals(View.GONE, chooser.tvAndroidNew.getVisibility());
        assertEquals(View.GONE, chooser.tvAndroidRenew.getVisibility());
        assertEquals(View.VISIBLE, chooser.vNewPlaceholder.getVisibility());
        // With purchases off, the iOS buy button also starts nothing.
        assertNull(opened(chooser.tvIosNew));

        // a visitor signs in before buying or activating
        AppBuildConfig.supportPurchase = true;
        AppBuildConfig.allowNotLogin = true;
        // Visitor mode with no token: both buy and activate send the user to the login page
        // instead.
        DataManager.instance().setToken(host, null);
        assertEquals(LoginNewUserActivity.class.getName(), opened(chooser.tvAndroidNew));
        assertEquals(LoginNewUserActivity.class.getName(), opened(chooser.tvAndroidActivate));
    }
}
