package com.baidu.bcpoem.basic.helper;

import static com.baidu.bcpoem.basic.BackendRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.baidu.bcpoem.basic.BackendRule;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.database.RFDatabase;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.commonutil.EncoderHandler;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UpLoadUtilTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private final AtomicReference<String> result = new AtomicReference<>();

    @After
    public void tearDown() {
        RFDatabase.getDatabase(SingletonHolder.application).destroyInstance();
    }

    /** A signed-in user with one pad, and a file of three upload slices on the phone. */
    private UploadingFileEntity fileForNewPad() throws Exception {
        rule.signIn("13800000010");
        DataManager.instance().bindFreeTrial().subscribe(new ObjectObserver<JsonObject>("bindFreeTrial", JsonObject.class) {
            public void onSuccess(JsonObject pad) { result.set(pad.get("instanceCode").getAsString()); }
            public void onErrorCode(String msg) { result.set(msg); }
        });
        await(() -> result.get() != null);
        String padCode = result.getAndSet(null);
        byte[] bytes = new byte[1200000];
        new Random(1).nextBytes(bytes);
        File file = File.createTempFile("app", ".apk");
        Files.write(file.toPath(), bytes);
        return new UploadingFileEntity(file.getPath(), "app.apk", "", padCode, padCode, 1, "a.pkg",
                EncoderHandler.digestForFile(file, "MD5"), "", "", 7L, "", 2);
    }

    @Test
    public void fileGoesUpInSlicesAndBecomesATaskOnThePad() throws Exception {
        UploadingFileEntity entity = fileForNewPad();
        UpLoadUtil.setHandlerListener(new UpLoadUtil.ResponseListener() {
            public void onFailure(String error, UploadingFileEntity upFile) { result.set(error); }
            public void onSuccess(UploadingFileEntity upFile) { result.set("done"); }
            public void onProgress(UploadingFileEntity upFile, long currentSize, long totalSize) { }
        });
        UpLoadUtil.getInstance(SingletonHolder.application, "").starUpLoadFile(entity);
        await(() -> result.get() != null);

        assertEquals("done", result.get());
        byte[] stored = rule.backend.stored.values().iterator().next();
        assertArrayEquals(Files.readAllBytes(entity.getUpFile().toPath()), stored);
        JsonObject task = rule.backend.uploadTasks.values().iterator().next();
        assertEquals(entity.getPadCode(), task.get("padCode").getAsString());
        List<UploadFileDoneEntity> done = DataManager.instance().dbFetcher().getAllUpDoneFileTask(SingletonHolder.application, 7L);
        assertEquals(task.get("taskId").getAsLong(), done.get(0).getTaskId());
    }
}
