/*
 * Declares the Room calls for the app_bean table: saving one APK detail entity, which replaces any
 * row it conflicts with, and loading every row.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.baidu.bcpoem.basic.data.db.room.converter.StringListConverter;
import com.baidu.bcpoem.basic.data.db.room.entity.ApkDetailEntity;

import java.util.List;

@Dao
@TypeConverters(value = StringListConverter.class)
public interface ApkDetailDao {

    /**
     * 保存Apk详情
     * @param entity
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveApkDetail(ApkDetailEntity entity);


    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite scans them.
     */
    @Query("SELECT * FROM app_bean")
    List<ApkDetailEntity> queryAll();
}
