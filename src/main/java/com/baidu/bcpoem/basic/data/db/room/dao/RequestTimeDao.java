package com.baidu.bcpoem.basic.data.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.baidu.bcpoem.basic.data.db.room.entity.RequestTimeEntity;

@Dao
public interface RequestTimeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(RequestTimeEntity requestTime);

    /**
     * Descending order makes this the latest stored time. Returns null when the table is empty.
     */
    @Query("SELECT * FROM request_time_entity ORDER BY lastRequestTime DESC LIMIT 1")
    RequestTimeEntity get();
}
