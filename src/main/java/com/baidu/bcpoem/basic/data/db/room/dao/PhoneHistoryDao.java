/*
 * Declares Room access to the phone_history table: insert or replace one entry, delete the entry
 * with a given id, and read all entries in ascending id order.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.baidu.bcpoem.basic.data.db.room.entity.PhoneHistoryEntity;

import java.util.List;

@Dao
public interface PhoneHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PhoneHistoryEntity entity);

    @Query("delete from phone_history where id=:id")
    void deletePhoneHistoryFromDatabase(int id);

    @Query("SELECT * FROM phone_history ORDER BY id")
    List<PhoneHistoryEntity> get();
}
