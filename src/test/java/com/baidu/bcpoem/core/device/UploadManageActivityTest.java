/*
 * Tests the upload screen against a backend with a signed-in user. Apps get into the upload
 * database in one of two ways: inserted directly, or written by the package-reading service's
 * scan. Then the screen opens and its fragment's list, grid cells and upload button are checked.
 * The first test follows one picked app from the grid to a queued task in the database, then to
 * the uploading list, and finally to the bytes the backend keeps for the pad. Wherever the
 * screen's work finishes away from the test thread, the tests wait for its result with waitUntil.
 */
package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.activity.UploadManageActivity;
import com.baidu.bcpoem.core.device.activity.UploadingListActivity;
import com.baidu.bcpoem.core.home.UserPkgReaderServiceTest;
import com.baidu.bcpoem.core.home.service.UserPkgReaderService;
import com.baidu.packagesdk.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import holder.SelectedPadsHolder;

@RunWith(RobolectricTestRunner.class)
public class UploadManageActivityTest {
    /**
     * Gives each test a new backend with the user signed in as "device-1" before it runs, and
     * stops that backend after it.
     */
    @Rule
    public SignedInRule rule = new SignedInRule();
    private final Application app = ApplicationProvider.getApplicationContext();

    /** As the batch screen does (type 2): the selection is published, then the upload screen opens. */
    @Test
    public void anAppPickedWithinTheLimitsIsQueuedAndUploadedToThePad() throws Exception {
        // Binds a real pad on the backend, so the upload task below carries a pad code the backend
        // knows.
        String padCode = rule.bindPad();
        GroupPadDetailBean pad = new GroupPadDetailBean();
        pad.setInstanceCode(padCode);
        pad.setPadName("我的云手机");
        // Publishes the one selected pad before the screen opens, the way the batch screen hands
        // over its choice.
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = new ArrayList<>(Collections.singletonList(pad));
        byte[] bytes = new byte[1200000];
        new Random(2).nextBytes(bytes);
        File apk = File.createTempFile("game", ".apk");
        Files.write(apk.toPath(), bytes);
        // The big entry is recorded as 3L << 30 = 3,221,225,472 bytes (3 GiB), which is over the
        // 2G limit in the toast below. The test never creates its path.
        DataManager.instance().dbFetcher().insertUpApk(app, app("大游戏", "big.pkg", "/sdcard/big.apk", 3L << 30));
        DataManager.instance().dbFetcher().insertUpApk(app, app("小游戏", "game.pkg", apk.getPath(), bytes.length));

        UploadManageActivity activity = Robolectric.buildActivity(UploadManageActivity.class,
                UploadManageActivity.getStartIntent(app, false)).setup().get();
        // The fragment reads the two entries in the background, so the grid is only queried once
        // both are listed.
        waitUntil(() -> activity.uploadApkFragment.installedApks.size() == 2);
        GridView grid = activity.uploadApkFragment.adapter.getChildView(0, 0, true, null, activity.uploadApkFragment.mListView)
                .findViewById(R.id.mgv_upload_child);
        // The load order of the two entries isn't fixed, so the big one's index is found by name,
        // and the small one is the other index (1 - big). This assumes the grid shows the entries
        // in installedApks order.
        int big = activity.uploadApkFragment.installedApks.get(0).getApkName().equals("大游戏") ? 0 : 1;
        click(grid.getAdapter().getView(big, null, grid));
        assertEquals("上传单个文件不能大于2G", ShadowToast.getTextOfLatestToast());
        click(grid.getAdapter().getView(1 - big, null, grid));
        // The button counts only the small app, because the click on the big one was refused with
        // the toast.
        assertEquals("上传 (1)", activity.mBtnUpload.getText().toString());

        click(activity.mBtnUpload);
        // The tasks are stored per user, so the signed-in user's id is read back from shared
        // preferences; the default is 0L when none is stored.
        long userId = (Long) CCSPUtil.get(app, "userId", 0L);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadingListActivity.class.getName(), next.getComponent().getClassName());
        // Before the list screen exists, the single task is already stored with state 7.
        assertEquals(7, DataManager.instance().dbFetcher().getAllUpFileTask(app, userId).get(0).getUpLoadFileState());

        UploadingListActivity list = Robolectric.buildActivity(UploadingListActivity.class, next).setup().get();
        // The upload is done when the backend holds a task and the list screen no longer has a
        // file in progress.
        waitUntil(() -> !rule.backend.uploadTasks.isEmpty() && list.uploadingFiles.isEmpty());
        JsonObject task = rule.backend.uploadTasks.values().iterator().next();
        assertEquals(padCode, task.get("padCode").getAsString());
        // The stored bytes must match the temp file exactly, so the whole file has arrived intact.
        assertArrayEquals(bytes, rule.backend.stored.values().iterator().next());
        assertEquals(1, DataManager.instance().dbFetcher().getAllUpDoneFileTask(app, userId).size());
    }

    @Test
    public void theAppsTabOpenedFromTheHomeListsAnInstalledApp() throws Exception {
        // Installing the package is what the service's scan will find; it has not been written to
        // the upload database yet.
        UserPkgReaderServiceTest.installGame(app);
        // the part's start asked for the scan; the batch upload opens the screen without one
        Intent scan = shadowOf(app).getNextStartedService();
        assertEquals(UserPkgReaderService.class.getName(), scan.getComponent().getClassName());
        // Runs the scan service with flags 0 and start id 1. It is destroyed at the end of the
        // test.
        ServiceController<UserPkgReaderService> service = Robolectric.buildService(UserPkgReaderService.class, scan).create().startCommand(0, 1);

        UploadManageActivity activity = Robolectric.buildActivity(UploadManageActivity.class,
                UploadManageActivity.getStartIntent(app, false)).setup().get();
        // Exactly one entry is expected: the scanned game, and no other.
        waitUntil(() -> activity.uploadApkFragment.installedApks.size() == 1);
        assertEquals("com.example.game", activity.uploadApkFragment.installedApks.get(0).getApkPackageName());
        service.destroy();
    }

    @Test
    public void anAppWithABlankNameIsListedWithTheOthers() throws Exception {
        UserPkgReaderServiceTest.installGame(app);
        // Two more packages are installed: the second one's label is a single space, so its name
        // is blank.
        UserPkgReaderServiceTest.install(app, "com.example.notes", "Notes");
        UserPkgReaderServiceTest.install(app, "com.example.blank", " ");
        ServiceController<UserPkgReaderService> service = Robolectric.buildService(UserPkgReaderService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The screen is opened only after the scan has written all three entries, so it lists them
        // on its first load.
        waitUntil(() -> DataManager.instance().dbFetcher().getAllUpApkList(app).size() == 3);

        UploadManageActivity activity = Robolectric.buildActivity(UploadManageActivity.class,
                UploadManageActivity.getStartIntent(app, false)).setup().get();
        // The screen counts as loaded once its loading view is gone, and only then is the count
        // compared.
        waitUntil(() -> activity.uploadApkFragment.loadLayout.getVisibility() == View.GONE);
        assertEquals(3, activity.uploadApkFragment.installedApks.size());
        service.destroy();
    }

    /**
     * Builds an upload database entry with install flag 0, using the name, package, path and size
     * given; no file is read here.
     */
    private static UploadApkEntity app(String name, String pkg, String path, long size) {
        UploadApkEntity entity = new UploadApkEntity();
        entity.setApkName(name);
        entity.setApkPackageName(pkg);
        entity.setApkPath(path);
        entity.setSize(size);
        entity.setIsInstall(0);
        return entity;
    }
}
