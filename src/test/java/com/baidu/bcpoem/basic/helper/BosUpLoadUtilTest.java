package com.baidu.bcpoem.basic.helper;

import static com.baidu.bcpoem.basic.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.bcpoem.basic.BackendRule;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BosUpLoadUtilTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private final AtomicReference<String> result = new AtomicReference<>();

    @Test
    public void fileTheServerAlreadyHoldsGoesToThePadWithoutReupload() throws Exception {
        UploadingFileEntity entity = rule.fileForNewPad("13800000010");
        JsonObject held = new JsonObject();
        held.addProperty("fileTrack", "bos/1/app.apk");
        held.addProperty("md5", entity.getMd5());
        rule.backend.files.put("bos/1/app.apk", held);
        BosUpLoadUtil.setHandlerListener(new BosUpLoadUtil.ResponseListener() {
            public void onFailure(String error, UploadingFileEntity upFile) { result.set(error); }
            public void onSuccess(UploadingFileEntity upFile) { result.set("done"); }
            public void onProgress(UploadingFileEntity upFile, long currentSize, long totalSize) { }
        });
        BosUpLoadUtil.getInstance(SingletonHolder.application, rule.backend.url()).starUpLoadFile(entity);
        await(() -> result.get() != null);

        assertEquals("done", result.get());
        JsonObject task = rule.backend.uploadTasks.values().iterator().next();
        assertEquals(entity.getPadCode(), task.get("padCode").getAsString());
        assertEquals("bos/1/app.apk", task.get("fileTrack").getAsString());
        assertTrue(rule.backend.stored.isEmpty());
    }
}
