/*
 * Declares the Room operations on the uploading_file_group table, which locate rows either by the
 * _id column or by the userId and filepath pair. Inserts replace a conflicting row, and full
 * updates use ROLLBACK on conflict. The narrow update queries change only totalPadCount or
 * upLoadFileState and leave the other stored columns as they are.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import androidx.room.Delete;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileGroupEntity;

import java.util.List;

/**
 * The single-entity reads return null when no row matches. If several rows share a userId and
 * filepath, the pair lookup returns only one of them. deleteAllUploadFileGroup clears the rows of
 * every user, while the list read and the pair-keyed totalPadCount update are limited to one
 * userId. With OnConflictStrategy.ROLLBACK, a constraint violation during an update rolls back the
 * surrounding transaction rather than failing that row alone. The list overloads of insert and
 * update apply the same conflict rule to each element.
 */
@Dao
public interface UploadFileGroupDao
{
    /**
     * 添加分组数据
     *
     * @param uploadFileGroupEntity
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUploadFileGroup(UploadingFileGroupEntity uploadFileGroupEntity);


    /**
     * 添加分组数据
     *
     * @param uploadFileGroupList
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUploadFileGroup(List<UploadingFileGroupEntity> uploadFileGroupList);

    /**
     * 获取分组数据
     *
     * @param userId
     * @param filepath
     */
    @Query("select * from uploading_file_group where userId=:userId and filepath=:filepath")
    UploadingFileGroupEntity getUploadFileGroup(long userId, String filepath);

    /**
     * 获取分组数据
     *
     * @param id
     */
    @Query("select * from uploading_file_group where _id=:id")
    UploadingFileGroupEntity getUploadFileGroup(int id);

    /**
     * 获取分组数据
     *
     * @param userId
     */
    @Query("select * from uploading_file_group where userId=:userId")
    List<UploadingFileGroupEntity> getAllUploadFileGroups(long userId);

    /**
     * 更新分组数据
     *
     * @param uploadFileGroupEntity
     */
    @Update(onConflict = OnConflictStrategy.ROLLBACK)
    void updateUploadFileGroup(UploadingFileGroupEntity uploadFileGroupEntity);


    /**
     * 更新分组数据
     *
     * @param uploadFileGroupList
     */
    @Update(onConflict = OnConflictStrategy.ROLLBACK)
    void updateUploadFileGroup(List<UploadingFileGroupEntity> uploadFileGroupList);


    /**
     * 删除分组数据
     *
     * @param entity
     */
    @Delete
    void deleteUploadFileGroup(UploadingFileGroupEntity entity);


    /**
     * 删除分组数据
     *
     * @param entities
     */
    @Delete
    void deleteUploadFileGroups(List<UploadingFileGroupEntity> entities);


    /**
     * 删除所有数据
     */
    @Query("delete from uploading_file_group")
    void deleteAllUploadFileGroup();

    /**
     * 修改数据 totalPadCount 字段
     *
     * @param userId
     * @param padCount
     * @param filepath
     */
    @Query("update uploading_file_group set totalPadCount=:padCount where userId=:userId and filepath=:filepath")
    void updateUploadFileTotalPadCount(long userId, int padCount, String filepath);


    /**
     * 修改数据 totalPadCount 字段
     *
     * @param id
     * @param padCount
     */
    @Query("update uploading_file_group set totalPadCount=:padCount where _id=:id")
    void updateUploadFileTotalPadCount(int id, int padCount);

    /**
     * 修改数据 upLoadFileState 字段
     *
     * @param id
     * @param status
     */
    @Query("update uploading_file_group set upLoadFileState=:status where _id=:id")
    void updateUploadFileStatus(int id, int status);

}
