/*
 * Gives the rest of the app one place to read and write the local Room database RFDatabase. Each
 * method gets the database through RFDatabase.getDatabase(context), picks one DAO and passes its
 * arguments on, sometimes in a different order or wrapped in a new entity. Most calls sit in a
 * try/catch that prints the exception message and swallows the error. On failure, reads fall back
 * to null or an empty list, and writes have no effect and send no signal back to the caller. The
 * class has no fields, so its methods share no state and need no call order.
 */
package com.baidu.bcpoem.basic.data.db;

import android.content.Context;

import com.baidu.bcpoem.base.utils.FileLogger;
import com.baidu.bcpoem.basic.data.db.room.database.RFDatabase;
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
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import java.util.ArrayList;
import java.util.List;

public class DBFetcherImpl implements DbFetcher {

    @Override
    public RequestTimeEntity get(Context context) {
        // A failed lookup prints the message and returns null, so callers must null-check the
        // result.
        try {
            return RFDatabase.getDatabase(context).requestTimeDao().get();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return null;
        }
    }

    @Override
    public void insertOrUpdate(Context context, long currentTime) {
        try {
            // Wraps the raw timestamp in a new RequestTimeEntity. Whether this adds a row or
            // replaces one is decided by the DAO's insertOrUpdate, not here.
            RFDatabase.getDatabase(context).requestTimeDao().insertOrUpdate(new RequestTimeEntity(currentTime));
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }

    }

    @Override
    public UserEntity queryUserInfoFromDatabase( final Context context, String userId) {
        // Starts as null so that a failed query returns null. Failures here go to three sinks: the
        // console, the file log and Rlog.
        UserEntity orderData = null;
        try {
            orderData = RFDatabase.getDatabase(context).userDao().getUserInfoFromDatabase(userId);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            FileLogger.log2File("queryUserInfoFromDatabase", e);
            // Prefixing an empty string turns a null exception message into the text "null"
            // instead of passing null to Rlog.
            Rlog.e("RFDatabase" , "" + e.getMessage());
        }
        return orderData;
    }

    @Override
    public List<UserEntity> queryUserInfoFromDatabase(final Context context) {
        // Seeded with an empty list so a thrown exception yields an empty result rather than null.
        // On success the DAO's list replaces it.
        List<UserEntity> userEntityList = new ArrayList<>(0);
        try {
            userEntityList = RFDatabase.getDatabase(context).userDao().getUserInfoFromDatabase();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            FileLogger.log2File("queryUserInfoFromDatabase", e);
            Rlog.e("RFDatabase" , "" + e.getMessage());
        }
        return userEntityList;
    }

    @Override
    public void insertNewUserIntoDataBase(final Context context, final UserEntity userEntity) {
        try {
            RFDatabase.getDatabase(context).userDao().insertNewUserIntoDataBase(userEntity);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            // Insert failures are written to the file log as well as the console. The update and
            // delete methods below only print.
            FileLogger.log2File("insertNewUserIntoDataBase", e);
        }
    }

