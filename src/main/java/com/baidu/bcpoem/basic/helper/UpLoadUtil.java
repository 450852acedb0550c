/*
 * Uploads one local file per instance and then attaches it to the pad named by the upload record,
 * saving the record's progress in the local database. starUpLoadFile saves the record as state 9
 * and calls speedUpload, which hashes the file on a pool thread and asks checkSpeed whether the
 * server already has it. If the server returns a file track, the code goes straight to uploadPad;
 * otherwise okUpload sends slices, calling itself after each saved slice. The listener, context
 * and slice URL are static, so every instance shares them.
 */
package com.baidu.bcpoem.basic.helper;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.bean.NBlockPostFileRequest;
import com.baidu.bcpoem.basic.bean.TaskBeanDone;
import com.baidu.bcpoem.basic.bean.UploadFtpFileBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.DbFetcher;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.commonutil.EncoderHandler;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadInfo;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * 上传文件 主逻辑
 */
public class UpLoadUtil {
    private static final String TAG = "UpLoadUtil";
    /**
     * Slice length in bytes (512000). Each okUpload call sends this much, starting at the record's
     * saved finished size.
     */
    private static final int BLOCK_SIZE = 500 * 1024;
    private String mUpLoadUrlHead;
    /**
     * Set by the constructor, and static, so the most recently constructed instance decides the
     * URL that all instances use.
     */
    private static String mResumeUploadUrl;
    private static Context context;
    /**
     * Read by every request callback, so starUpLoadFile or setContinue must set it before any
     * other upload method runs.
     */
    private UploadingFileEntity mUpFileBean;
    private DbFetcher dbFetcher;

    /**
     * When the host address is "无", a toast is shown and the constructor returns before dbFetcher
     * is set. starUpLoadFile then reports a failure instead of uploading.
     */
    public UpLoadUtil(Context context, String upLoadPath) {
        this.mUpLoadUrlHead = AppBuildConfig.hostAddress;
        this.context = context.getApplicationContext();
        if ("无".equals(mUpLoadUrlHead)) {
            ToastHelper.show("获取服务器地址失败");
            return;
        }
        mResumeUploadUrl = mUpLoadUrlHead + "/client-api/user/file/slice-upload";
        dbFetcher = DataManager.instance().dbFetcher();
    }

    public static UpLoadUtil getInstance(Context context, String upLoadPath) {
        return new UpLoadUtil(context, upLoadPath);
    }

    /**
     * Each returned task is paired with the current record, and all are inserted in one call. A
     * null list inserts nothing; an empty list still makes the call with no rows.
     */
    private void insertDoneTask(List<TaskBeanDone> dataBeanArrayList) {
        if (dataBeanArrayList != null) {
            List<UploadFileDoneEntity> uploadFileBeanDoneList = new ArrayList<>();
            for (int i = 0; i < dataBeanArrayList.size(); i++) {
                UploadFileDoneEntity uploadFileBeanDone = new UploadFileDoneEntity(dataBeanArrayList.get(i), mUpFileBean);
                Rlog.d(TAG, "insertDoneTask---" + uploadFileBeanDone.toString());
                uploadFileBeanDoneList.add(uploadFileBeanDone);
            }
            dbFetcher.insertUpLoadDoneTask(context, uploadFileBeanDoneList);
        }
    }

