/*
 * Declares the queries over the upload_apk table that Room turns into a working class. They read
 * every row, insert one row or a list, and delete rows by package name, by package name and
 * install flag, by file name and install flag, or all rows at once.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;

import java.util.List;

@Dao
public interface UploadApkDao {


    @Query("SELECT * FROM upload_apk")
    List<UploadApkEntity> getAllUpApkList();

    @Query("DELETE FROM upload_apk where apkPackageName = :packageName")
    void deleteUpLoadFile(String packageName);

    @Query("DELETE FROM upload_apk")
    void deleteTable();

    /**
     * With REPLACE, a row that clashes on a key or unique column is deleted and the new one is
     * written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUpApk(UploadApkEntity upApkEntityList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUpApk(List<UploadApkEntity> upApkEntityList);


    @Query("DELETE FROM upload_apk where apkPackageName = :packageName and isInstall=:isInstall")
    void deleteUpLoadFile(String packageName, int isInstall);

    /**
     * SQLite column names ignore case, so apkName matches the ApkName column.
     */
    @Query("DELETE FROM upload_apk where apkName = :ApkName and isInstall=:isInstall")
    void deleteByFileName(String ApkName, int isInstall);

}
