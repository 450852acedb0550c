/*
 * Uploads one file block by block. `execute` stores the result emitter and sends the first block
 * request. Each server response goes to the callback's `onHandleNextBlock`, whose return code
 * decides whether to send another block, resend after dropping the last block, or finish.
 * Finishing means emitting to the emitter and telling `UploadManager` to free the slot. Block
 * status 0 is reported before each request, 1 after a handled response or failure, and 2 when a
 * live request or pending block is stopped. Requests run on the io scheduler, results are observed
 * on the main thread, and later blocks start through a `Handler` message.
 */
package com.baidu.bcpoem.libnetwork.okhttp.upload.block.multitask;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUpProgressListener;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadCallback;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadInfo;
import com.baidu.bcpoem.libnetwork.request.BlockPostFileRequest;
import com.baidu.bcpoem.libnetwork.retrofit.service.ServiceProvider;
import com.baidu.bcpoem.libnetwork.util.NLog;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.util.Map;

import okhttp3.RequestBody;

public class UploadExecutor {
    private static final String TAG ="UploadExecutor" ;
    /**
     * The only message code the handler acts on; `stopUpload` checks and removes pending messages
     * with this code.
     */
    private static final int MSG_NEXT_BLOCK = 0x1001;
    /**
     * Set only by `execute`, and the error and result paths call it unchecked, so `doBlockRequest`
     * must not run before `execute`.
     */
    private ObservableEmitter<UploadExecutor> resultEmitter;  // 结果发射器
    private BlockPostFileRequest request; // 分块请求
    /**
     * Holds the subscription of the latest block request only; each new block overwrites it, and
     * `stopUpload` disposes it.
     */
    private Disposable currentDisposable; //用于分块请求的取消
    private BlockUploadInfo uploadInfo; // 上传信息

    @SuppressLint("HandlerLeak")
    public class ExecuteHandler extends Handler {
        /**
         * A soft reference lets the executor be collected while a message is still queued;
         * `handleMessage` then drops the message.
         */
        private SoftReference<UploadExecutor> softExecutor;

        public ExecuteHandler(UploadExecutor executor) {
            softExecutor = new SoftReference<>(executor);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UploadExecutor executor = softExecutor.get();
            if (executor == null) return;
            if (msg.what == MSG_NEXT_BLOCK) {
                executor.doBlockRequest();
            }
        }
    }
    /**
     * The handler is built during field initialisation with no looper argument, so it binds to the
     * looper of the thread constructing the executor. A thread without a `Looper` fails here.
     */
    private ExecuteHandler executeHandler = new ExecuteHandler(this);

    public UploadExecutor(BlockPostFileRequest request) {
        this.request = request;
        // Read once from the request; callbacks and the progress listener are looked up on this
        // object every time they are needed.
        uploadInfo = request.getUploadInfo();
    }