    private void okUpload() {
        // Resuming from the saved finished size means a restarted upload continues after the last
        // confirmed slice rather than from zero.
        final long startPosition = mUpFileBean.getFinishedSize();
        // State 8 comes from setStop or delete and is checked before each slice. A slice already
        // in flight still completes; the chain then ends here without any listener callback.
        if (mUpFileBean.getUpLoadFileState() == 8) {
            return; //如果是停止状态几不在继续请求上传更多
        }
        BlockUploadInfo uploadInfo = new BlockUploadInfo.Builder()
                .uploadUrl(mResumeUploadUrl)
                .inputName("fileData")
                .file(mUpFileBean.getFilepath())
                .startPosition(startPosition)
                .blockSize(BLOCK_SIZE)
                .enableBase64()
                .build();
        Rlog.d(TAG, "okUpload---" + mUpFileBean);
        // A slice is flagged as the last when the next block would reach or pass the file end. For a
        // 1200000-byte file, slices start at 0, 512000 and 1024000, and only the third sends 1,
        // because 1536000 > 1200000.
        final boolean endOfFile = (startPosition + BLOCK_SIZE) >= mUpFileBean.getUpFile().length();
        NBlockPostFileRequest blockPostFileRequest = new NBlockPostFileRequest();
        blockPostFileRequest.setUploadInfo(uploadInfo);
        String fileData = blockPostFileRequest.getFileData();
        // Each slice is sent base64-encoded with the file's MD5 and the track from the previous
        // reply.
        DataManager.instance().sliceUpload(fileData, mUpFileBean.getMd5(), mUpFileBean.getFileTrack(), endOfFile ? 1 : 0, mUpFileBean.getFileName()).subscribe(new ObjectObserver<UploadFtpFileBean>("sliceUpload", UploadFtpFileBean.class) {
            @Override
            public void onSuccess(@Nullable UploadFtpFileBean response) {
                if (response != null) {
                    final String newFileTrack = response.getFileTrack();
                    if (TextUtils.isEmpty(newFileTrack)) {
                        if (listener != null) {
                            listener.onFailure("网络异常，上传失败", mUpFileBean);
                        }
                    } else {
                        // The track and finished size are saved before the next slice. On the last
                        // slice the saved size can pass the file length, e.g. 1536000 for a
                        // 1200000-byte file.
                        mUpFileBean.setFileTrack(newFileTrack);
                        mUpFileBean.setFinishedSize(startPosition + BLOCK_SIZE);
                        dbFetcher.updateUpLoadingTask(context, mUpFileBean);
                        // The next slice, progress reporting and uploadPad all run only when a
                        // listener is set; without one, the chain stops after this slice is saved.
                        if (listener != null) {
                            if (endOfFile) {
                                uploadPad();
                            } else {
                                // Reports the end of the slice just sent, e.g. 1024000 of 1200000
                                // after the second slice. The final slice reports no progress and
                                // goes to uploadPad instead.
                                listener.onProgress(mUpFileBean, startPosition + BLOCK_SIZE, mUpFileBean.getUpFile().length());
                                okUpload();
                            }
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure("网络异常，上传失败", mUpFileBean);
                    }
                }
            }

            @Override
            public void onErrorCode(String msg) {
                if (listener != null) {
                    listener.onFailure(msg, mUpFileBean);
                }

            }
        });
    }

    private void requestSpeedUp() {
        // Hashes the whole file on the pool thread before asking the server whether it already
        // holds the content.
        String md5 = EncoderHandler.digestForFile(mUpFileBean.getUpFile(), "MD5");
        DataManager.instance().checkSpeed(md5, mUpFileBean.getFileName()).subscribe(new ObjectObserver<UploadFtpFileBean>("speedUpload", UploadFtpFileBean.class) {
            @Override
            public void onSuccess(@Nullable UploadFtpFileBean response) {
                // A non-empty track means no slices are needed and the file is attached directly.
                if (response != null && !TextUtils.isEmpty(response.getFileTrack())) {
                    Rlog.d(TAG, "requestSpeedUp---" + response.getFileTrack());
                    mUpFileBean.setFileTrack(response.getFileTrack());
                    uploadPad();
                } else {
                    try {
                        okUpload();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailure(e.getMessage(), mUpFileBean);
                        }
                    }
                }
            }

            @Override
            public void onErrorCode(String msg) {

            }

            // Code -1 fails the upload. Any other code falls back to postFile, so a failed
            // instant-upload check still tries the normal slice upload.
            @Override
            public void onErrorCode(int code, String msg) {
                super.onErrorCode(code, msg);
                if (code == -1) {  //上传失败
                    Rlog.d("uploadLogic", "秒传失败");
                    if (listener != null) {
                        listener.onFailure(msg, mUpFileBean);
                    }
                } else {
                    Rlog.d("uploadLogic", mUpFileBean.getFileName() + "开始正常上传");
                    postFile();
                }
            }
        });
    }

    /**
     * Static, so setHandlerListener replaces the listener for every instance at once.
     */
    static ResponseListener listener;

    public static void setHandlerListener(ResponseListener listener) {
        UpLoadUtil.listener = listener;
    }

