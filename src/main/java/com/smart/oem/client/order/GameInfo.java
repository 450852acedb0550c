/*
 * Holds one record of twenty fields, with a plain getter and setter for each. There is no
 * validation, no derived value and no default beyond Java's: String fields start as null and
 * numeric fields as zero. It implements Serializable without an explicit serialVersionUID, so the
 * JVM computes one from the class's shape. Adding, removing or retyping a field changes that ID,
 * and serialized copies made before the change can then no longer be read.
 */
package com.smart.oem.client.order;

import java.io.Serializable;

public class GameInfo implements Serializable {
  private String title;
  private String url;
  private long startTime;
  private long endTime;
  /**
   * A short holds only -32768 to 32767, so a caller casting a larger int wraps around: (short)
   * 40000 becomes 40000 - 65536 = -25536.
   */
  private short level;
  private int status;
  private String extra;
  private long timeout;
  private String packageName;
  private String description;
  private long updateTime;
  /**
   * Binary floating point cannot hold most decimal fractions exactly, so 0.1 + 0.2 is stored as
   * 0.30000000000000004. Sums and equality tests on prices inherit that error.
   */
  private double price;
  private long versionCode;
  private String versionName;
  private String iconUrl;
  private int sortOrder;
  private long fileSize;
  private long createTime;
  private long duration;
  /**
   * A float keeps only about 7 significant digits, fewer than the double used for price.
   */
  private float rate;

  public float getRate(){
    return rate;
  }

  public long getStartTime(){
    return startTime;
  }

  public long getEndTime(){
    return endTime;
  }

  public long getCreateTime(){
    return createTime;
  }

  public long getUpdateTime(){
    return updateTime;
  }

  public long getFileSize(){
    return fileSize;
  }

  public String getTitle(){
    return title;
  }

  public String getUrl(){
    return url;
  }

  public long getDuration(){
    return duration;
  }

  public String getIconUrl(){
    return iconUrl;
  }

  public String getPackageName(){
    return packageName;
  }

  public long getVersionCode(){
    return versionCode;
  }

  public String getVersionName(){
    return versionName;
  }

  public String getDescription(){
    return description;
  }

  public double getPrice(){
    return price;
  }

  public int getSortOrder(){
    return sortOrder;
  }

  public int getStatus(){
    return status;
  }

  public long getTimeout(){
    return timeout;
  }

  public short getLevel(){
    return level;
  }

  public String getExtra(){
    return extra;
  }

  public void setRate(float rate){
    this.rate=rate;
  }

  public void setStartTime(long startTime){
    this.startTime=startTime;
  }

  public void setEndTime(long endTime){
    this.endTime=endTime;
  }

  public void setCreateTime(long createTime){
    this.createTime=createTime;
  }

  public void setUpdateTime(long updateTime){
    this.updateTime=updateTime;
  }

  public void setFileSize(long fileSize){
    this.fileSize=fileSize;
  }

  public void setTitle(String title){
    this.title=title;
  }

  public void setUrl(String url){
    this.url=url;
  }

  public void setDuration(long duration){
    this.duration=duration;
  }

  public void setIconUrl(String iconUrl){
    this.iconUrl=iconUrl;
  }

  public void setPackageName(String packageName){
    this.packageName=packageName;
  }

  public void setVersionCode(long versionCode){
    this.versionCode=versionCode;
  }

  public void setVersionName(String versionName){
    this.versionName=versionName;
  }

  public void setDescription(String description){
    this.description=description;
  }

  public void setPrice(double price){
    this.price=price;
  }

  public void setSortOrder(int sortOrder){
    this.sortOrder=sortOrder;
  }

  public void setStatus(int status){
    this.status=status;
  }

  public void setTimeout(long timeout){
    this.timeout=timeout;
  }

  /**
   * Takes a short, so callers passing an int literal or variable must cast, with the wraparound
   * described on the field.
   */
  public void setLevel(short level){
    this.level=level;
  }

  public void setExtra(String extra){
    this.extra=extra;
  }
}