    @Override
    public void deleteUserInfoFromDatabase(final Context context, final String userid) {
        try {
            // Deletes by user id. A failed delete only prints, so the caller cannot tell it from a
            // success.
            RFDatabase.getDatabase(context).userDao().deleteUserInfoFromDatabase(userid);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void updateUserIconUrl(final Context context, final String userId, final String iconUrl) {
        try {
            RFDatabase.getDatabase(context).userDao().updateUserIconUrl(userId, iconUrl);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void updateUserNickName(final Context context, final String userId, final String nickName) {
        try {
            RFDatabase.getDatabase(context).userDao().updateUserNickName(userId, nickName);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void updateUserPassword(final Context context, final String userId, final String newPassword) {
        try {
            RFDatabase.getDatabase(context).userDao().updateUserPassword(userId, newPassword);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void updateUserarrowPassword(final Context context, final String userId, final String newPassword) {
        try {
            RFDatabase.getDatabase(context).userDao().updateUserPassword(userId, newPassword);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void updateUseRloginTime(Context context, String userId, long currentTimeStamp) {
        try {
            // The timestamp is stored exactly as passed in. Unlike updateClipboardTime further
            // down, this method does not read the clock itself.
            RFDatabase.getDatabase(context).userDao().updateUseRloginTime(userId, currentTimeStamp);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    // ------------------------------------------------------------------------------------------------------

    @Override
    public void insertADayFileListTask(Context context, List<UploadFileEntity> upFileBeanList){
        try {
            // The whole list goes to the DAO in a single call, not row by row.
            RFDatabase.getDatabase(context).uploadOneDayFileDao().insertADayFileListTask(upFileBeanList);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void insertADayFileTask(Context context, UploadFileEntity upFileBean){
    }

    @Override
    public void updateADayFileTask(Context context, UploadFileEntity uploadFileEntity) {
        try {
            // Only the entity's path, name and size reach the DAO, so any other field set on
            // uploadFileEntity is not written by this call.
            RFDatabase.getDatabase(context).uploadOneDayFileDao().updateADayFileTask(uploadFileEntity.getFilepath(), uploadFileEntity.getFileName(), uploadFileEntity.getFileSize());
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void deleteADayFileTable(Context context) {
        try {
            // Clears the whole one-day file table, not just one entry. deleteADayFileTask below
            // removes a single entry by path.
            RFDatabase.getDatabase(context).uploadOneDayFileDao().deleteADayFileTable();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void deleteADayFileTask(Context context, String filepath) {
        try {
            RFDatabase.getDatabase(context).uploadOneDayFileDao().deleteADayFileTask(filepath);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public List<UploadFileEntity> getRecentlyADayFileList(Context context){
        try {
            // On failure returns a new empty list, so callers can iterate without a null check.
            // The other list reads in this class do the same.
            return RFDatabase.getDatabase(context).uploadOneDayFileDao().getUpFileOneDayTask();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return new ArrayList<>(0);
        }
    }

    @Override
    public void insertUpLoadDoneTask(Context context, List<UploadFileDoneEntity> upFileBeanList) {
        try {
            // Finished uploads live in their own DAO, separate from the in-progress upload DAO
            // used further down.
            RFDatabase.getDatabase(context).uploadFileDoneDao().insertUpLoadTask(upFileBeanList);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void updateUpLoadDoneTask(Context context, UploadFileDoneEntity fileBean) {
        try {
            RFDatabase.getDatabase(context).uploadFileDoneDao().updateUpLoadTask(fileBean);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

   @Override
    public void deleteUpLoadDoneFile(Context context, List<UploadFileDoneEntity> upFileBeanList) {
        try {
            // Deletion takes the entity objects themselves rather than keys, so the list must hold
            // entities as stored.
            RFDatabase.getDatabase(context).uploadFileDoneDao().deleteUpLoadFile(upFileBeanList);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public List<UploadFileDoneEntity> getAllUpDoneFileTask(Context context, long uid) {
        try {
            return RFDatabase.getDatabase(context).uploadFileDoneDao().getAllUpFileTask(uid);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return new ArrayList<>(0);
        }
    }

    @Override
    public List<UploadFileDoneEntity> getAllUpDoneCheckFileTask(Context context, long uid) {
        try {
            // Same fallback as getAllUpDoneFileTask, but through the DAO's separate check query.
            return RFDatabase.getDatabase(context).uploadFileDoneDao().getAllUpDoneCheckFileTask(uid);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return new ArrayList<>(0);
        }
    }

    // 上传中记录

    @Override
    public void updateUploadFileGroupStatus(Context context, int isVisible, int id) {
        try {
            // The DAO takes id first and the flag second, the reverse of this method's parameters.
            // Keep both orders in step when editing either side.
            RFDatabase.getDatabase(context).uploadFileGroupDao().updateUploadFileStatus(id, isVisible);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void updateUploadingFileGroupPadCount(Context context, int uploading_count, int id) {
        try {
            // Arguments are swapped in the same way: uploading_count, id becomes id,
            // uploading_count.
            RFDatabase.getDatabase(context).uploadFileGroupDao().updateUploadFileTotalPadCount(id, uploading_count);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void insertUploadingFileGroup(Context context, List<UploadingFileGroupEntity> uploadFileGroups) {
        try {
            // List overload. The single-entity overload below calls the DAO method of the same
            // name with one group.
            RFDatabase.getDatabase(context).uploadFileGroupDao().insertUploadFileGroup(uploadFileGroups);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void insertUploadingFileGroup(Context context, UploadingFileGroupEntity uploadingFileGroupEntity) {
        try {
            RFDatabase.getDatabase(context).uploadFileGroupDao().insertUploadFileGroup(uploadingFileGroupEntity);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void deleteUploadingFileGroup(Context context, UploadingFileGroupEntity uploadingFileGroupEntity) {
        try {
            // Deletes one group by entity. deleteAllUploadFileGroup below empties every group, and
            // deleteUploadFileGroups takes a list.
            RFDatabase.getDatabase(context).uploadFileGroupDao().deleteUploadFileGroup(uploadingFileGroupEntity);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void deleteAllUploadingFileGroup(Context context) {
        try {
            RFDatabase.getDatabase(context).uploadFileGroupDao().deleteAllUploadFileGroup();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void deleteUploadFileGroups(Context context, List<UploadingFileGroupEntity> uploadingFileGroups) {
        try {
            RFDatabase.getDatabase(context).uploadFileGroupDao().deleteUploadFileGroups(uploadingFileGroups);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public UploadingFileGroupEntity getUpFileGroup(Context context, String group_name, long uid) {
        try {
            // group_name and uid reach the DAO as (uid, group_name), swapped from this method's
            // order. A thrown exception falls through to the null return.
            return RFDatabase.getDatabase(context).uploadFileGroupDao().getUploadFileGroup(uid, group_name);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        return null;
    }

    @Override
    public UploadingFileGroupEntity getUpFileGroup(Context context, int id) {
        try {
            // Looks up a group by numeric id. On failure it also falls through to return null.
            return RFDatabase.getDatabase(context).uploadFileGroupDao().getUploadFileGroup(id);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        return null;
    }

    @Override
    public List<UploadingFileGroupEntity> getAllUpFileGroups(Context context, long uid) {
        try {
            return RFDatabase.getDatabase(context).uploadFileGroupDao().getAllUploadFileGroups(uid);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        // Reached only when the query throws, because the success path returns inside the try.
        return new ArrayList<>(0);
    }

    @Override
    public void updateUploadingFileGroup(Context context, UploadingFileGroupEntity uploadingFileEntity) {
        try {
            // Single-entity update. The list overload below makes the DAO's list call.
            RFDatabase.getDatabase(context).uploadFileGroupDao().updateUploadFileGroup(uploadingFileEntity);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void updateUploadingFileGroup(Context context, List<UploadingFileGroupEntity> uploadingFileEntitys) {
        try {
            RFDatabase.getDatabase(context).uploadFileGroupDao().updateUploadFileGroup(uploadingFileEntitys);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void insertUpLoadingTask(Context context, List<UploadingFileEntity> upFileBeanList) {
        try {
            // Inserts the in-progress upload rows. These stay in uploadFileDao, apart from the
            // group rows handled by uploadFileGroupDao above.
            RFDatabase.getDatabase(context).uploadFileDao().insertUpLoadTask(upFileBeanList);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void uploadFileTask(Context context, UploadingFileEntity fileBean) {
        // Makes the same DAO call as updateUpLoadingTask below, but has no try/catch. Any database
        // exception therefore reaches the caller instead of being printed.
        RFDatabase.getDatabase(context).uploadFileDao().updateUpLoadTask(fileBean);
    }

    @Override
    public void updateUpLoadingTask(Context context, UploadingFileEntity fileBean) {
        try {
            RFDatabase.getDatabase(context).uploadFileDao().updateUpLoadTask(fileBean);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void deleteUpLoadingFile(Context context, String padCode, String filepath) {
        try {
            // Deletes from the in-progress upload DAO by pad code and path. The
            // deleteUpLoadingFile overloads further down that take packageName go to the APK DAO
            // instead, despite the shared name.
            RFDatabase.getDatabase(context).uploadFileDao().deleteUpLoadFile(padCode, filepath);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public List<UploadingFileEntity> getAllUpFileTaskGroupPadCode(Context context, long uid) {
        try {
            // Uses a separate DAO query from getAllUpFileTask below for the same uid, so the two
            // can return different rows.
            return RFDatabase.getDatabase(context).uploadFileDao().getAllUpFileTaskGroupPadCode(uid);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return new ArrayList<>(0);
        }
    }

    @Override
    public List<UploadingFileEntity> getAllUpFileTask(Context context, long uid) {
        try {
            return RFDatabase.getDatabase(context).uploadFileDao().getAllUpFileTask(uid);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return new ArrayList<>(0);
        }
    }

    @Override
    public List<UploadingFileEntity> getUploadingList(Context context, String padCode) {
        try {
            // This overload filters by pad code only. The one below also passes a uid.
            return RFDatabase.getDatabase(context).uploadFileDao().getPadCodeUpFileTask(padCode);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return new ArrayList<>(0);
        }
    }

    @Override
    public List<UploadingFileEntity> getUploadingList(Context context, String padCode, long uid) {
        try {
            // The DAO receives (uid, padCode), the reverse of this method's parameter order.
            return RFDatabase.getDatabase(context).uploadFileDao().getUpFileTasksByPadCode(uid, padCode);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return new ArrayList<>(0);
        }
    }

    @Override
    public List<UploadingFileEntity> getUploadingListByFilepath(Context context, String filepath, long uid) {
        try {
            return RFDatabase.getDatabase(context).uploadFileDao().getUpFileTaskByFilepath(filepath, uid);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return new ArrayList<>(0);
        }
    }

    @Override
    public List<UploadingFileEntity> getUploadingListNotInFilepath(Context context, String padCode, String uFilepaths, long uid) {
        try {
            // uFilepaths is one String handed to the DAO unchanged, so this method does no
            // splitting or quoting of paths.
            return RFDatabase.getDatabase(context).uploadFileDao().getUpFileTaskNotInFilepath(padCode, uFilepaths, uid);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return new ArrayList<>(0);
        }
    }

    @Override
    public UploadingFileEntity getUpFileTask(Context context, int id) {
        try {
            // A failed lookup by id falls through to the null return below.
            return RFDatabase.getDatabase(context).uploadFileDao().getUpFileTask(id);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        return null;
    }

    @Override
    public void deleteUpLoadingFile(Context context, String packageName) {
        try {
            // Works on the APK DAO, not the file-upload DAO used by the three-argument
            // deleteUpLoadingFile above.
            RFDatabase.getDatabase(context).uploadApkDao().deleteUpLoadFile(packageName);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void deleteUploadApkTable(Context context) {
        try {
            // Empties the whole APK upload table in one call.
            RFDatabase.getDatabase(context).uploadApkDao().deleteTable();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void insertUpApk(Context context, UploadApkEntity uploadApkEntity) {
        try {
            RFDatabase.getDatabase(context).uploadApkDao().insertUpApk(uploadApkEntity);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void insertUpApk(Context context, List<UploadApkEntity> uploadApkEntityList) {
        try {
            // List overload of insertUpApk. It reaches the same-named DAO method, which takes a
            // list.
            RFDatabase.getDatabase(context).uploadApkDao().insertUpApk(uploadApkEntityList);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void deleteUpLoadingFile(Context context, String packageName, int isInstall) {
        try {
            // Passes isInstall with packageName, so the DAO can match on both values.
            RFDatabase.getDatabase(context).uploadApkDao().deleteUpLoadFile(packageName, isInstall);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void deleteByFileName(Context context, String fileName, int isInstall) {
        try {
            // Deletes by file name and install flag instead of by package name.
            RFDatabase.getDatabase(context).uploadApkDao().deleteByFileName(fileName, isInstall);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public List<UploadApkEntity> getAllUpApkList(Context context) {
        try {
            return RFDatabase.getDatabase(context).uploadApkDao().getAllUpApkList();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            // Besides printing, also logs the message at debug level under the allApk tag, then
            // falls through to the empty list.
            Rlog.d("allApk"," getAllUpApkList:" + e.getMessage());
        }
        return new ArrayList<>(0);
    }

    @Override
    public void saveApkDetail(Context context, ApkDetailEntity apkDetailEntity) {
        try {
            // Saves one APK detail entity as given. queryAll below reads the stored rows back.
            RFDatabase.getDatabase(context).apkDetailDao().saveApkDetail(apkDetailEntity);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public List<ApkDetailEntity> queryAll(Context context) {
        try {
            return RFDatabase.getDatabase(context).apkDetailDao().queryAll();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        return new ArrayList<>(0);
    }

    @Override
    public void insertPhoneHistory(Context context, String phone) {
        try {
            // Wraps the raw phone string in a new PhoneHistoryEntity. Nothing here checks for a
            // number already on record.
            RFDatabase.getDatabase(context).phoneHistory().insert(new PhoneHistoryEntity(phone));
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public List<PhoneHistoryEntity> queryPhoneHistory(Context context) {
        try {
            return RFDatabase.getDatabase(context).phoneHistory().get();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        return new ArrayList<>(0);
    }

    @Override
    public void deletePhoneHistory(Context context, int id) {
        try {
            // Deletes by row id, so the caller needs the id from a queryPhoneHistory result.
            RFDatabase.getDatabase(context).phoneHistory().deletePhoneHistoryFromDatabase(id);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void insertClipboard(Context context, ClipboardEntity clipboardEntity) {
        try {
            // Inserts the given entity as-is. The String overload below builds a new
            // ClipboardEntity from the content instead.
            RFDatabase.getDatabase(context).clipboard().insertClipoard(clipboardEntity);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void insertClipboard(Context context, String content) {
        try {
            RFDatabase.getDatabase(context).clipboard().insertClipoard(new ClipboardEntity(content));
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void deleteClipboard(Context context, String content) {
        try {
            // Deletes by content text. deleteClipboardById below deletes by row id.
            RFDatabase.getDatabase(context).clipboard().deleteClipboardFromDatabase(content);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void deleteClipboardById(Context context, int id) {
        try {
            RFDatabase.getDatabase(context).clipboard().deleteClipboardById(id);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public ClipboardEntity getClipboardByContent(Context context, String content) {
        try {
            // Looks up a row by its content text. Falls through to null on failure.
            return RFDatabase.getDatabase(context).clipboard().getClipboardByContent(content);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        return null;
    }

    @Override
    public void deleteClipboardTable(Context context) {
        try {
            // Clears every clipboard row in one call.
            RFDatabase.getDatabase(context).clipboard().deleteClipoardTable();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void updateClipboardLook(Context context, int id, int isLook) {
        try {
            // Sets the look flag for the row with the given id. The value is passed through
            // unchecked.
            RFDatabase.getDatabase(context).clipboard().updateClipboardLookStatus(id, isLook);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void updateClipboardContent(Context context, int id, String content) {
        try {
            // Replaces the text of the row with the given id. updateClipboardTime below matches
            // rows by content instead.
            RFDatabase.getDatabase(context).clipboard().updateClipboardContent(id, content);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void updateClipboardTime(Context context, String content) {
        try {
            // Takes the timestamp from System.currentTimeMillis() at call time and matches rows by
            // content, not by id.
            RFDatabase.getDatabase(context).clipboard().updateClipoardTime(content, System.currentTimeMillis());
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public List<ClipboardEntity> queryClipboardAll(Context context) {
        try {
            // As with the other reads, a failure returns an empty list rather than null.
            return RFDatabase.getDatabase(context).clipboard().queryClipoardAll();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        return new ArrayList<>(0);
    }


}