    private void uploadPad() {
        DataManager.instance().uploadPad(mUpFileBean.getPadCode(), mUpFileBean.getFileName(), mUpFileBean.getFileTrack(), mUpFileBean.getAutoInstall()).subscribe(new ListObserver<TaskBeanDone>("selectByConfigCodes", TaskBeanDone.class) {
            @Override
            public void onSuccess(List<TaskBeanDone> responseList) {
                // Done tasks are stored before success is reported. The uploading record is
                // deleted only when a listener is set.
                insertDoneTask(responseList);
                if (listener != null) {
                    listener.onSuccess(mUpFileBean);
                    dbFetcher.deleteUpLoadingFile(context, mUpFileBean.getPadCode(), mUpFileBean.getFilepath());
                }
            }

            @Override
            public void onErrorCode(String msg) {
                if (listener != null) {
                    listener.onFailure(msg, mUpFileBean);
                }
            }
        });
    }

    /**
     * Compares paths as exact strings and skips entries whose entity, file or path is null.
     * Returns true at the first match.
     */
    public static boolean containsKey(String upFilePath, List<UploadingFileEntity> dataList) {
        Rlog.d("add_upFile", "需要加入的文件路径：" + upFilePath);
        for (UploadingFileEntity uploadingFileEntity : dataList) {
            if (uploadingFileEntity != null && uploadingFileEntity.getUpFile() != null && uploadingFileEntity.getUpFile().getPath() != null) {
                Rlog.d("add_upFile", uploadingFileEntity.getFileName() + ":" + "文件路径：" + uploadingFileEntity.getUpFile().getPath());
                if (uploadingFileEntity.getUpFile().getPath().equals(upFilePath)) {
                    Rlog.d("add_upFile", ": return true;：" + uploadingFileEntity.getUpFile().getName());
                    return true;
                }
            }
        }
        Rlog.d("add_upFile", ": return false;：");
        return false;
    }

    /**
     * Sets the same stop state as setStop. The database row is not changed, and nothing happens
     * before a record is set.
     */
    public void delete() {
        if (mUpFileBean!=null) {
            mUpFileBean.setUpLoadFileState(8);
        }
    }

    /**
     * A missing or zero-length file is never sent. Instead the listener gets onSuccess, the record
     * is deleted and a toast is shown.
     */
    public void postFile() {
        if (mUpFileBean.getUpFile().exists() && mUpFileBean.getUpFile().length() > 0) {
            okUpload();
        } else {
            if (listener != null) {
                listener.onSuccess(mUpFileBean);
            }
            dbFetcher.deleteUpLoadingFile(context, mUpFileBean.getPadCode(), mUpFileBean.getFilepath());
            ToastHelper.show(context.getResources().getString(R.string.basic_file_is_null));
        }
    }

    /**
     * State 9 replaces any stop state, so okUpload sends slices again from the saved finished
     * size. Only exceptions thrown synchronously here reach the listener.
     */
    public void setContinue(UploadingFileEntity bean) {
        this.mUpFileBean = bean;
        bean.setUpLoadFileState(9);
        try {
            Rlog.d("uploadLogic", mUpFileBean.getFileName() + "   setContinue");
            postFile();
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(e.getMessage(), mUpFileBean);
            }
            SystemPrintUtil.out(e.getMessage());
        }
    }

    public void setStop() {
        if (mUpFileBean != null) {
            mUpFileBean.setUpLoadFileState(8);
        }
    }

    /**
     * The catch covers only errors raised while submitting the task to the pool, not errors raised
     * inside it.
     */
    public void speedUpload() {
        try {
            RFThreadPool.runInPool(() -> {
                synchronized (mUpFileBean.getUpFile().getPath()) {
                    requestSpeedUp();
                }
            });
        } catch (Exception e) {
            ToastHelper.show("解析文件异常");
            SystemPrintUtil.out(e.getMessage());
        }
    }

    /**
     * Saves the record as state 9 before the instant-upload check starts.
     */
    public void starUpLoadFile(UploadingFileEntity uploadingFileEntity) {
        this.mUpLoadUrlHead = AppBuildConfig.hostAddress;
        mUpFileBean = uploadingFileEntity;
        if (dbFetcher == null) {
            if (listener != null) {
                listener.onFailure("获取服务器地址失败", mUpFileBean);
            }
            return;
        }
        mUpFileBean.setUpLoadFileState(9);
        dbFetcher.updateUpLoadingTask(context, mUpFileBean);
        Rlog.d(TAG, "starUpLoadFile---" + mUpFileBean);
        speedUpload();
    }


    public interface ResponseListener {
        void onFailure(String error, UploadingFileEntity upFile);

        void onSuccess(UploadingFileEntity upFile);

        void onProgress(UploadingFileEntity upFile, long currentSize, long totalSize);

    }
}
