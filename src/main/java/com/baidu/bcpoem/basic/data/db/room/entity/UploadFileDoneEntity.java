package com.baidu.bcpoem.basic.data.db.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.baidu.bcpoem.basic.bean.TaskBeanDone;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Entity(tableName = "upload_done_file")
public class UploadFileDoneEntity implements Serializable {
    /**
     * In-memory selection flag only; it is not stored, so it reads back as false.
     */
    @Ignore
    private boolean checked;//是否单选了
    @ColumnInfo(name = "uploadStatusStr")
    private String uploadStatusStr;//上传状态字符串
    @ColumnInfo(name = "createTimeStr")
    private String createTimeStr;
    @ColumnInfo(name = "filepath")
    private String filepath;
    @ColumnInfo(name = "fileName")
    private String fileName;
    @ColumnInfo(name = "padCode")
    private String padCode; // padCode
    /**
     * Defaults to 0 and is changed only by the seven-argument constructor, the TaskBeanDone
     * constructor with a non-null argument, or setTaskId; rows built any other way share key 0 and
     * target the same row.
     */
    @PrimaryKey
    private long taskId = 0L;
    @ColumnInfo(name = "createTime")
    private long createTime = System.currentTimeMillis();
    @ColumnInfo(name = "userId")
    private long userId; // 辨别登录的账号
    @ColumnInfo(name = "fileIcon")
    private String fileIcon; // 文件的ico

    @ColumnInfo(name = "status")
    private int status;
    @ColumnInfo(name = "unionType")
    private int unionType;
    @ColumnInfo(name = "uploadId")
    private String uploadId; // 上传Id

    public UploadFileDoneEntity() {
        // Starts status at 4, the same default the copy constructors use; createTimeStr stays null
        // here.
        this.status = 4;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getFileIcon() {
        return fileIcon;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getPadCode() {
        return padCode;
    }

    public int getStatus() {
        return status;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getUnionType() {
        return unionType;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getUploadStatusStr() {
        // Only unionType 0 is mapped; for any other unionType the method returns whatever was
        // stored or set, unchanged.
        if (unionType == 0) { //云机的上传状态
            // Each listed status picks one fixed label, and any other value, such as 3 or 7, gives
            // an empty string. The result overwrites uploadStatusStr, so while unionType is 0, a
            // value passed to setUploadStatusStr is replaced on the next call.
            switch (status) {
                case 1:
                    uploadStatusStr = "\u4e0a\u4f20\u6210\u529f";
                    break;
                case 2:
                    uploadStatusStr = "\u4e0a\u4f20\u5931\u8d25";
                    break;
                case -1:
                    uploadStatusStr = "\u7cfb\u7edf\u9519\u8bef";
                    break;
                case 4:
                    uploadStatusStr = "\u4e0a\u4f20\u4e2d";
                    break;
                case 5:
                    uploadStatusStr = "\u5b89\u88c5\u6210\u529f";
                    break;
                case 6:
                    uploadStatusStr = "\u5b89\u88c5\u5931\u8d25";
                    break;
                default:
                    uploadStatusStr = "";
                    break;
            }
        }
        return uploadStatusStr;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setFileIcon(String fileIcon) {
        this.fileIcon = fileIcon;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setUnionType(int unionType) {
        this.unionType = unionType;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setUploadStatusStr(String uploadStatusStr) {
        this.uploadStatusStr = uploadStatusStr;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists every field, including the ignored checked flag and the current uploadStatusStr,
        // without recomputing it.
        return "UploadFileDoneEntity{" +
                "checked=" + checked +
                ", uploadStatusStr='" + uploadStatusStr + '\'' +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", filepath='" + filepath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", padCode='" + padCode + '\'' +
                ", taskId=" + taskId +
                ", createTime=" + createTime +
                ", userId=" + userId +
                ", fileIcon='" + fileIcon + '\'' +
                ", status=" + status +
                ", unionType=" + unionType +
                ", uploadId='" + uploadId + '\'' +
                '}';
    }

    /**
     * Takes status directly from the argument; unionType and uploadId keep their defaults (0 and
     * null), so getUploadStatusStr() maps this status to a label.
     */
    @Ignore
    public UploadFileDoneEntity(String filepath, String fileName, String padCode, long taskId, long userId, String fileIcon, int status) {
        this.filepath = filepath;
        this.fileName = fileName;
        this.padCode = padCode;
        this.taskId = taskId;
        this.userId = userId;
        this.fileIcon = fileIcon;
        this.status = status;
        // Formats the current time with the "yyyy-MM-dd HH:mm:ss" pattern; a new SimpleDateFormat
        // is created for each call.
        this.createTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    @Ignore
    public UploadFileDoneEntity(TaskBeanDone taskBeanDone, UploadingFileEntity fileEntity) {
        this.status = 4;
        this.filepath = fileEntity.getFilepath();
        this.fileName = fileEntity.getFileName();
        // padCode is filled from the source's pad name.
        this.padCode = fileEntity.getPadName();
        // A null TaskBeanDone leaves taskId at 0; a null fileEntity instead throws a
        // NullPointerException at the first getter call above.
        if (taskBeanDone != null)
            this.taskId = taskBeanDone.getTaskId();
        this.userId = fileEntity.getUserId();
        this.fileIcon = fileEntity.getFileIcon();
        this.unionType = fileEntity.getUnionType();
        this.uploadId = fileEntity.getUploadId();
        this.createTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Makes the same copy as the constructor above but without a task, so taskId stays 0.
     */
    @Ignore
    public UploadFileDoneEntity(UploadingFileEntity fileEntity) {
        this.status = 4;
        this.filepath = fileEntity.getFilepath();
        this.fileName = fileEntity.getFileName();
        this.padCode = fileEntity.getPadName();
        this.userId = fileEntity.getUserId();
        this.fileIcon = fileEntity.getFileIcon();
        this.unionType = fileEntity.getUnionType();
        this.uploadId = fileEntity.getUploadId();
        this.createTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
