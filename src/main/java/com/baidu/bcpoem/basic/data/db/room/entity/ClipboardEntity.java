package com.baidu.bcpoem.basic.data.db.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

/**
 * Inserting content that already exists violates the unique index; whether that fails, replaces
 * the row or is skipped depends on the conflict strategy of the insert call.
 */
@Entity(tableName = "clipboard", indices = {@Index(value = {"content"},unique = true)})
public class ClipboardEntity {
    // With autoGenerate, an id of 0 counts as unset on insert and the database assigns the next
    // id.
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @NotNull
    private int id;
    @ColumnInfo(name = "content")
    private String content;
    @ColumnInfo(name = "create_time")
    private long create_time = System.currentTimeMillis();
    @ColumnInfo(name = "is_lock")
    private int isLock = 0;

    public ClipboardEntity() {
    }

    @Ignore
    public ClipboardEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    @NotNull
    public int getId() {
        return id;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(@NotNull int id) {
        this.id = id;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }
}
