/*
 * Tests the sliced upload. The file goes to the backend in pieces and becomes a task on the pad,
 * and the done-task table records the same task id the backend issued. A second test reads the
 * entity's total size a hundred times and checks that the process's open file descriptors barely
 * grow.
 */
package com.baidu.bcpoem.basic.helper;

import static com.baidu.bcpoem.basic.BackendRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.bcpoem.basic.BackendRule;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UpLoadUtilTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private final AtomicReference<String> result = new AtomicReference<>();

    @Test
    public void fileGoesUpInSlicesAndBecomesATaskOnThePad() throws Exception {
        UploadingFileEntity entity = rule.fileForNewPad("13800000010");
        UpLoadUtil.setHandlerListener(new UpLoadUtil.ResponseListener() {
            public void onFailure(String error, UploadingFileEntity upFile) { result.set(error); }
            public void onSuccess(UploadingFileEntity upFile) { result.set("done"); }
            public void onProgress(UploadingFileEntity upFile, long currentSize, long totalSize) { }
        });
        // An empty url is passed, yet the upload still has to complete against the rule's backend,
        // as the assertions below check.
        UpLoadUtil.getInstance(SingletonHolder.application, "").starUpLoadFile(entity);
        await(() -> result.get() != null);

        assertEquals("done", result.get());
        // The backend joins the slices, so its single stored value must equal the whole file.
        byte[] stored = rule.backend.stored.values().iterator().next();
        assertArrayEquals(Files.readAllBytes(entity.getUpFile().toPath()), stored);
        JsonObject task = rule.backend.uploadTasks.values().iterator().next();
        assertEquals(entity.getPadCode(), task.get("padCode").getAsString());
        // The done entries are queried for 7, and the first one must carry the task id the backend
        // issued for this upload.
        List<UploadFileDoneEntity> done = DataManager.instance().dbFetcher().getAllUpDoneFileTask(SingletonHolder.application, 7L);
        assertEquals(task.get("taskId").getAsLong(), done.get(0).getTaskId());
    }

    @Test
    public void readingTheFileSizeLeavesNoFileOpen() throws Exception {
        UploadingFileEntity entity = rule.fileForNewPad("13800000011");
        // On Linux, /proc/self/fd lists one entry for each descriptor this process has open.
        File openFiles = new File("/proc/self/fd");
        int before = openFiles.list().length;
        // 100 reads against a margin of 50: leaking one descriptor per read would cross it, while
        // a few descriptors opened elsewhere meanwhile stay under.
        for (int i = 0; i < 100; i++) {
            assertEquals(entity.getUpFile().length(), entity.getTotalSize());
        }
        assertTrue(openFiles.list().length - before < 50);
    }
}
