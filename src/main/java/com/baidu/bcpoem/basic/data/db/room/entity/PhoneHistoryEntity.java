package com.baidu.bcpoem.basic.data.db.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

/**
 * 手机号添加历史记录表
 */
@Entity(tableName = "phone_history", indices = {@Index(value = "phone", unique = true)})
public class PhoneHistoryEntity {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @NotNull
    private int id;
    @ColumnInfo(name = "phone")
    private String phone;

    public PhoneHistoryEntity() {
    }

    // Leaves id at 0, so the database assigns one on insert.
    @Ignore
    public PhoneHistoryEntity(String phone) {
        this.phone = phone;
    }

    @NotNull
    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setId(@NotNull int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
