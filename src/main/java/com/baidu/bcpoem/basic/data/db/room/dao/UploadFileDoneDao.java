/*
 * Declares Room access to the upload_done_file table for finished uploads. Rows are inserted with
 * replace-on-conflict, updated and deleted by entity, or deleted by taskId. Two reads return a
 * user's rows oldest first: one with all of them, and one that leaves out rows whose status is 1
 * or 5.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity;

import java.util.List;

@Dao
public interface UploadFileDoneDao {

    //无主键插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUpLoadTask(UploadFileDoneEntity upLoadTask);

    @Update
    void updateUpLoadTask(UploadFileDoneEntity upLoadTask);

    /**
     * Updates each entity in the list by its own primary key.
     */
    @Update
    void updateUpLoadTask(List<UploadFileDoneEntity> uploadFileDoneEntityList);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUpLoadTask(List<UploadFileDoneEntity> upLoadTaskEntityList);


    /**
     * Removes every row carrying this taskId, which may be more than one.
     */
    @Query("delete from upload_done_file where taskId=:taskId ")
    void deleteUpLoadFile(long taskId);

    /**
     * Deletes by each entity's primary key and returns how many rows were removed.
     */
    @Delete
    int deleteUpLoadFile(List<UploadFileDoneEntity> uploadFileDoneEntityList);

    /**
     * Rows with status 1 or 5 are left out, and the rest are returned oldest first by createTime.
     */
    @Query("select * from upload_done_file where userId=:userId and status not in (1,5) order by createTime asc")
    List<UploadFileDoneEntity> getAllUpDoneCheckFileTask(long userId);

    /**
     * Returns all of the user's rows whatever their status.
     */
    @Query("select * from upload_done_file where userId=:userId order by createTime asc")
    List<UploadFileDoneEntity> getAllUpFileTask(long userId);



}
