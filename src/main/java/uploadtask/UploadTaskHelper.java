package uploadtask;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.db.DbFetcher;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileGroupEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import upload.UploadSelectionCache;

/**
 * Turns picked files into upload tasks (one per file and pad, waiting: state 7) and checks the
 * size limits of what is queued: 1 GB from the app screen, 5 GB from the file screen.
 */
public class UploadTaskHelper {
    private static final long GB = 1024L * 1024 * 1024;

    /** The tasks of the given files to one pad, less those already queued for that pad. */
    public static List<UploadingFileEntity> buildTasks(DbFetcher dbFetcher, GroupPadDetailBean pad, List<UploadApkEntity> files, long userId) {
        List<UploadingFileEntity> queued = dbFetcher.getUploadingList(SingletonHolder.application, pad.getInstanceCode(), userId);
        List<UploadingFileEntity> tasks = new ArrayList<>();
        for (UploadApkEntity file : files) {
            boolean inQueue = false;
            for (UploadingFileEntity task : queued) {
                inQueue |= task.getFilepath().equals(file.getFile().getPath());
            }
            if (!inQueue) {
                tasks.add(newTask(pad, file, userId));
            }
        }
        return tasks;
    }

    /** The tasks of one file to each pad, less those already queued. */
    public static List<UploadingFileEntity> buildUploadingTasks(DbFetcher dbFetcher, List<GroupPadDetailBean> pads, UploadApkEntity file, long userId) {
        List<UploadingFileEntity> tasks = new ArrayList<>();
        List<UploadApkEntity> one = new ArrayList<>();
        one.add(file);
        for (GroupPadDetailBean pad : pads) {
            tasks.addAll(buildTasks(dbFetcher, pad, one, userId));
        }
        return tasks;
    }

    /** The file's group row (one file to several pads): the stored one with more pads, or a new one (id 0). */
    public static UploadingFileGroupEntity buildUploadingGroup(DbFetcher dbFetcher, UploadApkEntity file, int padCount, long userId) {
        String path = file.getFile().getPath();
        UploadingFileGroupEntity group = dbFetcher.getUpFileGroup(SingletonHolder.application, path, userId);
        if (group == null) {
            return new UploadingFileGroupEntity(path, file.getApkName(), file.getIconDrawable(), file.getApkPackageName(), padCount, userId);
        }
        group.setTotalPadCount(group.getTotalPadCount() + padCount);
        return group;
    }

    /** True when the queued tasks and the new files to the pads come to more than 1 GB. */
    public static boolean checkExistingTasks(DbFetcher dbFetcher, List<GroupPadDetailBean> pads, List<String> paths, long userId) {
        return isOver(dbFetcher, pads, paths, userId, GB);
    }

    /** True when the queued tasks and the new files to the pads come to more than 5 GB. */
    public static boolean isOverUploadLimit(DbFetcher dbFetcher, List<GroupPadDetailBean> pads, List<String> paths, long userId) {
        return isOver(dbFetcher, pads, paths, userId, 5 * GB);
    }

    private static boolean isOver(DbFetcher dbFetcher, List<GroupPadDetailBean> pads, List<String> paths, long userId, long limit) {
        long total = 0;
        for (UploadingFileEntity task : dbFetcher.getAllUpFileTask(SingletonHolder.application, userId)) {
            total += task.getTotalSize();
        }
        for (String path : paths) {
            total += new File(path).length() * pads.size();
        }
        return total > limit;
    }

    private static UploadingFileEntity newTask(GroupPadDetailBean pad, UploadApkEntity file, long userId) {
        UploadingFileEntity task = new UploadingFileEntity(file.getFile().getPath(), file.getApkName(), file.getIconDrawable(),
                pad.getInstanceCode(), pad.getPadName(), UploadSelectionCache.getInstance().autoInstall, file.getApkPackageName(),
                "", "", pad.getUploadServer(), userId, pad.getPadId(), pad.getUnionType());
        task.setUpLoadFileState(7);
        return task;
    }
}
