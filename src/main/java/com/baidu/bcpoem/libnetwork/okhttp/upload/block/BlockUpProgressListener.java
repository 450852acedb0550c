/*
 * Turns byte-level write progress for one block's request body into a running total for the whole
 * file and stores it on the shared BlockUploadInfo. When a block reports done, the total is
 * committed to the file's alreadyLength and later updates are ignored until validProgressCallback
 * re-arms the listener. Delivery to the user callback goes through a reused
 * MainBlockUpProgressRunnable posted to the main looper, so onStart and onProgress run on the UI
 * thread.
 */
package com.baidu.bcpoem.libnetwork.okhttp.upload.block;

import android.os.Handler;
import android.os.Looper;

import com.baidu.bcpoem.libnetwork.okhttp.upload.RequestBodyProgressListener;
import com.baidu.bcpoem.libnetwork.okhttp.upload.UploadFile;
import com.baidu.bcpoem.libnetwork.util.NLog;

public class BlockUpProgressListener implements RequestBodyProgressListener {

  private BlockUploadInfo blockUploadInfo;
  private Handler handler;
  private MainBlockUpProgressRunnable progressRunnable;
  /**
   * Cleared when a block reports done, so late or repeated reports for a finished block cannot
   * move the total again.
   */
  private boolean isProgressValid = true;
  /**
   * Zero marks the first report of a block; it then holds that first bytesWritten and is reset to
   * zero on done.
   */
  private long bytesThisUpload = 0L;

  public BlockUpProgressListener(BlockUploadInfo blockUploadInfo) {
    this.progressRunnable = new MainBlockUpProgressRunnable();
    this.blockUploadInfo = blockUploadInfo;
    handler = new Handler(Looper.getMainLooper());
  }
  @Override
  public void update(UploadFile uploadFile, long bytesWritten, long contentLength, boolean done) {
    NLog.e("update:",">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n"+bytesWritten+", this="+this.toString());
    if(!isProgressValid){
      return;
    }

    // On a block's first report the live total is reset to the committed offset before this
    // block's bytes are added.
    if(bytesThisUpload == 0){
      blockUploadInfo.setRealTimeUploadedBytes(blockUploadInfo.getFile().getAlreadyLength());
      bytesThisUpload = bytesWritten;
    }
    if (blockUploadInfo == null) {
      return;
    }
    long realTimeUploaded = 0;
    if (blockUploadInfo.isEnableBase64()) {
      // The base64 body is larger than the raw block, so bytes written are scaled back to raw
      // bytes: block 1000, contentLength 1336, bytesWritten 668 gives 500.
      long convertedSize = (long)(1f * blockUploadInfo.getCurrentBlockSize() * bytesWritten / contentLength);
      NLog.e("Block Update","\nbytesWritten:"+bytesWritten+"\n"
                          +", contentLength:"+contentLength+"\n"
                          +", currentBlockSize:"+blockUploadInfo.getCurrentBlockSize()+"\n"
                          +", convertedSize:"+convertedSize);

      // On done the exact block size is added rather than the scaled value, so float truncation
      // cannot leave the offset a few bytes short.
      realTimeUploaded = blockUploadInfo.getFile().getAlreadyLength() + (done ? blockUploadInfo.getCurrentBlockSize() : convertedSize);
    } else {
      // Without base64 the body bytes are the raw file bytes, so they are added directly to the
      // committed offset.
      realTimeUploaded = blockUploadInfo.getFile().getAlreadyLength() + bytesWritten;
    }

    blockUploadInfo.setRealTimeUploadedBytes(realTimeUploaded);
    if (done) {
      isProgressValid = false;
      NLog.e("BlockUpProgressListener", "done: realTimeUploaded=" + realTimeUploaded);
      bytesThisUpload = 0;
      // Committing here makes the next block start from this offset.
      blockUploadInfo.getFile().setAlreadyLength(realTimeUploaded);
    }

    if (blockUploadInfo.getUploadCallback() == null) {
      return;
    }

    // A single runnable is reused; setInfo refreshes its target and byte count before each post.
    if (!progressRunnable.isRunning()) {
      progressRunnable.setInfo(blockUploadInfo, bytesWritten);
      handler.post(progressRunnable);
    }
  }

  /**
   * Must be called before the next block is sent, otherwise every update after a done is dropped.
   */
  public void validProgressCallback(){
    isProgressValid = true;
  }
}
