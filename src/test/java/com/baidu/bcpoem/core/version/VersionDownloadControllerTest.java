/*
 * Tests version checking and the APK download done by VersionDownloadController against a
 * BackendStandIn that serves a version offer and stored files. offer builds the version record the
 * backend returns, with downloadUrl pointing at the backend's files path. download stores the
 * bytes, offers version 9.9.9, lets the host request package installs, clicks update in
 * NewVersionDialog and waits for the install intent. setUp marks external storage as mounted
 * because the APK is written under SDCardUtil's apk directory. The resume test first seeds a
 * partial file and a DownloadInfo record, so the controller continues from byte 120000.
 */
package com.baidu.bcpoem.core.version;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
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
import com.baidu.bcpoem.libcommon.commonutil.SDCardUtil;
import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;
import com.baidu.bcpoem.libnetwork.okhttp.download.db.dao.DownloadDaoImpl;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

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

    /**
     * Every offer has updateLevel 0 and the same content; only the version name and the file URL
     * vary.
     */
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
        // 3.1.0 equals AppBuildConfig.versionName, so the answer is expected to carry no
        // downloadUrl.
        backend.latestVersion = offer("3.1.0");
        List<HttpResult<String>> answers = new ArrayList<>();
        // The check is subscribed to directly, and answers collects the results so that waitUntil
        // can see the asynchronous reply.
        DataManager.instance().checkVersion().subscribe(answers::add);
        waitUntil(() -> !answers.isEmpty());
        assertEquals("3.1.0", AppBuildConfig.versionName);
        assertFalse(answers.get(0).getResponse().contains("downloadUrl"));
    }

    @Test
    public void anOfferedVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = "client 9.9.9".getBytes(StandardCharsets.UTF_8);
        VersionDownloadController controller = download(apk, Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // The saved file must have exactly as many bytes as the backend served.
        assertEquals(apk.length, controller.apkFile.length());
    }

    /** A download closed half-way and started again asks for the rest (206) and ends as the file. */
    @Test
    public void aDownloadStartedAgainEndsAsTheFile() throws Exception {
        // A fixed seed gives the same 300000 bytes on every run, and a wrong join at byte 120000
        // would show up in the final byte comparison.
        byte[] apk = new byte[300_000];
        new Random(3).nextBytes(apk);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The partial file has to sit where the controller saves client_9.9.9.apk, so that the
        // resumed download continues it.
        File part = new File(SDCardUtil.getFilePath(host, "apk"), "client_9.9.9.apk");
        Files.write(part.toPath(), Arrays.copyOf(apk, 120_000));
        DownloadInfo saved = new DownloadInfo.Builder().fileUrl(backend.url() + "/files/client-9.9.9.apk")
                .fileLocalPath(part.getAbsolutePath()).build();
        // With 120000 of 300000 bytes recorded, the resumed request should ask for the remaining
        // 180000, get a 206 reply, and append them.
        saved.setAlreadyLength(120_000);
        saved.setTotalLength(apk.length);
        // The record is written to the download database before the controller starts, so it is
        // there when the download begins.
        DownloadDaoImpl.getInstance(host).updateOrInsert(saved);

        assertArrayEquals(apk, Files.readAllBytes(download(apk, host).apkFile.toPath()));
    }

    /** The backend offers the file as a new version; the user agrees, and the installer is started. */
    private VersionDownloadController download(byte[] apk, AppCompatActivity host) throws Exception {
        backend.stored.put("client-9.9.9.apk", apk);
        backend.latestVersion = offer("9.9.9");
        // Allowing install requests lets the flow reach the installer intent that download waits
        // for.
        shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);

        VersionDownloadController controller = new VersionDownloadController(host);
        controller.checkVersion();
        // NewVersionDialog is found by its simple class name used as the fragment tag, and it
        // appears only after the version answer arrives.
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag(NewVersionDialog.class.getSimpleName()) != null);
        DialogFragment offer = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(NewVersionDialog.class.getSimpleName());
        click(offer.getDialog().findViewById(R.id.btn_update));

        // peekNextStartedActivity waits without consuming the intent, and getNextStartedActivity
        // then takes it for the checks.
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        return controller;
    }
}
