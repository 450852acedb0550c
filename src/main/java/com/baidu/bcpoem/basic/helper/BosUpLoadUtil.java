/*
 * Uploads a local file to Baidu Object Storage through append-object requests in 500 KB blocks,
 * resuming from the offset the server has recorded. starUpLoadFile marks the task as waiting and
 * asks the server for an instant upload by MD5. If the server already has the file, the flow goes
 * straight to bosUploadPad; otherwise getBosConfig fetches temporary credentials and bosUpload
 * sends the blocks on a pool thread. Progress is written to the database after each block so a
 * later run can resume, and bosUploadPad tells the server the upload is complete. State is shared
 * through mUpFileBean, bosConfig and bosClient, while context and listener are static and
 * therefore shared by every instance.
 */
package com.baidu.bcpoem.basic.helper;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.bean.BosConfigBean;
import com.baidu.bcpoem.basic.bean.CheckBosFileBean;
import com.baidu.bcpoem.basic.bean.TaskBeanDone;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.DbFetcher;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.internal.RestartableInputStream;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.AppendObjectRequest;
import com.baidubce.services.bos.model.AppendObjectResponse;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.util.BLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.annotation.Nullable;

public class BosUpLoadUtil {

    private static final String TAG = "BosUpLoadUtil";
    /**
     * Bytes requested from the block reader for each append call: 500 × 1024 = 512,000.
     */
    private static final int BLOCK_SIZE = 500 * 1024;//块大小为  500K
    /**
     * The task being uploaded; every callback and the worker thread read and update this same
     * object, and starUpLoadFile or setContinue replace it.
     */
    private UploadingFileEntity mUpFileBean;
    /**
     * Temporary credentials, endpoint, bucket and object key from the server; a getBosConfig
     * callback sets it before bosUpload reads it.
     */
    private BosConfigBean bosConfig;
    /**
     * Built anew for each upload run inside the worker, then shut down and set to null in the
     * worker's finally block or by uploadFail.
     */
    private BosClient bosClient;
    private DbFetcher dbFetcher;
    /**
     * Holds true while no upload thread is running. It is set false when a worker is scheduled and
     * back to true in its finally block.
     */
    private AtomicBoolean uploadStop = new AtomicBoolean(true);
    /**
     * Static, so the application context stored by the latest constructor call is used by all
     * instances.
     */
    private static Context context;

    /**
     * Returns a new instance on every call; instances still share the static context and listener.
     */
    public static BosUpLoadUtil getInstance(Context context, String serverUrl) {
        return (new BosUpLoadUtil(context, serverUrl));
    }

    /**
     * Keeps the application context rather than the one passed in, so an Activity passed here is
     * not held by the static field.
     */
    public BosUpLoadUtil(Context context, String serverUrl) {
        BosUpLoadUtil.context = context.getApplicationContext();
        dbFetcher = DataManager.instance().dbFetcher();
    }

    public void starUpLoadFile(UploadingFileEntity bean) {
        mUpFileBean = bean;
        // State 9 marks the task as waiting; state 8 is the stop value checked by the upload loop.
        bean.setUpLoadFileState(9);
        dbFetcher.updateUpLoadingTask(context,mUpFileBean); //更新到数据库，等待上传
        Rlog.d(TAG,"starUpLoadFile---"+ mUpFileBean);
        requestBosSpeedUp();//请求秒传
    }

