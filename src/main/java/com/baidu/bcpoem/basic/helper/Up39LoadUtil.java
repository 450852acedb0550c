/*
 * Uploads a local file to a pad through a server in two stages. starUpLoadFile first asks the
 * server how many files were uploaded and goes on only below 30. It then sends the file's MD5 and
 * SHA digests to try an instant upload, and falls back to a resumable upload in 500 KB blocks when
 * the server answers with resultCode -1. The task entity's state field (9 uploading, 8 stopped, 0
 * done) and its finished size are shared between the public stop and continue calls and the block
 * handler, and both are saved to the database as the upload moves on. Results reach the caller
 * only through the static ResponseListener.
 */
package com.baidu.bcpoem.basic.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.bean.ErrorBean;
import com.baidu.bcpoem.basic.bean.Md5AndSha1Bean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.DbFetcher;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.data.http.rxobserver.BaseJSONObserver;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.commonutil.EncoderHandler;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.bcpoem.libnetwork.NetworkManager;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadCallback;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadInfo;
import com.baidu.bcpoem.libnetwork.request.BlockPostFileRequest;
import com.baidu.packagesdk.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Description : 39上传
 */
public class Up39LoadUtil {

    /**
     * Set only by the Context constructor, so the database-writing paths need an instance built by
     * getInstance rather than by the no-argument constructor.
     */
    private DbFetcher mDbFetcher;
    /**
     * Holds the last status from onUploadBlockStatus and starts at -1, so a poll that runs before
     * any block has reported treats the upload as idle and resumes at once.
     */
    private final AtomicInteger mNextBlockComplete = new AtomicInteger(-1);
    /**
     * Non-null only while a poll is active, which lets checkBlockAndContinue run at most one poll
     * per instance.
     */
    private Disposable mDisposable = null;

    private Context mContext;

    /**
     * The task being uploaded; setStop, delete and the block handler all read and write its state
     * through this one reference.
     */
    private UploadingFileEntity mUpFileBean;
    private String mPadCode;
    private String mUpLoadUrlHead;
    /**
     * 500 * 1024 = 512000 bytes per block, also used to decide whether a block is the last one.
     */
    private static final int BLOCK_SIZE = 500 * 1024;
    /**
     * Static, so one listener serves every instance; each callback site checks it for null before
     * use.
     */
    static ResponseListener listener;
    /**
     * The server's upload count kept as returned, as a string, and parsed to an int only for the
     * limit check.
     */
    private String mUploadedCount;

    /**
     * Callbacks for one task; onProgress passes bytes done and total bytes.
     */
    public interface ResponseListener {
        void onSuccess(UploadingFileEntity upFileBean);

        void onProgress(UploadingFileEntity upFileBean, long progress, long total);

        void onFailure(String msg, UploadingFileEntity upFileBean);
    }

    /**
     * Replaces the listener for all instances, including uploads already running.
     */
    public static void setHandlerListener(ResponseListener l) {
        listener = l;
    }

