/*
 * Stores one file that is sent to several pads as a row in uploading_file_group, keeping its path,
 * name, icon, package, md5, owner and the number of target pads. The per-pad UploadingFileEntity
 * rows are held in an in-memory list that Room does not persist. After loading a group, the caller
 * must attach them with setUploadingFileEntities. The File object is likewise rebuilt lazily from
 * filepath, and getTotalSize reads the length straight from the file on disk.
 */
package com.baidu.bcpoem.basic.data.db.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.baidu.bcpoem.basic.bean.FileAccessI;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

@Entity(tableName = "uploading_file_group")
public class UploadingFileGroupEntity implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;

    @ColumnInfo(name = "filepath")
    private String filepath;
    //文件名称：卡片类型：roomDb
    @ColumnInfo(name = "filename")
    private String filename;

    @ColumnInfo(name = "fileIcon")
    private String fileIcon;

    @ColumnInfo(name = "packageName")
    private String packageName;

    /**
     * The count is supplied at construction and is not computed from the attached list, so the two
     * can differ.
     */
    @ColumnInfo(name = "totalPadCount")
    private int totalPadCount;

    /**
     * Defaults to 7 as in UploadingFileEntity, and the constructor does not change it.
     */
    @ColumnInfo(name = "upLoadFileState")
    private int upLoadFileState=7;

    //文件实体
    @Ignore
    private File upFile;

    /**
     * Not persisted: null until setUploadingFileEntities is called, including on every row Room
     * loads.
     */
    @Ignore
    private List<UploadingFileEntity> uploadingFileEntities;

    @ColumnInfo(name = "md5")
    private String md5;

    //用户的id：roomDb
    @ColumnInfo(name = "userId")
    private long userId;

    /**
     * This is the only constructor, so Room also uses it, matching parameter names to columns. id,
     * upLoadFileState and md5 are then filled through their setters.
     */
    public UploadingFileGroupEntity(String filepath, String filename, String fileIcon,
                                    String packageName,int totalPadCount,long userId) {
        this.filepath = filepath;
        this.filename = filename;
        this.fileIcon = fileIcon;
        this.packageName = packageName;
        this.totalPadCount = totalPadCount;
        // md5 starts null and is filled later through setMd5 or by Room from the stored column.
        this.md5=null;
        this.userId=userId;
    }

    /**
     * 返回文件总大小
     */
    public long getTotalSize() {
        // Works as in UploadingFileEntity: the length is read from disk, and a logged IOException
        // yields 0. It needs filepath set, since getUpFile's path is used directly.
        long totalSize = 0;
        try {
            FileAccessI fileAccess = new FileAccessI(getUpFile().getPath(), 0);
            totalSize = fileAccess.getFileLength();
            fileAccess.close();
        } catch (IOException e) {
            SystemPrintUtil.out(e.getMessage());
        }
        return totalSize;
    }

    /**
     * 返回需要上传的文件实体
     */
    public File getUpFile() {
        // Rebuilt from filepath because upFile is not stored; it returns null if filepath is null
        // too.
        if (upFile == null && filepath != null) {
            upFile = new File(filepath);
        }
        return upFile;
    }

    public int getId() {
        return id;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getFilename() {
        return filename;
    }

    public String getFileIcon() {
        return fileIcon;
    }

    public int getUpLoadFileState() {
        return upLoadFileState;
    }

    public List<UploadingFileEntity> getUploadingFileEntities() {
        return uploadingFileEntities;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getTotalPadCount() {
        return totalPadCount;
    }

    public String getMd5() {
        return md5;
    }

    public long getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFileIcon(String fileIcon) {
        this.fileIcon = fileIcon;
    }

    public void setUpLoadFileState(int upLoadFileState) {
        this.upLoadFileState = upLoadFileState;
    }

    public void setUploadingFileEntities(List<UploadingFileEntity> uploadingFileEntities) {
        this.uploadingFileEntities = uploadingFileEntities;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTotalPadCount(int totalPadCount) {
        this.totalPadCount = totalPadCount;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
