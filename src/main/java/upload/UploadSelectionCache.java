package upload;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the upload screens have chosen so far, shared between them: the installed apps picked
 * (count, bytes), the files picked in the file browser (by path; count, bytes), the auto-install
 * switch, and the tasks already queued (a file queued for upload cannot be picked again).
 */
public class UploadSelectionCache {
    private static final UploadSelectionCache INSTANCE = new UploadSelectionCache();

    /** 1: the pads install an uploaded APK. */
    public int autoInstall = 1;
    public List<UploadingFileEntity> uploadingFiles;
    /** Bytes of the apps picked. */
    public long totalSize;
    /** Bytes of the files picked. */
    public long uploadPackSize;
    public Map<String, UploadFileEntity> selectedFileMap = new LinkedHashMap<>();
    private int uploadCount;
    private int uploadSize;

    public static UploadSelectionCache getInstance() {
        return INSTANCE;
    }

    /** Number of apps picked. */
    public int getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    /** Number of files picked. */
    public int getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(int uploadSize) {
        this.uploadSize = uploadSize;
    }

    public Map<String, UploadFileEntity> getSelectedFiles() {
        return selectedFileMap;
    }

    public void resetList() {
        selectedFileMap.clear();
    }

    /** The apps' pick count is set (0 after an upload or on leaving); the byte total is reset by the caller. */
    public void setUploadState(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    /** The selection lives in memory for the process; nothing is written. */
    public void save() {
    }
}