    /**
     * Waits for the current block to finish, then resumes upload of the given task by polling
     * every 500 ms on the main thread; a call made while a poll is already running does nothing.
     */
    public void checkBlockAndContinue(UploadingFileEntity upFileBean) {
        if (mDisposable == null) {
            // The first tick fires immediately; adding 500 changes only the logged count (tick 0
            // logs 500).
            mDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                    .map(aLong -> aLong + 500)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                                Rlog.d("uploadLogic", "checkBlockAndContinue:count=" + aLong);
                                // 0：当前块仍在上传中
                                if (mNextBlockComplete.get() != 0) {
                                    Rlog.d("uploadLogic", "checkBlockAndContinue:count=" + aLong + " 完毕");
                                    // Resumes before disposing; stopCheckBlock clears the handle
                                    // so a later call can start a new poll.
                                    setContinue(upFileBean);
                                    stopCheckBlock();
                                }
                            },
                            throwable -> {
                                Rlog.d("uploadLogic", "checkBlockAndContinue:throwable=" + throwable.getMessage());
                                // A polling error still resumes the task instead of dropping it.
                                setContinue(upFileBean);
                                stopCheckBlock();
                            }
                    );
        }
    }

    private void stopCheckBlock() {
        Rlog.d("uploadLogic", "stopCheckBlock");
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
        // Cleared even when already disposed, so the null check in checkBlockAndContinue decides
        // whether a new poll starts.
        mDisposable = null;
    }

    /**
     * Each call builds a fresh instance, so fields such as the URL head are not shared between
     * callers; only the listener is.
     */
    public static Up39LoadUtil getInstance(Context context) {
        return new Up39LoadUtil(context);
    }

    public Up39LoadUtil() {
    }

    private Up39LoadUtil(Context context) {
        // Keeps the application context, which outlives the caller's context.
        mContext = context.getApplicationContext();
        mDbFetcher = DataManager.instance().dbFetcher();
    }

    /**
     * Reports whether any task in the list already points at the given file path. Entries with a
     * null item, file or path are skipped, and an empty list gives false.
     */
    public static boolean containsKey(String path, List<UploadingFileEntity> localCurrentBeans) {
        Rlog.d("add_upFile", "需要加入的文件路径：" + path);
        for (UploadingFileEntity localItem : localCurrentBeans) {
            if (localItem != null) {
                if (localItem.getUpFile() != null) {
                    if (localItem.getUpFile().getPath() != null) {
                        Rlog.d("add_upFile", localItem.getFileName() + ":文件路径：" + localItem.getUpFile().getPath());
                        if (localItem.getUpFile().getPath().equals(path)) {
                            Rlog.d("add_upFile", ": return true;：" + localItem.getUpFile().getName());
                            return true;
                        }
                    }
                }

            }
        }
        Rlog.d("add_upFile", ": return false;：");
        return false;

    }

    public void starUpLoadFile(String padCode, UploadingFileEntity upFileBeans, String url) {
        // For this literal url value, a toast is shown and the method returns before storing
        // anything or making any request.
        if ("无".equals(url)) {
            ToastHelper.show("获取服务器地址失败");
            return;
        }
        // These fields must be set before the count request, because every later callback reads
        // them.
        mPadCode = padCode;
        mUpLoadUrlHead = url;
        String loadUrl = mUpLoadUrlHead + "/upload/selectCount.html";
        mUpFileBean = upFileBeans;
        // 9：上传中
        mUpFileBean.setUpLoadFileState(9);
        Rlog.d("uploadLogic", mUpFileBean + "updateUpLoadingTask UPLOADING ");
        // Saves the uploading state before any network call, so the stored task reflects the
        // upload even if the request fails.
        mDbFetcher.updateUpLoadingTask(mContext, mUpFileBean);
        uploadScriptCount(loadUrl, mPadCode);
    }

    /**
     * First stage: fetches how many files the pad has uploaded and either starts the digest upload
     * or reports the monthly limit.
     */
    private void uploadScriptCount(String url, String padCode) {
        Rlog.d("uploadLogic", mUpFileBean.getFileName() + "检测已经上传脚本的个数");
        DataManager.instance().upload39ScriptCount(url, padCode).subscribe(new BaseJSONObserver("uploadScriptCount") {


            @Override
            public void onErrorCode(JSONObject json) {
                Rlog.d("uploadLogic", "检测数量失败");
                if (listener != null) {
                    listener.onFailure(json.getString("resultInfo"), mUpFileBean);
                }
            }

            @Override
            public void onFail(ErrorBean t) {
                Rlog.d("uploadLogic", "检测数量失败");
                if (listener != null) {
                    listener.onFailure(t.getErrorMsg(), mUpFileBean);
                }
            }

            @Override
            public void onSuccess(JSONObject json) {
                mUploadedCount = json.getString("resultInfo");
                // Example: "29" proceeds to the instant-upload attempt, while "30" or more reports
                // the limit message.
                if (Integer.parseInt(mUploadedCount) < 30) {
                    Rlog.d("uploadLogic", mUpFileBean.getFileName() + "开始秒传");
                    speedUpload();
                } else {
                    if (listener != null) {
                        listener.onFailure("每月最多上传30个文件", mUpFileBean);
                    }
                }
            }
        });
    }

    /**
     * Moves the digest work off the calling thread, holding the monitor of the path String while
     * the request is built and sent.
     */
    private void speedUpload() {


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
     * Hashes the whole file with MD5 and SHA and offers both digests to the server. Success means
     * the server accepted the file without a transfer, resultCode -1 starts the block upload, and
     * any other error code is reported as a failure.
     */
    private void requestSpeedUp() {

        String md5 = EncoderHandler.digestForFile(mUpFileBean.getUpFile(), "MD5");
        String sha1 = EncoderHandler.digestForFile(mUpFileBean.getUpFile(), "SHA");
        Md5AndSha1Bean bean = new Md5AndSha1Bean(md5, sha1);
        DataManager.instance().speed39Upload(mUpLoadUrlHead + "/upload/speedUpload.html", mPadCode, mUpFileBean.getFileName(), bean.getMD5(), bean.getSHA1(), mUpFileBean.getAutoInstall() + "", mUpFileBean.getPackageName()).subscribe(new BaseJSONObserver("speedUpload") {


            @Override
            public void onErrorCode(JSONObject json) {
                Rlog.d("uploadLogic", mUpFileBean.getFileName() + "  json:" + json.toString());
                try {
                    // A missing resultCode makes the Integer unboxing throw, and the catch below
                    // reports that exception's message.
                    if (json.getInteger("resultCode") == -1) {
                        Rlog.d("uploadLogic", mUpFileBean.getFileName() + "开始正常上传");
                        postFile();
                    } else {
                        Rlog.d("uploadLogic", "秒传失败");
                        if (listener != null) {
                            listener.onFailure(json.getString("resultInfo"), mUpFileBean);
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onFailure(e.getMessage(), mUpFileBean);
                    }
                    SystemPrintUtil.out(e.getMessage());
                }
            }

            @Override
            public void onFail(ErrorBean t) {
                if (listener != null) {
                    listener.onFailure(t.getErrorMsg(), mUpFileBean);
                }
            }

            @Override
            public void onSuccess(JSONObject json) {

                Rlog.d("uploadLogic", mUpFileBean.getFileName() + " 秒传成功 json:" + json.toString());
                // The uploading record is removed before the done record is written; uploadId is
                // copied only when the response contains it.
                mDbFetcher.deleteUpLoadingFile(mContext, mUpFileBean.getPadCode(), mUpFileBean.getFilepath());
                if (json.containsKey("uploadId")) {
                    String uploadId = json.getString("uploadId");
                    mUpFileBean.setUploadId(uploadId);
                }
                //增加一个 本地数据库 添加一条数据  存入历史表
                insertDoneTask();
                if (listener != null) {
                    // Reports full progress (total of total) before success, so a progress bar
                    // reaches its end.
                    listener.onProgress(mUpFileBean, mUpFileBean.getTotalSize(), mUpFileBean.getTotalSize());
                    listener.onSuccess(mUpFileBean);

                }
                ToastHelper.show(json.getString("resultInfo"));
            }
        });
    }


    /**
     * Starts the block upload only for an existing, non-empty file. Otherwise the task is reported
     * as a success, its record is deleted, and a file-empty toast is shown.
     */
    private void postFile() throws Exception {
        if (mUpFileBean.getUpFile().exists() && mUpFileBean.getUpFile().length() > 0) {
            okUpload();
        } else {
            if (listener != null) {
                listener.onSuccess(mUpFileBean);
            }
            mDbFetcher.deleteUpLoadingFile(mContext, mUpFileBean.getPadCode(), mUpFileBean.getFilepath());
            ToastHelper.show(mContext.getResources().getString(R.string.basic_file_is_null));
        }

    }

    /**
     * Returns false for a missing file or when constructing or checking the File throws, for
     * example on a null path.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private void okUpload() {
        BlockUploadInfo blockUploadInfo;
        // Resumes from the finished size saved by earlier blocks; a task in state 8 sends nothing
        // and gets no callback.
        long startPosition = mUpFileBean.getFinishedSize();
        // 8：已停止
        if (mUpFileBean.getUpLoadFileState() != 8) {
            String fileName = mUpFileBean.getFileName();
            int autoInstall = mUpFileBean.getAutoInstall();
            String packageName = mUpFileBean.getPackageName();
            Rlog.d("uploadLogic", fileName + "正常上传:okUpload");
            if (!fileIsExists(mUpFileBean.getFilepath())) {
                if (listener != null) {
                    listener.onFailure("该文件不存在，可删除任务重新上传", mUpFileBean);
                }
                return;
            }
            final String url = mUpLoadUrlHead + "/upload/resumeUpload.html";
            // Only this block's bytes, from startPosition, go in the fileData form field,
            // Base64-encoded.
            blockUploadInfo = new BlockUploadInfo.Builder().uploadUrl(url)
                    .inputName("fileData")
                    .file(mUpFileBean.getFilepath())
                    .startPosition(startPosition)//起点
                    .blockSize(BLOCK_SIZE)
                    .enableBase64()
                    .build();

            // Example: starting at 0 with a 1000000-byte file, 512000 < 1000000, so finish is "0";
            // with a 400000-byte file, finish is "1".
            final long nextEnd = startPosition + BLOCK_SIZE;
            boolean hasMultiBlocks = nextEnd < mUpFileBean.getUpFile().length();
            Rlog.d("uploadLogic", mUpFileBean.getFileName() + "  hasMultiBlocks = " + hasMultiBlocks);
            Rlog.d("uploadLogic", "md5 = " + mUpFileBean.getMd5() + "  fileTrack = " + mUpFileBean.getFileTrack());
            // Captured once; the status callback checks this value, not a fresh lookup.
            String userId = DataManager.instance().getUserId();
            BlockPostFileRequest.Builder builder = NetworkManager.getInstance().postFileBlock()
                    .url(url)
                    .uploadInfo(blockUploadInfo)
                    .baseUrl(AppBuildConfig.sjHost)
                    .param("sessionId", DataManager.instance().getSessionId())
                    .param("userId", DataManager.instance().getUserId())
                    .param("padCode", mPadCode)
                    .param("fileName", fileName)
                    .param("autoInstall", "" + autoInstall)
                    .param("packageName", packageName)
                    .param("start", String.valueOf(startPosition));

            // The finish flag set here covers the first request only; later requests get start and
            // finish through formData in handleBlockResult.
            builder.param("finish", hasMultiBlocks ? "0" : "1")
                    .param("md5", mUpFileBean.getMd5())
                    .param("fileTrack", mUpFileBean.getFileTrack())
                    .callback(new BlockUploadCallback() {

                        @SuppressWarnings("all")
                        @Override
                        public int onHandleNextBlock(String result, Map<String, String> formData, BlockUploadInfo next) {

                            // The server's reply to each block is parsed as JSON, and the
                            // handler's return code decides what the uploader does next.
                            JSONObject object = JSON.parseObject(result);
                            Rlog.d("upFile", "onHandleNextBlock");

                            return handleBlockResult(object, formData, next);
                        }

                        @Override
                        public void onProgress(BlockUploadInfo blockUploadInfo) {
                            //上传进度数据
                            Rlog.d("upFile", "onProgress：" + blockUploadInfo.getBlockSize());
                        }

                        @Override
                        public void onUploadBlockStatus(BlockUploadInfo blockUploadInfo, int blockUploadStatus) {
                            // If a block reports status 0 while no user id exists, the task is
                            // marked stopped, so the next block result returns 2.
                            if (blockUploadStatus == 0) {
                                if (TextUtils.isEmpty(userId)) {
                                    setStop();
                                }
                            }
                            Rlog.d("upFile", "onUploadBlockStatus:" + blockUploadStatus);
                            // Published for checkBlockAndContinue, which waits while this value is
                            // 0.
                            mNextBlockComplete.set(blockUploadStatus);
                        }
                    });

            // Emitted items are ignored. An error reports a network failure, and completion
            // reports success, deletes the uploading record and writes the history record.
            builder
                    .execute().subscribe(fileInfo -> {

                    }, throwable -> {
                        if (listener != null) {
                            Rlog.d("uploadLogic", mUpFileBean.getFileName() + "分段上传失败");
                            listener.onFailure("网络异常，上传失败", mUpFileBean);
                        }
                    }, () -> {
                        if (listener != null) {
                            Rlog.d("uploadLogic", mUpFileBean.getFileName() + "   正常上传成功");
                            listener.onSuccess(mUpFileBean);
                        }
                        //增加一个 本地数据库 添加一条数据  存入历史表
                        mDbFetcher.deleteUpLoadingFile(mContext, mUpFileBean.getPadCode(), mUpFileBean.getFilepath());
                        insertDoneTask();
                    });
        }


    }

    /**
     * Copies the current task into one done entity and stores it as a one-element list.
     */
    private void insertDoneTask() {
        List<UploadFileDoneEntity> beanList = new ArrayList<>();
        UploadFileDoneEntity bean = new UploadFileDoneEntity(mUpFileBean);
        beanList.add(bean);
        mDbFetcher.insertUpLoadDoneTask(mContext, beanList);
        Rlog.d("insertDoneTask", "entity---" + bean.toString());
        Rlog.d("insertDoneTask", "setHistoryCheck---" + mUpFileBean.toString());

    }

    /**
     * 返回值：0 继续上传下一块，2 停止，3 上传完成
     */
    private int handleBlockResult(JSONObject object, Map<String, String> formData, BlockUploadInfo next) {
        // Both lengths come from the uploader's next-block info, not from the task entity.
        long percent = next.getFile().getAlreadyLength();//已上传
        long max = next.getFile().getTotalLength();//总长度
        String resultCode = object.getString("resultCode");
        Rlog.d("uploadLogic", "handleBlockResult:" + resultCode + "--->  " + object.toJSONString());
        Rlog.d("uploadLogic", "mUpFileBean:" + mUpFileBean.toString());
        // The finished size advances only on codes 2 and 0, so a failing reply leaves the last
        // good offset for a later resume.
        if (TextUtils.equals(resultCode, "2") || TextUtils.equals(resultCode, "0")) {
            mUpFileBean.setFinishedSize(percent);
        }
        //若状态被修改为停止，则终止上传
        if (mUpFileBean.getUpLoadFileState() == 8) {
            // The stop check comes after the progress update, so the saved task resumes from the
            // newest offset.
            mDbFetcher.updateUpLoadingTask(mContext, mUpFileBean);
            Rlog.d("uploadLogic", "stop:");
            return 2;
        }

        switch (resultCode) {

            case "2":
                if (listener != null) {
                    listener.onProgress(mUpFileBean, percent, max);
                }
                Rlog.d("uploadLogic", "    listener.onProgress");
                // The next request starts where the uploaded length ends.
                formData.put("start", String.valueOf(next.getFile().getAlreadyLength()));
                // Example: with 1000000 total and 512000 sent, 488000 remain; 488000 <= 512000, so
                // the next block is marked final.
                long remainingLength = next.getFile().getTotalLength() - next.getFile().getAlreadyLength();
                if (remainingLength <= BLOCK_SIZE) {
                    Rlog.d("uploadLogic", mUpFileBean.getFileName() + "   下一块是否为最后一块：是");
                    formData.put("finish", String.valueOf(1));
                } else {
                    Rlog.d("uploadLogic", mUpFileBean.getFileName() + "   下一块是否为最后一块：否");
                    formData.put("finish", String.valueOf(0));
                }
                mDbFetcher.updateUpLoadingTask(mContext, mUpFileBean);
                return 0;
            case "0":
                Rlog.d("uploadLogic", mUpFileBean.getFileName() + "   一个文件上传完");
                String uploadId = object.getString("uploadId");
                mUpFileBean.setUploadId(uploadId);
                // State 0 marks the task done, and progress is reported as max of max.
                mUpFileBean.setUpLoadFileState(0);
                if (listener != null) {
                    listener.onProgress(mUpFileBean, max, max);
                }
                mDbFetcher.updateUpLoadingTask(mContext, mUpFileBean);
                return 3;
            default:
                // Any other code reports the server's resultInfo and saves the task before
                // stopping the upload.
                if (listener != null) {
                    listener.onFailure(object.getString("resultInfo"), mUpFileBean);
                }
                Rlog.d("uploadLogic", mUpFileBean.getFileName() + "分段上传失败");
                mDbFetcher.updateUpLoadingTask(mContext, mUpFileBean);
                return 2;
        }

    }

    /**
     * Only sets the flag, with no effect if no task was set. A running upload halts when the next
     * block result is handled, and okUpload skips a stopped task.
     */
    public void setStop() {
        if (mUpFileBean != null) {
            mUpFileBean.setUpLoadFileState(8);
        }
    }

    /**
     * Marks the given task as uploading and goes straight to postFile, skipping the count and
     * digest checks. It relies on the pad code and URL head set by an earlier starUpLoadFile on
     * this instance.
     */
    public void setContinue(UploadingFileEntity upFileBean) {
        mUpFileBean = upFileBean;
        mUpFileBean.setUpLoadFileState(9);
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

    /**
     * Sets the same stopped state as setStop and does not touch the database.
     */
    public void delete() {
        if (mUpFileBean != null) {
            mUpFileBean.setUpLoadFileState(8);
        }
    }
}
