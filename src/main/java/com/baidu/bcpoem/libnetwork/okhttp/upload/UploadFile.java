/*
 * Holds one file for upload: its local path, optional MD5 and SHA strings, a total length and the
 * count of bytes already sent. It is a plain mutable holder with no checks; the block upload code
 * reads alreadyLength as the committed offset and moves it forward when a block finishes.
 */
package com.baidu.bcpoem.libnetwork.okhttp.upload;

public class UploadFile {
  //文件本地路径
  private String filePath;
  //文件MD5
  private String md5;
  //文件SHA
  private String SHA;

  /**
   * No constructor sets this, so it stays 0 until setTotalLength is called.
   */
  private long totalLength;
  //已经上传长度
  private long alreadyLength;

  public UploadFile() {
  }

  public UploadFile(String filePath) {
    this.filePath = filePath;
  }

  public UploadFile(String filePath, String md5) {
    this.filePath = filePath;
    this.md5 = md5;
  }

  public UploadFile(String filePath, String md5, String SHA) {
    this.filePath = filePath;
    this.md5 = md5;
    this.SHA = SHA;
  }

  public long getAlreadyLength() {
    return alreadyLength;
  }

  public String getFilePath() {
    return filePath;
  }

  public String getMd5() {
    return md5;
  }

  public String getSHA() {
    return SHA;
  }

  public long getTotalLength() {
    return totalLength;
  }

  public void setAlreadyLength(long alreadyLength) {
    this.alreadyLength = alreadyLength;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public void setMd5(String md5) {
    this.md5 = md5;
  }

  public void setSHA(String SHA) {
    this.SHA = SHA;
  }

  public void setTotalLength(long totalLength) {
    this.totalLength = totalLength;
  }
}