    /**
     * 执行上传分块的请求操作
     */
    private void doBlockRequest(){
        BlockUploadCallback uploadCallback = uploadInfo.getUploadCallback();
        if(uploadCallback != null){
            // Status 0 is sent before the parts are built, so a failed block read is reported as 0
            // followed by 1 from `endBlockUpload`.
            uploadCallback.onUploadBlockStatus(uploadInfo, 0);
        }
        Map<String, RequestBody> parts;
        try {
            // Building the parts reads the current block and can throw. The catch handles that
            // like a failed request, except that progress is not validated.
            parts = request.buildParts();
        } catch (Exception e) {
            // 读块失败：与请求失败一样通知结果、释放任务并结束块上传
            getResultEmitter(UploadExecutor.this).onError(e);
            // Order matters: the subscriber gets the error first, then the slot is freed so the
            // next queued task can start, then status 1 is reported.
            UploadManager.getInstance().notifyUploadFinish(UploadExecutor.this);
            endBlockUpload(UploadExecutor.this);
            return;
        }
        // 当前的块上传请求进行操作
        currentDisposable = ServiceProvider.instance().uploadService(request.getBaseUrl())
                .postFile(request.getUrl(),parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        NLog.e(TAG,"accept");
                        // If upload info is missing, the response is dropped silently: nothing is
                        // emitted and the slot is not freed.
                        if(getUploadInfoFrom(UploadExecutor.this) == null) return;
                        // Without a callback, `handleBlockSuccess` emits an error and frees the
                        // slot. Progress is not validated and status 1 is not sent.
                        if(getUploadInfoFrom(UploadExecutor.this).getUploadCallback() == null){
                            handleBlockResult(UploadExecutor.this,s); // 通知结果并释放任务
                            return;
                        }
                        validateProgress(UploadExecutor.this); // 验证进度
                        handleBlockResult(UploadExecutor.this,s); // 接收的分块请求数据操作
                        // `handleBlockResult` may already have posted the next block as a handler
                        // message. When that handler runs on the main looper, this status 1 is
                        // therefore reported before the next block's status 0.
                        endBlockUpload(UploadExecutor.this); // 结束上传操作
                    }
                }, new Consumer<Throwable>(){
                    // There is no retry: one failed block ends the whole upload with `onError` and
                    // releases its slot in the manager.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 异常情况的话，校验进度
                        validateProgress(UploadExecutor.this);
                        // 通知结果
                        getResultEmitter(UploadExecutor.this).onError(throwable);
                        // 通知下个排队任务的执行
                        UploadManager.getInstance().notifyUploadFinish(UploadExecutor.this);
                        // 结束块上传
                        endBlockUpload(UploadExecutor.this);
                    }
                });
    }


    private ObservableEmitter getResultEmitter(UploadExecutor uploadExecutor) {
        return uploadExecutor.resultEmitter;
    }

    /**
     * 获取上传执行器的信息
     * @param uploadExecutor
     * @return
     */
    private BlockUploadInfo getUploadInfoFrom(UploadExecutor uploadExecutor) {
        return uploadExecutor.uploadInfo;
    }

    /**
     * 结束上传
     * @param uploadExecutor
     */
    private void endBlockUpload(UploadExecutor uploadExecutor) {
        uploadExecutor.endBlockUploadStatus();
    }

    /**
     * 处理分块的上传结果，进入下一块的数据存储
     * @param uploadExecutor
     * @param response
     */
    private void handleBlockResult(UploadExecutor uploadExecutor, String response) {
        uploadExecutor.handleBlockSuccess(response);
    }

    /**
     * 验证进度
     * @param uploadExecutor
     */
    private void validateProgress(UploadExecutor uploadExecutor) {
        uploadExecutor.validProgressCallback();
    }
    /******************* 0-开始，1-完成 **************************/
    private void endBlockUploadStatus(){
        BlockUploadCallback uploadCallback = uploadInfo.getUploadCallback();
        if(uploadCallback != null){
            uploadCallback.onUploadBlockStatus(uploadInfo, 1);
        }
    }

    /**
     * 处理成功的一块响应数据
     */
    private void handleBlockSuccess(String it) {
        // A missing callback ends the upload with an error and frees the slot, but sends no status
        // 1 and schedules no more blocks.
        BlockUploadCallback uploadCallback = uploadInfo.getUploadCallback();
        if(uploadCallback == null){
            resultEmitter.onError(new Exception("Upload interrupted for null BlockUploadCallback"));
            UploadManager.getInstance().notifyUploadFinish(UploadExecutor.this);
            return;
        }
        // 回调通知子类进度 以及抽象 下个块数据的获取
        int nextAction = uploadCallback.onHandleNextBlock(it,request.getParamMap(),uploadInfo);
        // Codes 2 and default, and code 0 once the file is finished, emit the executor via
        // `onNext` without completing; code 3 completes without emitting. Codes 0 and 1 may send
        // another block instead.
        switch (nextAction){
            case 0:
                // Only exact equality counts as finished. For example, with 10 MB total and 10 MB
                // sent, the result is emitted; with 6 MB sent, the next block is scheduled.
                if (uploadInfo.getFile().getAlreadyLength() == uploadInfo.getFile().getTotalLength()) {
                    NLog.e(TAG, "file upload finished???");
                    resultEmitter.onNext(UploadExecutor.this);
                    UploadManager.getInstance().notifyUploadFinish(UploadExecutor.this);
                } else {
                    // 没有上传完成，继续下一块的上传
                    NLog.e(TAG, "continue next block...");
                    scheduleNextBlock();//安排下一次块上传
                }
                break;
            case 1:
                //移除最后一个块，重新请求
                request.dropLastBlock();
                scheduleNextBlock();
                break;
            case 2:
                NLog.e(TAG, "file upload stopped???");
                resultEmitter.onNext(UploadExecutor.this);
                UploadManager.getInstance().notifyUploadFinish(UploadExecutor.this);
                break;
            case 3:
                NLog.e(TAG, "file upload stopped???");
                resultEmitter.onComplete();
                UploadManager.getInstance().notifyUploadFinish(UploadExecutor.this);
                break;
            default:
                NLog.e(TAG, "file upload default???");
                resultEmitter.onNext(UploadExecutor.this);
                UploadManager.getInstance().notifyUploadFinish(UploadExecutor.this);
        }
    }

    /**
     * 安排下一个分块请求的操作
     */
    private void scheduleNextBlock() {
        if (executeHandler == null) return;
        // The next request is posted rather than called directly, so it starts on the handler's
        // looper after the current consumer returns, and `stopUpload` can still cancel it.
        executeHandler.sendEmptyMessage(MSG_NEXT_BLOCK);
    }

    /**
     * 进度校验
     */
    private void validProgressCallback() {
        // The progress listener is optional; without one, validation is skipped.
        BlockUpProgressListener progressListener = uploadInfo.getBlockUpProgressListener();
        if(progressListener != null){
            progressListener.validProgressCallback();
        }
    }

    /*********************************************************** public 暴露 */
    /**
     * 开始执行操作
     * @param emitter
     */
    public void execute(ObservableEmitter<UploadExecutor> emitter){
        this.resultEmitter = emitter;
        doBlockRequest();
    }

    public BlockUploadInfo getUploadInfo() {
        return uploadInfo;
    }
    /**
     * 停止上传
     */
    public void stopUpload(){
        // Only a live request or a pending next block can be stopped, and status 2 is reported
        // only then. Neither consumer runs after dispose, so this executor does not report status
        // 1 or call notifyUploadFinish.
        boolean nextBlockPending = executeHandler.hasMessages(MSG_NEXT_BLOCK);
        executeHandler.removeMessages(MSG_NEXT_BLOCK);
        if(nextBlockPending || (this.currentDisposable != null && !currentDisposable.isDisposed())){
            if(this.currentDisposable != null) currentDisposable.dispose();
            // 回调通知停止
            BlockUploadCallback uploadCallback = uploadInfo.getUploadCallback();
            if(uploadCallback != null){
                uploadCallback.onUploadBlockStatus(uploadInfo, 2);
            }
        }
    }
}
