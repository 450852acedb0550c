/*
 * Holds one app's details as a Room row in table "app_bean", keyed by an id the caller supplies.
 * The fields marked @Ignore (download count, comment score and count, images, developer, category
 * name) live only in memory, so an object read back from the table has them at their defaults.
 * Download progress and download state are stored columns, and the state is compared against the
 * integer codes returned by the static getters. Room builds objects through the public no-argument
 * constructor and the setters; the two argument constructors are marked @Ignore, so Room does not
 * consider them.
 */
package com.baidu.bcpoem.basic.data.db.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.baidu.bcpoem.basic.data.db.room.converter.StringListConverter;

import java.util.List;

@TypeConverters({StringListConverter.class})
@Entity(tableName = "app_bean")
public class ApkDetailEntity {

    @PrimaryKey
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    @Ignore
    private int countDownload;
    @ColumnInfo(name = "apkSize")
    private String apkSize;
    @ColumnInfo(name = "icon")
    private String icon;
    @Ignore
    private int commentScore;
    @Ignore
    private int countComment;
    @ColumnInfo(name = "downloadUrl")
    private String downloadUrl;
    @ColumnInfo(name = "apkVersion")
    private String apkVersion;
    @Ignore
    private List<String> images;
    @Ignore
    private String developer;
    @ColumnInfo(name = "updateTime")
    private Long updateTime;
    @ColumnInfo(name = "content")
    private String content;
    @ColumnInfo(name = "packageName")
    private String packageName;
    @ColumnInfo(name = "downloadState")
    private int downloadState;//下载状态
    @ColumnInfo(name = "downloadProgress")
    private int downloadProgress;
    @Ignore
    private String categoryName;//分类名称

    // The state codes are static methods rather than constants, and each returns a fixed value;
    // for example getPAUSE() is 200 and getFAILED() is 404.
    public static int getNONE(){
        return -1;
    }
    public static int getINSTALLED(){
        return 100;
    }
    public static int getPAUSE(){
        return 200;
    }
    public static int getDOWNLOADING(){
        return 300;
    }
    public static int getFINISHED(){
        return 400;
    }
    public static int getFAILED(){
        return 404;
    }
    public static int getINITIALIZE(){
        return 500;
    }

    @Override
    public String toString() {
        // Builds a space-separated debug line from the listing fields; downloadState,
        // downloadProgress and categoryName are not included.
        StringBuilder sb = new StringBuilder();
        sb.append(" id:").append(id).append(" name:").append(name).append(" countDownload:").append(countDownload)
                .append(" apkSize:").append(apkSize).append(" icon:").append(icon).append(" commentscore:").append(commentScore)
                .append(" countcomment:").append(countComment).append(" downloadurl:").append(downloadUrl).append(" apkversion:").append(apkVersion)
                .append(" images:").append(images).append(" developer:").append(developer).append(" updatetime:").append(updateTime).append(" content:")
                .append(content).append(" packageName").append(packageName);
        return sb.toString();
    }

    public ApkDetailEntity() {
    }

    // The full listing constructor: the Integer parameters are auto-unboxed into int fields, so
    // passing null for id, countDownload, commentScore or countComment throws a
    // NullPointerException.
    @Ignore
    public ApkDetailEntity(Integer id, String name, Integer countDownload, String apkSize, String icon, Integer commentScore, Integer countComment, String downloadUrl, String apkVersion,
                           List<String> images, String developer, Long updateTime, String content, String packageName,String categoryName) {
        this.id = id;
        this.name = name;
        this.countDownload = countDownload;
        this.apkSize = apkSize;
        this.icon = icon;
        this.commentScore = commentScore;
        this.countComment = countComment;
        this.downloadUrl = downloadUrl;
        this.apkVersion = apkVersion;
        this.images = images;
        this.developer = developer;
        this.updateTime = updateTime;
        this.content = content;
        this.packageName = packageName;
        // Sets progress to -1 rather than the int default of 0; the shorter constructor below
        // leaves it at 0.
        this.downloadProgress = -1;
        this.categoryName = categoryName;
    }

    // Sets only the persisted descriptive fields: the ignored fields keep their defaults (0 or
    // null), downloadState and downloadProgress both stay 0, and a null id still throws on
    // unboxing.
    @Ignore
    public ApkDetailEntity(Integer id, String name, String apkSize, String icon, String downloadUrl, String apkVersion, String packageName, Long updateTime) {
        this.id = id;
        this.name = name;
        this.apkSize = apkSize;
        this.icon = icon;
        this.downloadUrl = downloadUrl;
        this.apkVersion = apkVersion;
        this.packageName = packageName;
        this.updateTime = updateTime;
    }

    public String getApkSize() {
        return apkSize;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCommentScore() {
        return commentScore;
    }

    public String getContent() {
        return content;
    }

    public int getCountComment() {
        return countComment;
    }

    public int getCountDownload() {
        return countDownload;
    }

    public String getDeveloper() {
        return developer;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    // Returns the list reference itself, so changes the caller makes to it show up in this object.
    public List<String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommentScore(int commentScore) {
        this.commentScore = commentScore;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountComment(int countComment) {
        this.countComment = countComment;
    }

    public void setCountDownload(int countDownload) {
        this.countDownload = countDownload;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