    /**
     * Asks the server whether a file with this MD5 is already stored. Error code -1 ends in
     * onFailure, and any other error code falls back to a normal upload through bosPostFile. A
     * success with a non-empty path reuses that path as the file track and goes straight to
     * notifying the server. A success without a path fetches credentials directly, bypassing the
     * file-existence check in bosPostFile.
     */
    private void requestBosSpeedUp() {
        DataManager.instance().checkBosUpload(mUpFileBean.getMd5())
                .subscribe(new ObjectObserver<CheckBosFileBean>("checkBosUpload", CheckBosFileBean.class) {

                    // Errors that carry only a message are not acted on here: no callback fires
                    // and no upload starts.
                    @Override
                    public void onErrorCode(String msg) {

                    }

                    @Override
                    public void onErrorCode(int errCode, String msg) {
                        if (errCode ==-1){
                            Rlog.d(TAG,"秒传失败");
                            if (listener !=null ){
                                listener.onFailure(msg,mUpFileBean);
                            }
                        }else {
                            Rlog.d(TAG, mUpFileBean.getFileName() + "开始正常上传");
                            bosPostFile();
                        }
                    }

                    @Override
                    public void onSuccess(CheckBosFileBean bean) {
                        if (bean != null && !TextUtils.isEmpty(bean.getBosFilePath())) {
                            Rlog.d(TAG, "requestSpeedUp---" + bean.getBosFilePath());
                            mUpFileBean.setFileTrack(bean.getBosFilePath());
                            bosUploadPad();
                            ToastHelper.show("秒传成功");
                        } else {
                            try {
                                getBosConfig();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }


    /**
     * Starts a normal upload only when the file exists and has at least one byte. A missing or
     * empty file is reported through onSuccess rather than onFailure, its uploading record is
     * removed, and a toast says the file is empty.
     */
    public void bosPostFile() {
        if (mUpFileBean.getUpFile().exists() && mUpFileBean.getUpFile().length() > 0) {
            getBosConfig();
        } else {
            if (listener != null) {
                listener.onSuccess(mUpFileBean);
            }
            dbFetcher.deleteUpLoadingFile(context, mUpFileBean.getPadCode(), mUpFileBean.getFilepath());
            ToastHelper.show(context.getResources().getString(R.string.basic_file_is_null));
        }
    }

    /**
     * Chooses which credential request to make. When some bytes are already recorded as uploaded
     * and a file track is saved, the resume request is keyed by that track so the same object can
     * be appended to. Otherwise a fresh config is requested by file name, and it supplies a new
     * object key. Both paths store the result in bosConfig and call bosUpload, or report failure
     * on error.
     */
    private void getBosConfig() {
        if (mUpFileBean.getFinishedSize() != 0 && !TextUtils.isEmpty(mUpFileBean.getFileTrack())) {
            DataManager.instance().getResumeBosConfig(mUpFileBean.getFileTrack())
                    .subscribe(new ObjectObserver<BosConfigBean>("getResumeBosConfig", BosConfigBean.class) {
                        @Override
                        public void onErrorCode(String msg) {
                            uploadFail();
                        }

                        @Override
                        public void onSuccess(@Nullable BosConfigBean bosConfigBean) {
                            bosConfig = bosConfigBean;
                            bosUpload();
                        }
                    });
        } else {
            DataManager.instance().getBosConfig(mUpFileBean.getFileName())
                    .subscribe(new ObjectObserver<BosConfigBean>("getBosConfig", BosConfigBean.class) {
                        @Override
                        public void onErrorCode(String msg) {
                            uploadFail();
                        }

                        @Override
                        public void onSuccess(@Nullable BosConfigBean bosConfigBean) {
                            bosConfig = bosConfigBean;
                            bosUpload();
                        }

                    });
        }
    }

    /**
     * Runs the block upload on a pool thread. The compareAndSet lets only one worker start: if
     * uploadStop is already false, another run is active and this call returns without any
     * callback.
     */
    private void bosUpload() {
        if (bosConfig == null) {
            Rlog.d(TAG, "bosConfig is null");
            uploadFail();
            return;
        }
        if (!uploadStop.compareAndSet(true, false)) {
            return;
        }
        RFThreadPool.runInPool(() -> {
            try {
                // Already false after the compareAndSet; setting it again keeps the flag false for
                // the whole run.
                uploadStop.set(false);
                if (AppBuildConfig.debug) {
                    BLog.enableLog();
                }
                //tips 初始化一个BosClient
                BosClientConfiguration config = new BosClientConfiguration();
                config.setCredentials(new DefaultBceSessionCredentials(bosConfig.getAccessKey(), bosConfig.getSecretAccessKey(), bosConfig.getSessionToken()));
                config.setEndpoint(bosConfig.getEndpoint());
                bosClient = new BosClient(config);

                long havePostSize = 0;
                String targetKeyORfiletrack;
                Rlog.d(TAG, "fileLength: " + mUpFileBean.getUpFile().length());
                // Resume case: the server's append offset for the existing object, not the locally
                // saved finished size, decides where to continue. If that lookup fails, the task
                // is reset to a fresh upload, saved, and credentials are requested again. The
                // return still runs the outer finally block, which frees the client and the
                // running flag.
                if (mUpFileBean.getFinishedSize() != 0 && !TextUtils.isEmpty(mUpFileBean.getFileTrack())) {
                    targetKeyORfiletrack = mUpFileBean.getFileTrack();//断点续传取 filetrack
                    try {
                        ObjectMetadata metadata = bosClient.getObjectMetadata(bosConfig.getBucketName(), targetKeyORfiletrack);
                        havePostSize = metadata.getAppendOffset();// 获取已传文件大小
                    } catch (BceServiceException e) {
                        Rlog.d(TAG, "getObjectMetadata ErrorCode: " + e.getErrorCode());
                        Rlog.d(TAG, "getObjectMetadata RequestId: " + e.getRequestId());
                        Rlog.d(TAG, "getObjectMetadata StatusCode: " + e.getStatusCode());
                        Rlog.d(TAG, "getObjectMetadata Message: " + e.getMessage());
                        Rlog.d(TAG, "getObjectMetadata ErrorType: " + e.getErrorType());
                        mUpFileBean.setFinishedSize(0);//重置为0
                        mUpFileBean.setFileTrack("");//重置为空
                        dbFetcher.updateUpLoadingTask(context,mUpFileBean);
                        getBosConfig();//重新获取bos配置
                        return;
                    }
                } else {
                    // New upload: the key from the config becomes the file track, and it reaches
                    // the database with the first per-block update.
                    targetKeyORfiletrack = bosConfig.getBosFilePath();// 初始文件名
                    mUpFileBean.setFileTrack(targetKeyORfiletrack);//保存 filetrack
                }
                if (listener != null) {//开始上传时拿到已上传的大小
                    listener.onProgress(mUpFileBean, havePostSize, mUpFileBean.getUpFile().length());
                }

                Rlog.d(TAG, "targetKey: " + targetKeyORfiletrack);
                boolean uploading;
                // If the resume offset already reaches the file length, the loop is skipped and
                // the upload counts as finished.
                if (havePostSize < mUpFileBean.getUpFile().length()) {
                    uploading = true;
                } else {
                    uploading = false;
                }

                BlockFileReaderUtil fileReaderUtil = new BlockFileReaderUtil(mUpFileBean.getFilepath());
                try {
                // Each pass reads one block starting at havePostSize and appends it. The loop
                // stops when the server's next offset reaches the file length, when delete or
                // setStop sets state 8, or when a response is null. State 8 is checked only
                // between blocks, so the block in flight completes. Example: for a 1,200,000-byte
                // file starting at 0, the first call creates the object without an offset. The
                // server then reports a next offset, say 512,000, which the second call passes as
                // its offset.
                while (uploading && mUpFileBean.getUpLoadFileState() != 8) {
                    byte[] readByte = fileReaderUtil.getBlock(havePostSize, BLOCK_SIZE);//读取块数据
                    Rlog.d(TAG, String.format("readByte = %d startPosition= %d", readByte.length, havePostSize));
                    AppendObjectResponse appendResponse = null;
                    //tips 已上传大小为0时直接追加新对象，否则从已上传位置继续追加
                    if (havePostSize == 0) {
                        appendResponse = bosClient.appendObject(bosConfig.getBucketName(), targetKeyORfiletrack, readByte);
                    } else {
                        AppendObjectRequest appendRequest = new AppendObjectRequest(bosConfig.getBucketName(), targetKeyORfiletrack, RestartableInputStream.wrap(readByte));
                        appendRequest.withOffset(havePostSize);
                        appendResponse = bosClient.appendObject(appendRequest);
                    }
                    if (appendResponse != null) {
                        Rlog.d(TAG, String.format("appendObjectResponse offset = %d md5 = %s eTag= %s ", appendResponse.getNextAppendOffset(), appendResponse.getContentMd5(), appendResponse.getETag()));
                        // The server's next append offset, not a local byte count, becomes the new
                        // position. It is saved after every block, so an interrupted run resumes
                        // from the last confirmed block.
                        havePostSize = appendResponse.getNextAppendOffset();
                        mUpFileBean.setFinishedSize(havePostSize);//断点续传。已上传字节
                        dbFetcher.updateUpLoadingTask(context,mUpFileBean); //更新到数据库
                        if (listener != null) {
                            listener.onProgress(mUpFileBean, havePostSize, mUpFileBean.getUpFile().length());
                        }
                        if (havePostSize < mUpFileBean.getUpFile().length()) {
                            uploading = true;
                        } else {
                            uploading = false;
                        }
                    } else {
                        Rlog.d(TAG, "appendObjectResponse == null");
                        uploadFail();
                        break;
                    }
                }
                } finally {
                    // Runs whether the loop ends normally or by an exception.
                    fileReaderUtil.closeBlockFile();
                }

                // Only a completed upload notifies the server. A stop through state 8 leaves
                // uploading true, so the task stays in the database with its finished size for a
                // later setContinue.
                if (!uploading) {//上传完成
                    bosUploadPad();
                }
            } catch (BceServiceException e) {
                Rlog.d(TAG, "Error ErrorCode: " + e.getErrorCode());
                Rlog.d(TAG, "Error RequestId: " + e.getRequestId());
                Rlog.d(TAG, "Error StatusCode: " + e.getStatusCode());
                Rlog.d(TAG, "Error Message: " + e.getMessage());
                Rlog.d(TAG, "Error ErrorType: " + e.getErrorType());
                uploadFail();
            } catch (BceClientException e) {
                Rlog.d(TAG, "BceClientException Error Message: " + e.getMessage());
                uploadFail();
            } catch (IOException e) {
                Rlog.d(TAG, "IOException Error Message: " + e.getMessage());
                uploadFail();
            } catch (Exception e) {
                SystemPrintUtil.out(e.getMessage());
                uploadFail();
            } finally {
                if (bosClient != null) {
                    bosClient.shutdown();
                    bosClient = null;
                }
                uploadStop.set(true);
            }
        });

    }

    /**
     * Linear search for an entry whose file path equals path exactly. Null entries, or entries
     * without a file or path, are skipped, and an empty list gives false.
     */
    public static boolean containsKey(String path, List<UploadingFileEntity> list) {
        Rlog.d(TAG,"需要加入的文件路径："+path);
        for(UploadingFileEntity bean:list){
            if (bean != null && bean.getUpFile() != null && bean.getUpFile().getPath() != null) {
                Rlog.d(TAG, bean.getFileName()+":文件路径：" + bean.getUpFile().getPath());
                if (bean.getUpFile().getPath().equals(path)) {
                    Rlog.d(TAG, ": return true;：" + bean.getUpFile().getName());
                    return true;
                }
            }
        }
        Rlog.d(TAG, ": return false;");
        return false;
    }

    /*通知服务器文件上传成功*/
    private void bosUploadPad() {
        // Sends the MD5, pad code, file name, file track and auto-install flag. On success the
        // returned tasks are stored as done, then the listener gets onSuccess and the uploading
        // record is deleted; the deletion happens only when a listener is set.
        DataManager.instance().bosUpload(mUpFileBean.getMd5(), mUpFileBean.getPadCode(), mUpFileBean.getFileName(), mUpFileBean.getFileTrack(), mUpFileBean.getAutoInstall())
                .subscribe(new ListObserver<TaskBeanDone>("bosUpload", TaskBeanDone.class) {
                    @Override
                    public void onErrorCode(String msg) {
                        if (null != listener) {
                            listener.onFailure(msg,mUpFileBean);
                        }
                    }

                    @Override
                    public void onSuccess(List<TaskBeanDone> taskBeanDoneList) {
                        insertDoneTask(taskBeanDoneList);
                        if (null != listener) {
                            listener.onSuccess(mUpFileBean);
                            dbFetcher.deleteUpLoadingFile(context, mUpFileBean.getPadCode(),mUpFileBean.getFilepath());
                        }
                    }
                });
    }

    //存储当前文件已完成的任务
    private void insertDoneTask(List<TaskBeanDone> taskBeanDoneList) {
        // A null list stores nothing. Each returned task is paired with the current file in one
        // entity, and all entities are inserted in one call.
        if (taskBeanDoneList != null) {
            List<UploadFileDoneEntity> mTasks = new ArrayList<>();
            for (int i = 0; i < taskBeanDoneList.size(); i++) {
                UploadFileDoneEntity bean = new UploadFileDoneEntity(taskBeanDoneList.get(i),mUpFileBean);
                Rlog.d(TAG, "insertDoneTask---" + bean.toString());
                mTasks.add(bean);
            }
            dbFetcher.insertUpLoadDoneTask(context,mTasks);
        }
    }

    /**
     * Only sets state 8 on the current task; the worker notices it before the next block, and no
     * record is removed here.
     */
    public void delete() {
        if (mUpFileBean != null) {
            mUpFileBean.setUpLoadFileState(8);//设置为删除
        }
    }

    /**
     * Same effect as delete: state 8 stops the upload loop between blocks.
     */
    public void setStop() {
        if (mUpFileBean != null) {
            mUpFileBean.setUpLoadFileState(8);//设置为删除
        }
    }

    /**
     * Replaces the current task and restarts it through bosPostFile only when no worker is
     * running. Otherwise the call just swaps mUpFileBean, which the running worker then reads.
     */
    public void setContinue(UploadingFileEntity bean) {
        mUpFileBean = bean;
        try {
            Rlog.d(TAG, mUpFileBean.getFileName() + "   setContinue");
            if (uploadStop.get()) {
                bosPostFile();
            }
        } catch (Exception e) {
            // Any exception raised while starting, such as one from a null task, is reported
            // through onFailure.
            if (listener != null) {
                listener.onFailure(e.getMessage(), mUpFileBean);
            }
            SystemPrintUtil.out(e.getMessage());
        }
    }

    //上传失败时释放BosClient并通知回调
    private void uploadFail() {
        // Shuts down and drops the client so the next run builds a new one, then reports a fixed
        // network-failure message.
        if (bosClient != null) {
            bosClient.shutdown();
            bosClient = null;
        }
        if (listener != null) {
            listener.onFailure("网络异常，上传失败",mUpFileBean);
        }
    }

    //上传回调接口
    public interface ResponseListener {
        /**
         * Called when the server confirms the upload, and also when the file is missing or empty.
         */
        void onSuccess(UploadingFileEntity bean);

        /**
         * progress is the number of bytes confirmed by the server and total is the local file
         * length; sent once at the start and after each block.
         */
        void onProgress(UploadingFileEntity bean, long progress, long total);

        /**
         * Receives a server or network message together with the task that failed.
         */
        void onFailure(String s,UploadingFileEntity bean);
    }

    /**
     * Static and shared by all instances. Every callback checks it for null, so uploads run
     * without it, but the completion path deletes the uploading record only when a listener is
     * set.
     */
    static BosUpLoadUtil.ResponseListener listener = null;

    public static void setHandlerListener(BosUpLoadUtil.ResponseListener listener) {
        BosUpLoadUtil.listener = listener;
    }

}
