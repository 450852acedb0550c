package com.baidu.bcpoem.basic.data.db.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "upload_one_day_file")
public class UploadFileEntity implements Serializable {

    @Ignore
    private boolean isFolder;

    @Ignore
    private boolean checked;

    @ColumnInfo(name = "filepath")
    private String filepath;

    @ColumnInfo(name = "fileName")
    private String fileName;

    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Defaults to 0 for objects built by the no-argument constructor.
     */
    @ColumnInfo(name = "fileSize")
    private long fileSize = 0;

    public UploadFileEntity() {
    }

    /**
     * Leaves id at 0, so an insert gets a generated id; isFolder and checked set here are not
     * persisted.
     */
    public UploadFileEntity(boolean isFolder, boolean checked, String filepath, String fileName, long fileSize) {
        this.isFolder = isFolder;
        this.checked = checked;
        this.filepath = filepath;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFilepath() {
        return filepath;
    }

    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    public void setId(int id) {
        this.id = id;
    }
}
