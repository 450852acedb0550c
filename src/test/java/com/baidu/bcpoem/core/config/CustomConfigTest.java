/*
 * Checks the SDK start and CustomConfig's two server-driven config calls against a backend started
 * for each test. setUp starts the backend and initialises the SDK with the application, and
 * tearDown stops the backend. The tests read static fields of AppBuildConfig and WxConstants,
 * shared preferences and the Room store, so state written by one step is visible globally. The
 * crash test relies on the start having set things up so that an uncaught exception on any thread
 * ends in a CrashService start.
 */
package com.baidu.bcpoem.core.config;

import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;
import com.baidu.bcpoem.basic.data.http.NetworkInitor;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.global.CrashService;
import com.baidu.bcpoem.libcommon.commonutil.FileUtils;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.bcpoem.pay.WxConstants;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import sdk.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class CustomConfigTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so no server state carries over between
     * tests.
     */
    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start(0);
        app = ApplicationProvider.getApplicationContext();
        // Runs before every test, so each assertion below sees the configuration loaded by this
        // start.
        SdkInitializer.init(app);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void theStartReadsTheBundledConfigAndOpensTheStores() {
        assertSame(app, SingletonHolder.application);
        // These ids and hosts come from the configuration read at start. The hosts point at the
        // loopback address, not at this test's backend URL, which the third test sets separately.
        assertEquals("10001", AppBuildConfig.clientId);
        assertEquals("10012", AppBuildConfig.merchantId);
        assertEquals("http://127.0.0.1", AppBuildConfig.hostAddress);
        assertEquals("http://127.0.0.1", AppBuildConfig.payHost);
        assertEquals("wx0000000000000000", WxConstants.wxAppId);
        assertTrue(AppBuildConfig.supportLogout);
        assertTrue(AppBuildConfig.supportPersonalCenter);
        assertTrue(AppBuildConfig.supportAbout && AppBuildConfig.supportAccountManage);
        UploadApkEntity apk = new UploadApkEntity();
        apk.setApkPackageName("com.example.game");
        // Inserting and then reading back through dbFetcher shows the start opened the database.
        // get(0) relies on this row being the only one in the table.
        DataManager.instance().dbFetcher().insertUpApk(app, apk);
        assertEquals("com.example.game", DataManager.instance().dbFetcher().getAllUpApkList(app).get(0).getApkPackageName());
    }

    @Test
    public void aCrashAfterTheStartIsReportedThroughCrashService() throws Exception {
        // The lambda throws with nothing to catch it, so the exception reaches the
        // uncaught-exception handling installed by the start.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        // As a daemon thread it cannot keep the test JVM alive.
        worker.setDaemon(true);
        // Clearing first means the service start peeked below can only come from the crash.
        shadowOf(app).clearStartedServices();  // the start's scan of the installed apps
        worker.start();
        // The report is made from another thread, so the test polls the shadow application until a
        // service start appears.
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals(CrashService.class.getName(), report.getComponent().getClassName());
        // The crash extra holds the exception text, including its class name and message.
        assertTrue(report.getStringExtra("crash").contains("IllegalStateException: worker failed"));
    }

    @Test
    public void theServersMerchantAndStatementConfigAreAppliedAndKept() throws Exception {
        // Points the network layer at this test's backend before the config calls, because the
        // configured host is only the loopback default.
        NetworkInitor.setBaseUrl(app, backend.url());
        // Cleared so the wait below can tell when the server's agreement statement has been
        // applied.
        AppBuildConfig.userAgreementUrl = null;
        // A payEnableConfig of 0 in the merchant config is the input that must turn
        // supportPurchase off.
        backend.merchantConfig.addProperty("payEnableConfig", 0);
        backend.statements.put("privacyPolicy", statement("privacyPolicy", "external", "https://privacy.example/policy"));
        backend.statements.put("userUseAgreement", statement("userUseAgreement", "text", "<p>terms</p>"));

        CustomConfig.getPurchaseCustomConfig();
        CustomConfig.checkServerCustomConfig(app);

        // Both results arrive from network replies, so the test waits for both flags instead of
        // asserting straight after the calls.
        waitUntil(() -> !AppBuildConfig.supportPurchase && AppBuildConfig.userAgreementUrl != null);
        // The purchase flag is stored under a key ending in the merchant id 10012. The default
        // true makes a missing write fail.
        assertEquals(false, CCSPUtil.get(app, "key_support_purchase10012", true));
        assertEquals("https://privacy.example/policy", AppBuildConfig.privacyPolicyUrl);
        assertTrue(AppBuildConfig.userAgreementUrl.startsWith("localFile://"));
        assertEquals("<p>terms</p>", FileUtils.readString(AppBuildConfig.userAgreementUrl.substring("localFile://".length())).trim());
    }

    /**
     * Builds one statement entry in the shape the backend serves: its statement code, its config
     * type and its content.
     */
    private static JsonObject statement(String code, String type, String content) {
        JsonObject statement = new JsonObject();
        statement.addProperty("statementCode", code);
        statement.addProperty("configType", type);
        statement.addProperty("content", content);
        return statement;
    }
}
