package tm;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.helper.BosUpLoadUtil;
import com.baidu.bcpoem.basic.helper.Up39LoadUtil;
import com.baidu.bcpoem.basic.helper.UpLoadUtil;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts an upload task on the engine it needs: the older pads' upload server (unionType 1), else
 * the object store (upload mode 1, from the server) or the server's sliced upload. A task runs once
 * until it is removed (done, failed, paused or deleted).
 */
public class UploadTaskManager {
    private static final UploadTaskManager INSTANCE = new UploadTaskManager();
    /** The upload mode the server named: 1 is the object store. */
    public static int uploadMode;
    private final Set<Integer> running = ConcurrentHashMap.newKeySet();

    public static UploadTaskManager getInstance() {
        return INSTANCE;
    }

    public boolean canStartTask(UploadingFileEntity task) {
        return !running.contains(task.getId());
    }

    /** again: a paused or failed task goes on from where it stopped. */
    public void startTask(UploadingFileEntity task, boolean again, List<String> padOemCodes) {
        running.add(task.getId());
        if (task.getUnionType() == 1) {
            // the first step (the monthly count, then the instant upload) sets the server and pad the blocks go to;
            // a retry takes the same steps and goes on from the saved offset
            Up39LoadUtil.getInstance(SingletonHolder.application).starUpLoadFile(task.getPadCode(), task, task.getUploadUrl());
        } else if (uploadMode == 1) {
            BosUpLoadUtil bos = BosUpLoadUtil.getInstance(SingletonHolder.application, task.getUploadUrl());
            if (again) bos.setContinue(task); else bos.starUpLoadFile(task);
        } else {
            UpLoadUtil upload = UpLoadUtil.getInstance(SingletonHolder.application, task.getUploadUrl());
            if (again) upload.setContinue(task); else upload.starUpLoadFile(task);
        }
    }

    public void removeTask(UploadingFileEntity task) {
        running.remove(task.getId());
    }
}
