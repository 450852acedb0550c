package com.baidu.bcpoem.core.version;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.dialog.NewVersionDialog;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.packagesdk.R;
import com.baidu.bcpoem.libnetwork.response.HttpResult;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class VersionDownloadControllerTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop(backend);
    }

    private JsonObject offer(String versionName) {
        JsonObject version = new JsonObject();
        version.addProperty("versionName", versionName);
        version.addProperty("downloadUrl", backend.url() + "/files/client-" + versionName + ".apk");
        version.addProperty("content", "fixes");
        version.addProperty("updateLevel", 0);
        return version;
    }

    @Test
    public void aClientOnTheVersionOnOfferIsOfferedNoUpdate() throws Exception {
        backend.latestVersion = offer("3.1.0");
        List<HttpResult<String>> answers = new ArrayList<>();
        DataManager.instance().checkVersion().subscribe(answers::add);
        waitUntil(() -> !answers.isEmpty());
        assertEquals("3.1.0", AppBuildConfig.versionName);
        assertFalse(answers.get(0).getResponse().contains("downloadUrl"));
    }

    @Test
    public void anOfferedVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = "client 9.9.9".getBytes(StandardCharsets.UTF_8);
        backend.stored.put("client-9.9.9.apk", apk);
        backend.latestVersion = offer("9.9.9");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);

        VersionDownloadController controller = new VersionDownloadController(host);
        controller.checkVersion();
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag(NewVersionDialog.class.getSimpleName()) != null);
        DialogFragment offer = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(NewVersionDialog.class.getSimpleName());
        click(offer.getDialog().findViewById(R.id.btn_update));

        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.length, controller.apkFile.length());
    }
}
