/*
 * Declares the local storage operations, each taking an Android Context first. Writes return void,
 * so a failed or no-op write is not reported through the return value. Upload records are scoped
 * by a long uid, while user-account calls use a String userId. Overloads split single-entity from
 * list variants and narrow lookups by pad, path or uid.
 */
package com.baidu.bcpoem.basic.data.db;

import android.content.Context;
import com.baidu.bcpoem.basic.data.db.room.entity.ApkDetailEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.ClipboardEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.PhoneHistoryEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.RequestTimeEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileGroupEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UserEntity;
import java.util.List;

/**
 * 本地数据库: the app's tables (upload tasks and groups, uploaded APKs, clipboard, phone history, users,
 * request times), implemented by DBFetcherImpl over RFDatabase.
 */
public interface DbFetcher {
    /**
     * get and insertOrUpdate work on one stored request time. insertOrUpdate receives the time as
     * a long and returns nothing.
     */
    RequestTimeEntity get(Context context);

    void insertOrUpdate(Context context, long currentTime);

    /**
     * The overload with a userId returns one UserEntity, while the overload without it returns a
     * List.
     */
    UserEntity queryUserInfoFromDatabase(Context context, String userId);

    List<UserEntity> queryUserInfoFromDatabase(Context context);

    void insertNewUserIntoDataBase(Context context, UserEntity userEntity);

    /**
     * User-account calls key on a String id, unlike the long uid used by the upload queries below.
     */
    void deleteUserInfoFromDatabase(Context context, String userid);

    void updateUserIconUrl(Context context, String userId, String iconUrl);

    void updateUserNickName(Context context, String userId, String nickName);

    void updateUserPassword(Context context, String userId, String newPassword);

    void updateUserarrowPassword(Context context, String userId, String newPassword);

    /**
     * Takes the timestamp as a long, like insertOrUpdate.
     */
    void updateUseRloginTime(Context context, String userId, long currentTimeStamp);

    /**
     * insertADayFileListTask takes a list and insertADayFileTask a single entity.
     */
    void insertADayFileListTask(Context context, List<UploadFileEntity> upFileBeanList);

    void insertADayFileTask(Context context, UploadFileEntity upFileBean);

    void updateADayFileTask(Context context, UploadFileEntity uploadFileEntity);

    /**
     * Takes no key, while deleteADayFileTask removes by filepath.
     */
    void deleteADayFileTable(Context context);

    void deleteADayFileTask(Context context, String filepath);

    List<UploadFileEntity> getRecentlyADayFileList(Context context);

    void insertUpLoadDoneTask(Context context, List<UploadFileDoneEntity> upFileBeanList);

    void updateUpLoadDoneTask(Context context, UploadFileDoneEntity fileBean);

    void deleteUpLoadDoneFile(Context context, List<UploadFileDoneEntity> upFileBeanList);

    /**
     * getAllUpDoneFileTask and getAllUpDoneCheckFileTask have the same signature and differ only
     * in name.
     */
    List<UploadFileDoneEntity> getAllUpDoneFileTask(Context context, long uid);

    List<UploadFileDoneEntity> getAllUpDoneCheckFileTask(Context context, long uid);

    /**
     * Both arguments are ints; isVisible comes before id, so swapping them still compiles.
     */
    void updateUploadFileGroupStatus(Context context, int isVisible, int id);

    void updateUploadingFileGroupPadCount(Context context, int uploading_count, int id);

    void insertUploadingFileGroup(Context context, List<UploadingFileGroupEntity> uploadFileGroups);

    void insertUploadingFileGroup(Context context, UploadingFileGroupEntity uploadingFileGroupEntity);

    void deleteUploadingFileGroup(Context context, UploadingFileGroupEntity uploadingFileGroupEntity);

    void deleteAllUploadingFileGroup(Context context);

    void deleteUploadFileGroups(Context context, List<UploadingFileGroupEntity> uploadingFileGroups);

    /**
     * Looks a group up by name within a uid, while the overload below looks it up by numeric id
     * alone.
     */
    UploadingFileGroupEntity getUpFileGroup(Context context, String group_name, long uid);

    UploadingFileGroupEntity getUpFileGroup(Context context, int id);

    List<UploadingFileGroupEntity> getAllUpFileGroups(Context context, long uid);

    void updateUploadingFileGroup(Context context, UploadingFileGroupEntity uploadingFileEntity);

    /**
     * The list overload pairs with the single-entity one above; insertUploadingFileGroup is split
     * the same way.
     */
    void updateUploadingFileGroup(Context context, List<UploadingFileGroupEntity> uploadingFileEntitys);

    void insertUpLoadingTask(Context context, List<UploadingFileEntity> upFileBeanList);

    void uploadFileTask(Context context, UploadingFileEntity fileBean);

    void updateUpLoadingTask(Context context, UploadingFileEntity fileBean);

    /**
     * With two Strings this overload always wins over deleteUpLoadingFile(context, packageName,
     * isInstall), whose last parameter is an int, so an int must be passed to reach that one.
     */
    void deleteUpLoadingFile(Context context, String padCode, String filepath);

    List<UploadingFileEntity> getAllUpFileTaskGroupPadCode(Context context, long uid);

    List<UploadingFileEntity> getAllUpFileTask(Context context, long uid);

    /**
     * The overload without a uid takes only the pad code, so its lookup is not narrowed to one
     * uid.
     */
    List<UploadingFileEntity> getUploadingList(Context context, String padCode);

    List<UploadingFileEntity> getUploadingList(Context context, String padCode, long uid);

    List<UploadingFileEntity> getUploadingListByFilepath(Context context, String filepath, long uid);

    /**
     * uFilepaths is a single String, not a list.
     */
    List<UploadingFileEntity> getUploadingListNotInFilepath(Context context, String padCode, String uFilepaths, long uid);

    UploadingFileEntity getUpFileTask(Context context, int id);

    /**
     * The one-String overload takes a package name, not a pad and path.
     */
    void deleteUpLoadingFile(Context context, String packageName);

    void deleteUploadApkTable(Context context);

    void insertUpApk(Context context, UploadApkEntity uploadApkEntity);

    void insertUpApk(Context context, List<UploadApkEntity> uploadApkEntityList);

    void deleteUpLoadingFile(Context context, String packageName, int isInstall);

    /**
     * Removes by file name and an int install flag, parallel to the package-name overload above.
     */
    void deleteByFileName(Context context, String fileName, int isInstall);

    List<UploadApkEntity> getAllUpApkList(Context context);

    void saveApkDetail(Context context, ApkDetailEntity apkDetailEntity);

    List<ApkDetailEntity> queryAll(Context context);

    void insertPhoneHistory(Context context, String phone);

    List<PhoneHistoryEntity> queryPhoneHistory(Context context);

    void deletePhoneHistory(Context context, int id);

    void insertClipboard(Context context, ClipboardEntity clipboardEntity);

    /**
     * Accepts either a ready ClipboardEntity or a bare content string.
     */
    void insertClipboard(Context context, String content);

    /**
     * deleteClipboard matches on content, deleteClipboardById on the int id.
     */
    void deleteClipboard(Context context, String content);

    void deleteClipboardById(Context context, int id);

    ClipboardEntity getClipboardByContent(Context context, String content);

    void deleteClipboardTable(Context context);

    /**
     * isLook is an int, not a boolean.
     */
    void updateClipboardLook(Context context, int id, int isLook);

    void updateClipboardContent(Context context, int id, String content);

    /**
     * Takes only the content, so the entry is found by its text.
     */
    void updateClipboardTime(Context context, String content);

    List<ClipboardEntity> queryClipboardAll(Context context);
}
