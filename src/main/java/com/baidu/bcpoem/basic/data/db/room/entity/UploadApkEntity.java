package com.baidu.bcpoem.basic.data.db.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.File;
import java.io.Serializable;

/**
 * Apk本地文件Entity
 */

@Entity(tableName = "upload_apk")
public class UploadApkEntity implements Serializable {
    /**
     * 已安装
     */
    public static int getINSTALL() {
        // A static method instead of a constant; callers compare getIsInstall() against this
        // value.
        return 0;
    }

    /**
     * 未安装
     */
    public static int getUNINSTALL() {
        return 1;
    }

    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "ApkName")
    private String apkName;//apk名字
    @ColumnInfo(name = "ApkPackageName")
    private String apkPackageName;
    @ColumnInfo(name = "ApkPath")
    private String apkPath;//apk路径
    /**
     * Size kept as display text, separate from the numeric size column below; nothing here keeps
     * the two in step.
     */
    @ColumnInfo(name = "ApkSize")
    private String apkSize;	//apk大小
    @ColumnInfo(name = "iconDrawable")
    private String iconDrawable;
    @ColumnInfo(name = "size")
    private long size;
    /**
     * Only 0 and 1 have a documented meaning; any other int is stored unchanged.
     */
    @ColumnInfo(name = "isInstall")
    private int isInstall;	/*是否安装。0已安装；1未安装*/
    /**
     * In-memory only: set through setFile, and never derived from apkPath.
     */
    @Ignore
    private File file;
    @Ignore
    private boolean isChecked;

    public String getApkName() {
        return apkName;
    }

    public String getApkPackageName() {
        return apkPackageName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getApkSize() {
        return apkSize;
    }

    public File getFile() {
        return file;
    }

    public String getIconDrawable() {
        return iconDrawable;
    }

    public int getId() {
        return id;
    }

    public int getIsInstall() {
        return isInstall;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setApkPackageName(String apkPackageName) {
        this.apkPackageName = apkPackageName;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setIconDrawable(String iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsInstall(int isInstall) {
        this.isInstall = isInstall;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // Lists every field, including the ignored file and isChecked.
        return "UploadApkEntity{" +
                "id=" + id +
                ", apkName='" + apkName + '\'' +
                ", apkPackageName='" + apkPackageName + '\'' +
                ", apkPath='" + apkPath + '\'' +
                ", apkSize='" + apkSize + '\'' +
                ", iconDrawable='" + iconDrawable + '\'' +
                ", size=" + size +
                ", isInstall=" + isInstall +
                ", file=" + file +
                ", isChecked=" + isChecked +
                '}';
    }
}
