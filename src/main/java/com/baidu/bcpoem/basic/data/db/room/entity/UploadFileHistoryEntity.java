package com.baidu.bcpoem.basic.data.db.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.File;
import java.io.Serializable;

@Entity(tableName = "upload_file_history")
public class UploadFileHistoryEntity implements Serializable {


    @ColumnInfo(name = "filepath")
    private String filepath; // 路径
    @ColumnInfo(name = "filename")
    private String filename; // 名称
    @ColumnInfo(name = "fileIcon")
    private String fileIcon; // 图标路径
    /**
     * An in-memory cache for getUpFile(); it is not stored in the table, but Java serialization
     * carries it.
     */
    @Ignore
    private File upFile; //文件

    @ColumnInfo(name = "padCode")
    private String padCode; // padCode
    @ColumnInfo(name = "padName")
    private String padName;
    /**
     * 是否自动安装
     */
    @ColumnInfo(name = "autoInstall")
    private String autoInstall; // autoInstall

    @PrimaryKey(autoGenerate = true)
    private int _id;

    /**
     * Starts at 1 for new objects; other values come only through setUpLoadFileState or from a
     * stored row.
     */
    @ColumnInfo(name = "upLoadFileState")
    private int upLoadFileState = 1;

    /**
     * Set by the constructor argument; the initializer value of 0 is always overwritten there.
     */
    @ColumnInfo(name = "finishedSize")
    private long finishedSize = 0;

    /**
     * 文件已读status  1 已读
     */
    @ColumnInfo(name = "readStatus")
    private int readStatus = 0;

    /**
     * Captured as epoch millis when the object is created; a row loaded from the table replaces it
     * with the stored value through setCreateTime.
     */
    @ColumnInfo(name = "createTime")
    private long createTime = System.currentTimeMillis();

    @ColumnInfo(name = "packageName")
    private String packageName;
    @ColumnInfo(name = "md5")
    private String md5;

    @ColumnInfo(name = "fileTrack")
    private String fileTrack;

    @ColumnInfo(name = "uploadUrl")
    private String uploadUrl;
    @ColumnInfo(name = "result")
    private String result;


    /**
     * Room has only this constructor for building rows, so its parameter names must keep matching
     * the field names; fields outside the parameter list are then filled through their setters.
     */
    public UploadFileHistoryEntity(String filepath, String filename, String fileIcon, long finishedSize,
                                   String padCode, String padName, String autoInstall, String packageName, String md5, String fileTrack, String uploadUrl, String result) {
        this.filepath = filepath;
        this.filename = filename;
        this.fileIcon = fileIcon;
        this.finishedSize = finishedSize;
        this.padCode = padCode;
        this.padName = padName;
        this.autoInstall = autoInstall;
        this.packageName = packageName;
        this.md5 = md5;
        this.fileTrack = fileTrack;
        this.uploadUrl = uploadUrl;
        this.result = result;
    }

    public String getAutoInstall() {
        return autoInstall;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFileIcon() {
        return fileIcon;
    }

    public String getFileTrack() {
        return fileTrack;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public long getFinishedSize() {
        return finishedSize;
    }

    public String getMd5() {
        return md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPadCode() {
        return padCode;
    }

    public String getPadName() {
        return padName;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getResult() {
        return result;
    }

    public File getUpFile() {
        // Built once from filepath and cached, so a later setFilepath does not refresh it and the
        // File for the old path keeps being returned. When filepath is null, nothing is cached,
        // null is returned, and the next call tries again.
        if (upFile == null) {
            if (filepath != null)
                upFile = new File(filepath);
        }
        return upFile;
    }

    public int getUpLoadFileState() {
        return upLoadFileState;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public int get_id() {
        return _id;
    }

    public boolean isRead() {
        // Only readStatus 1 counts as read; 0 or any other value returns false.
        return this.readStatus == 1;
    }

    public void setAutoInstall(String autoInstall) {
        this.autoInstall = autoInstall;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileIcon(String fileIcon) {
        this.fileIcon = fileIcon;
    }

    public void setFileTrack(String fileTrack) {
        this.fileTrack = fileTrack;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setFinishedSize(long finishedSize) {
        this.finishedSize = finishedSize;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }

    public void setPadName(String padName) {
        this.padName = padName;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUpLoadFileState(int upLoadFileState) {
        this.upLoadFileState = upLoadFileState;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
