/*
 * Describes one file upload to one pad as a Room row in uploading_file, plus screen-only state
 * that Room skips. Fields marked @Ignore (the File object, display name, icon, error text, sizes,
 * upload id, check state) live only in memory, so a row read back from the database has them
 * empty. getUpFile and getFileName cover that gap by falling back to the stored filepath and
 * filename. The two @Ignore constructors copy each name and icon into both the in-memory and the
 * stored field, stamp createTime and set padId. Room itself builds rows through the no-argument
 * constructor and the setters.
 */
package com.baidu.bcpoem.basic.data.db.room.entity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.baidu.bcpoem.basic.bean.FileAccessI;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

/**
 * 类描述：上传的文件Entity
 *
 */
//添加@Ignore注解作用是为了跳过room框架在生成数据库的时候检测该字段
@Entity(tableName = "uploading_file")
public class UploadingFileEntity implements Serializable {
    //文件实体
    @Ignore
    private File upFile;
    //文件的名称
    @Ignore
    private String fileName;
    //错误信息
    @Ignore
    private String errorResponse;

    //显示正在上传的文件的Icon
    @Ignore
    private String upFileIcon;
    //文件总大小
    @Ignore
    private long totalSize = 0;
    //上传文件的总大小
    @Ignore
    private long grossSize = 0;
    //格式化后的创建时间
    @Ignore
    private String createTimeStr;
    /**
     * In-memory only: set through setUploadId and null again on any row reloaded from the
     * database.
     */
    @Ignore
    private String uploadId;
    //是否选中该item
    @Ignore
    private boolean checkState = false;


    /*--------------------------  上面字段：跳过    下面字段：不跳过      -----------------------*/


    //id 作为数据的唯一标识
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;

    //作为判断文件状态的条件：roomDb
    @ColumnInfo(name = "upLoadFileState")
    private int upLoadFileState = 7;

    //作为文件的地址：卡片类型：rooDb
    @ColumnInfo(name = "filepath")
    private String filepath;

    //文件名称：卡片类型：roomDb
    @ColumnInfo(name = "filename")
    private String filename;

    //文件Icon：卡片类型：RoomDb
    @ColumnInfo(name = "fileIcon")
    private String fileIcon;

    //已上传的文件大小：作为判断进度的条件：rooDb
    @ColumnInfo(name = "finishedSize")
    private long finishedSize = 0;

    /**
     * Stored exactly as passed to the constructors or setPadCode.
     */
    @ColumnInfo(name = "padCode")
    private String padCode;

    /**
     * The short constructor stores an empty string here; the long one stores its padName argument.
     */
    @ColumnInfo(name = "padName")
    private String padName;

    /**
     * Stored as given, but getAutoInstall reports it only when the file path contains ".apk".
     */
    @ColumnInfo(name = "autoInstall")
    private int autoInstall;

    //应用包名：卡片类型：roomDb
    @ColumnInfo(name = "packageName")
    private String packageName;

    //文件的md5
    @ColumnInfo(name = "md5")
    private String md5;

    /**
     * Passed through from the constructors unchanged and stored with the row.
     */
    @ColumnInfo(name = "fileTrack")
    private String fileTrack;

    //上传成功获取到的url：roomDb
    @ColumnInfo(name = "uploadUrl")
    private String uploadUrl;

    //用户的id：roomDb
    @ColumnInfo(name = "userId")
    private long userId;

    //创建时间:数据库中存储Long类型，需要时候转换....
    @ColumnInfo(name = "createTime")
    private long createTime = System.currentTimeMillis();

    //save padId
    @ColumnInfo(name = "padId")
    private int padId = 0;

    /**
     * Set only by the long constructor; the short one and the no-argument one leave it at 0.
     */
    @ColumnInfo(name = "unionType")
    private int unionType;


    @SuppressWarnings("all")
    //room框架需要使用该空参构造函数
    public UploadingFileEntity(){
    }

    /**
     * Room skips this constructor. It leaves unionType at 0, stores padName and uploadUrl as empty
     * strings, and sets userId and padId to 0.
     */
    @Ignore
    public UploadingFileEntity(String upFilePath, String fileName,String upFileIcon,
                               String padCode, int autoInstall, String packageName,
                               String md5, String fileTrack) {
        this.fileName = fileName;
        // The name goes to both the in-memory and the stored field, so getFileName and getFilename
        // agree on a new entity.
        this.filename = fileName;
        this.upFileIcon = upFileIcon;
        this.fileIcon = upFileIcon;
        this.filepath = upFilePath;
        // The File is built right away here; rows loaded by Room get theirs later from getUpFile.
        this.upFile = new File(upFilePath);
        this.padCode = padCode;
        //pad名称使用为空
        this.padName = "";
        this.autoInstall = autoInstall;
        this.packageName = packageName;
        this.md5 = md5;
        this.fileTrack = fileTrack;
        this.uploadUrl = "";
        this.userId = 0;
        //save padId: init need 0
        this.padId = 0;
        //这里的创建时间，为系统当前时间，在dao使用的时候，最好按照创建时间进行升序传递
        this.createTime = System.currentTimeMillis();
    }


