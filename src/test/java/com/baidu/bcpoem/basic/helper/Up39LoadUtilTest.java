/*
 * Tests the block upload used for older pads, both called directly and as queued by the transfer
 * list, against the rule's backend. A success must leave the file's bytes in the backend store and
 * raise that pad's monthly upload count to 1. A pad already at 30 uploads must fail with the limit
 * message and store nothing. One listener records done or the failure message into a reference
 * that await polls.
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class Up39LoadUtilTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Set from the upload's callback; the AtomicReference makes the write visible to the test as
     * it polls.
     */
    private final AtomicReference<String> result = new AtomicReference<>();

    @Test
    public void olderPadsFileGoesUpInBlocksToItsUploadServer() throws Exception {
        UploadingFileEntity entity = rule.fileForNewPad("13800000010");
        Up39LoadUtil.setHandlerListener(listener());
        // Arguments are the pad code, the entity, and then the backend url as the upload server.
        Up39LoadUtil.getInstance(SingletonHolder.application).starUpLoadFile(entity.getPadCode(), entity, rule.backend.url());
        await(() -> result.get() != null);

        assertEquals("done", result.get());
        assertArrayEquals(Files.readAllBytes(entity.getUpFile().toPath()), rule.backend.stored.values().iterator().next());
        // The count for this pad goes from absent to 1.
        assertEquals(1, (int) rule.backend.monthlyUploads.get(entity.getPadCode()));
    }

    /** As the transfer list starts it: a queued task to an older pad (unionType 1), through UploadTaskManager. */
    @Test
    public void anOlderPadsQueuedFileArrivesFromTheTransferList() throws Exception {
        UploadingFileEntity entity = rule.fileForNewPad("13800000010");
        // Setting unionType to 1 marks the pad as older, and the upload url points the queued task
        // at the backend; both values travel on the entity that the list receives.
        entity.setUnionType(1);
        entity.setUploadUrl(rule.backend.url());
        UploadingListActivity list = rule.openTransferList(entity);
        // Both conditions must hold: the bytes are stored, and the list has dropped the entry.
        await(() -> !rule.backend.stored.isEmpty() && list.uploadingFiles.isEmpty());

        assertArrayEquals(Files.readAllBytes(entity.getUpFile().toPath()), rule.backend.stored.values().iterator().next());
        assertEquals(1, (int) rule.backend.monthlyUploads.get(entity.getPadCode()));
    }

    @Test
    public void thirtyFilesAMonthIsTheLimit() throws Exception {
        UploadingFileEntity entity = rule.fileForNewPad("13800000010");
        // Preloading 30 puts the pad at the limit before its first upload.
        rule.backend.monthlyUploads.put(entity.getPadCode(), 30);
        Up39LoadUtil.setHandlerListener(listener());
        Up39LoadUtil.getInstance(SingletonHolder.application).starUpLoadFile(entity.getPadCode(), entity, rule.backend.url());
        await(() -> result.get() != null);

        // The failure text is the backend's limit message, which says at most 30 files per month.
        assertEquals("每月最多上传30个文件", result.get());
        assertTrue(rule.backend.stored.isEmpty());
    }

    /**
     * Shared listener for the direct calls: success records done, failure records its message, and
     * progress is ignored.
     */
    private Up39LoadUtil.ResponseListener listener() {
        return new Up39LoadUtil.ResponseListener() {
            public void onSuccess(UploadingFileEntity upFile) { result.set("done"); }
            public void onProgress(UploadingFileEntity upFile, long progress, long total) { }
            public void onFailure(String msg, UploadingFileEntity upFile) { result.set(msg); }
        };
    }
}
