/*
 * Covers the object-store upload path against the backend started by the rule. In one test, the
 * backend already holds an object with the file's md5, so the util must only create a pad task
 * naming that object's key and store no bytes. In the other, the transfer list with upload mode 1
 * sends the bytes and then creates the task. Both tests wait on state written by the upload
 * callbacks or by the backend, polled through await.
 */
package com.baidu.bcpoem.basic.helper;

import static com.baidu.bcpoem.basic.BackendRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.bcpoem.basic.BackendRule;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.core.device.activity.UploadingListActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BosUpLoadUtilTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Written by whichever listener callback fires first; await polls until it is no longer null.
     */
    private final AtomicReference<String> result = new AtomicReference<>();

    @Test
    public void fileTheServerAlreadyHoldsGoesToThePadWithoutReupload() throws Exception {
        UploadingFileEntity entity = rule.fileForNewPad("13800000010");
        JsonObject held = new JsonObject();
        held.addProperty("fileTrack", "bos/1/app.apk");
        // The held object's md5 is copied from the entity, so the backend finds a match for
        // exactly this file.
        held.addProperty("md5", entity.getMd5());
        rule.backend.files.put("bos/1/app.apk", held);
        BosUpLoadUtil.setHandlerListener(new BosUpLoadUtil.ResponseListener() {
            public void onFailure(String error, UploadingFileEntity upFile) { result.set(error); }
            public void onSuccess(UploadingFileEntity upFile) { result.set("done"); }
            public void onProgress(UploadingFileEntity upFile, long currentSize, long totalSize) { }
        });
        // The backend's url is passed as the endpoint the util talks to.
        BosUpLoadUtil.getInstance(SingletonHolder.application, rule.backend.url()).starUpLoadFile(entity);
        await(() -> result.get() != null);

        assertEquals("done", result.get());
        // Takes the first task; this scenario creates a single one.
        JsonObject task = rule.backend.uploadTasks.values().iterator().next();
        assertEquals(entity.getPadCode(), task.get("padCode").getAsString());
        assertEquals("bos/1/app.apk", task.get("fileTrack").getAsString());
        // Nothing reached the byte store, so the file was handed over without being sent again.
        assertTrue(rule.backend.stored.isEmpty());
    }

    /** With the object store as the upload mode, the transfer list appends a new file to it, then hands it to the pad. */
    @Test
    public void aNewFileGoesUpToTheObjectStoreAndOnToThePad() throws Exception {
        // Set first, ahead of creating the entity and opening the list, so anything that reads the
        // mode already sees 1.
        rule.backend.uploadMode = 1;
        UploadingFileEntity entity = rule.fileForNewPad("13800000010");
        UploadingListActivity list = rule.openTransferList(entity);
        // Both conditions must hold: the backend has a task, and the list has dropped the finished
        // file.
        await(() -> !rule.backend.uploadTasks.isEmpty() && list.uploadingFiles.isEmpty());

        JsonObject task = rule.backend.uploadTasks.values().iterator().next();
        String track = task.get("fileTrack").getAsString();
        assertEquals(entity.getPadCode(), task.get("padCode").getAsString());
        assertTrue(track, track.startsWith("bos/"));  // the object's key, not a sliced upload's track
        // The bytes stored under the task's key equal the file's bytes, so the key the pad
        // receives is the one that was uploaded.
        assertArrayEquals(Files.readAllBytes(entity.getUpFile().toPath()), rule.backend.stored.get(track));
    }
}