    /**
     * Room skips this constructor too. Unlike the short one, it takes padId as text and parses it
     * below.
     */
    @Ignore
    public UploadingFileEntity(String upFilePath, String fileName,String upFileIcon,
                               String padCode,String padName, int autoInstall, String packageName,
                               String md5, String fileTrack,String uploadUrl,long userId,String padId,int unionType) {
        this.fileName = fileName;
        this.filename = fileName;
        this.upFileIcon = upFileIcon;
        this.fileIcon = upFileIcon;
        this.filepath = upFilePath;
        this.upFile = new File(upFilePath);
        this.padCode = padCode;
        this.padName = padName;
        this.autoInstall = autoInstall;
        this.packageName = packageName;
        this.md5 = md5;
        this.fileTrack = fileTrack;
        this.uploadUrl = uploadUrl;
        //保存用户的id号
        this.userId = userId;

        //padId 为空或无法解析时取 0
        if (TextUtils.isEmpty(padId)) {
            this.padId = 0;
        }else{
            try {
                // For example "1024" gives 1024, while "abc" or a number beyond int range throws
                // NumberFormatException and lands on 0.
                this.padId = Integer.parseInt(padId);
            }catch (Exception ex){
                this.padId = 0;
            }
        }

        this.unionType = unionType;

        //这里的创建时间，为系统当前时间，在dao使用的时候，最好按照创建时间进行升序传递
        this.createTime = System.currentTimeMillis();
    }


    /**
     * 返回文件总大小
     */
    public long getTotalSize() {
        // Reads the length from disk through FileAccessI on every call and ignores the totalSize
        // field and its setter. An IOException is logged and yields 0. getUpFile must return a
        // file, so filepath or upFile has to be set.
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
        // upFile is not stored, so a database-loaded row starts with it null. It is rebuilt from
        // filepath once and then cached; with both null this returns null.
        if (upFile == null && filepath != null) {
            upFile = new File(filepath);
        }
        return upFile;
    }
    /**
     * 获取文件名称
     */
    public String getFileName() {
        // Prefers the in-memory name and falls back to the stored filename, which is all a
        // database-loaded row has.
        return fileName == null ? filename : fileName;
    }

    /**
     * 获取文件是否自安装，仅 apk 文件有效
     */
    public int getAutoInstall() {
        // A plain substring test on the path: "/sdcard/app.apk" returns the stored flag, while
        // "/sdcard/a.zip" returns 0.
        if (getUpFile().getPath().contains(".apk")) {
            return autoInstall;
        }
        return 0;
    }

    public String getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(String errorResponse) {
        this.errorResponse = errorResponse;
    }

    public String getUpFileIcon() {
        // Returns the stored fileIcon rather than upFileIcon, so setUpFileIcon does not change
        // this result.
        return fileIcon;
    }

    public long getCreateTime() {
        // Epoch milliseconds from System.currentTimeMillis at construction, unless Room or
        // setCreateTime replaces it.
        return createTime;
    }

    public String getCreateTimeStr() {
        // Not derived from createTime here; it stays null until setCreateTimeStr is called.
        return createTimeStr;
    }

    public String getUploadId() {
        return uploadId;
    }

    public boolean isCheckState() {
        return checkState;
    }

    public void setAutoInstall(int autoInstall) {
        this.autoInstall = autoInstall;
    }

    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public String getFileTrack() {
        return fileTrack;
    }

    public long getUserId() {
        return userId;
    }


    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileTrack(String fileTrack) {
        this.fileTrack = fileTrack;
    }

    public void setUpFile(File upFile) {
        this.upFile = upFile;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTotalSize(long totalSize) {
        // Only stores the value; getTotalSize reads the file instead, and only toString prints
        // this field.
        this.totalSize = totalSize;
    }

    public void setUpFileIcon(String upFileIcon) {
        this.upFileIcon = upFileIcon;
    }

    public void setGrossSize(long grossSize) {
        this.grossSize = grossSize;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getId() {
        // Stays 0 on a new entity; with autoGenerate, Room treats 0 as unset and generates the key
        // on insert.
        return id;
    }

    public int getUpLoadFileState() {
        // Defaults to 7 on every new entity, including ones Room creates before filling columns.
        return upLoadFileState;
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

    public long getFinishedSize() {
        return finishedSize;
    }

    public String getPadCode() {
        return padCode;
    }

    public String getPadName() {
        return padName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpLoadFileState(int upLoadFileState) {
        this.upLoadFileState = upLoadFileState;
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

    public void setFinishedSize(long finishedSize) {
        this.finishedSize = finishedSize;
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }

    public void setPadName(String padName) {
        this.padName = padName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPadId() {
        return padId;
    }

    public void setPadId(int padId) {
        this.padId = padId;
    }

    public int getUnionType() {
        return unionType;
    }

    public void setUnionType(int unionType) {
        this.unionType = unionType;
    }

    @Override
    public String toString() {
        // Mixes in-memory and stored fields, so on a database-loaded row the ignored ones print as
        // null, 0 or false.
        return "UploadingFileEntity{" +
                "upFile=" + upFile +
                ", fileName='" + fileName + '\'' +
                ", errorResponse='" + errorResponse + '\'' +
                ", upFileIcon='" + upFileIcon + '\'' +
                ", totalSize=" + totalSize +
                ", grossSize=" + grossSize +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", uploadId='" + uploadId + '\'' +
                ", checkState=" + checkState +
                ", _id=" + id +
                ", upLoadFileState=" + upLoadFileState +
                ", filepath='" + filepath + '\'' +
                ", filename='" + filename + '\'' +
                ", fileIcon='" + fileIcon + '\'' +
                ", finishedSize=" + finishedSize +
                ", padCode='" + padCode + '\'' +
                ", padName='" + padName + '\'' +
                ", autoInstall=" + autoInstall +
                ", packageName='" + packageName + '\'' +
                ", md5='" + md5 + '\'' +
                ", fileTrack='" + fileTrack + '\'' +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", userId=" + userId +
                ", createTime=" + createTime +
                ", padId=" + padId +
                '}';
    }
}
