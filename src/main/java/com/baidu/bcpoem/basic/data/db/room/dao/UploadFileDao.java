/*
 * Declares Room queries over the uploading_file table for pending upload tasks. Tasks are inserted
 * one at a time or as a list with replace-on-conflict, and updated with rollback-on-conflict. Most
 * reads are scoped to a userId and optionally narrowed by padCode or filepath. The lookup by
 * padCode alone and the delete by padCode and filepath do not filter by user.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;

import java.util.List;

@Dao
public interface UploadFileDao {

    //无主键插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUpLoadTask(UploadingFileEntity upLoadTask);

    /**
     * ROLLBACK aborts this update and rolls back the whole enclosing transaction if a constraint
     * is broken.
     */
    @Update(onConflict = OnConflictStrategy.ROLLBACK)
    void updateUpLoadTask(UploadingFileEntity upLoadTask);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUpLoadTask(List<UploadingFileEntity> upLoadTaskEntityList);

    /**
     * Returns the user's tasks oldest first, by createTime.
     */
    @Query("select * from uploading_file where userId=:userId order by createTime asc")
    List<UploadingFileEntity> getAllUpFileTask(long userId);

    // one row per padCode
    @Query("select * from uploading_file where userId=:userId group by padCode")
    List<UploadingFileEntity> getAllUpFileTaskGroupPadCode(long userId);

    /**
     * With no ordering clause, rows come back in whatever order the database returns them.
     */
    @Query("select * from uploading_file where userId=:userId and padCode=:padCode")
    List<UploadingFileEntity> getUpFileTasksByPadCode(long userId, String padCode);


    /**
     * filepath comes before userId here, unlike the other queries.
     */
    @Query("select * from uploading_file where userId=:userId and filepath=:filepath")
    List<UploadingFileEntity> getUpFileTaskByFilepath(String filepath, long userId);

    /**
     * filepathList binds as one single value, so a row is excluded only when its filepath equals
     * that whole string.
     */
    @Query("select * from uploading_file where userId =:userId and padCode = :padCode and filepath not in (:filepathList)")
    List<UploadingFileEntity> getUpFileTaskNotInFilepath(String padCode, String filepathList, long userId);


    /**
     * Looks up one task by primary key. Room returns null when no row matches.
     */
    @Query("select * from uploading_file where _id=:id")
    UploadingFileEntity getUpFileTask(int id);

    /**
     * Not limited to one user, so it returns tasks for this padCode across all users.
     */
    @Query("select * from uploading_file where padCode = :padCode")
    List<UploadingFileEntity> getPadCodeUpFileTask(String padCode);

    /**
     * Deletes every matching row whatever its userId.
     */
    @Query("delete from uploading_file where padCode=:padCode and filepath=:filepath")
    void deleteUpLoadFile(String padCode, String filepath);
}
