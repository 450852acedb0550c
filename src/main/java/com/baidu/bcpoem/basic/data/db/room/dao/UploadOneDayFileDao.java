/*
 * Declares the queries for a table of one-day upload tasks, with filepath as the match key for
 * deletes and updates. Room supplies the implementation, and both inserts replace any conflicting
 * row.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileEntity;

import java.util.List;

@Dao
public interface UploadOneDayFileDao {
    @Query("select * from upload_one_day_file")
    List<UploadFileEntity> getUpFileOneDayTask();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertADayFileTask(UploadFileEntity upFileBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertADayFileListTask(List<UploadFileEntity> upFileBeanList);

    @Query("delete from upload_one_day_file where filepath=:filepath")
    void deleteADayFileTask(String filepath);

    /**
     * Only fileName and fileSize change; the rows to change are found by filepath.
     */
    @Query("update upload_one_day_file set fileName=:fileName, fileSize=:fileSize where filepath=:filepath")
    void updateADayFileTask(String filepath, String fileName, long fileSize);
    @Query ("DELETE FROM upload_one_day_file")
    void deleteADayFileTable();
}
