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
     * Ascending order makes this the smallest stored time, not the latest. Returns null when the
     * table is empty.
     */
    @Query("SELECT * FROM request_time_entity ORDER BY lastRequestTime LIMIT 1")
    RequestTimeEntity get();
}
