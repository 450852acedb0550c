package com.baidu.bcpoem.libnetwork.okhttp.upload.block;

import java.util.Map;

import androidx.annotation.UiThread;

/**
 * 分块上传回调接口
 */
public abstract class BlockUploadCallback {

  /**
   * 文件块状态 开始
   */
  public static final int BLOCK_UPLOAD_STATUS_START = 0;
  /**
   * 文件块状态 结束
   */
  public static final int BLOCK_UPLOAD_STATUS_END = 1;
  /**
   * 文件块状态 暂停/停止
   */
  public static final int BLOCK_UPLOAD_STATUS_STOP = 2;

  /**
   * 处理下一分块动作， 下一分块
   */
  public static final int ACTION_NEXT = 0;
  /**
   * 处理下一分块动作， 重复本分块
   */
  public static final int ACTION_REPEAT = 1;
  /**
   * 处理下一分块动作， 暂停
   */
  public static final int ACTION_STOP = 2;
  /**
   * 处理下一分块动作， 成功
   */
  public static final int ACTION_SUCCESS = 3;

  /**
   * onStart is optional and runs on the main thread before the first onProgress.
   * onUploadBlockStatus receives BLOCK_UPLOAD_STATUS_* values, and onHandleNextBlock must return
   * one of the ACTION_* values.
   */
  @UiThread
  public void onStart(BlockUploadInfo blockUploadInfo) {
  }

  /**
   * 分块上传过程周期回调
   */
  @UiThread
  public abstract void onProgress(BlockUploadInfo blockUploadInfo);

  /**
   * 分块上传对应状态
   */
  public abstract void onUploadBlockStatus(BlockUploadInfo blockUploadInfo, int uploadBlockStatus);

  /**
   * 处理下一分块
   *
   * @param response 本分块请求响应
   * @param params   本分块上传成功的参数
   * @return 返回动作
   */
  public abstract int onHandleNextBlock(String response, Map<String, String> params, BlockUploadInfo blockUploadInfo);

}
