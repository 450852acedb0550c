/*
 * Keeps a request timestamp as a Room row whose primary key is the timestamp itself, so saving the
 * same millisecond value twice targets the same row.
 */
package com.baidu.bcpoem.basic.data.db.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "request_time_entity")
public class RequestTimeEntity {

    @PrimaryKey
    private long lastRequestTime;

    public RequestTimeEntity() {
    }

    @Ignore
    public RequestTimeEntity(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

}
