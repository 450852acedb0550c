/*
 * Singleton that queues download requests and runs at most sConcurrentCount of them at once.
 * enqueue returns an Observable that does nothing until subscribed. On subscribe, a DownTask goes
 * into a bounded FIFO queue, and scheduleNext moves tasks into runningTasks and starts them. Each
 * success or failure calls notifyDownloadFinish, which saves or deletes the stored record, frees
 * the slot and schedules the next task. Disposing the Observable cancels a running task or drops a
 * pending one through stopDownload; the queue and running list are guarded by the synchronized
 * instance methods.
 */
package com.baidu.bcpoem.libnetwork.okhttp.download.multitask;

import android.text.TextUtils;

import com.baidu.bcpoem.libnetwork.NetworkManager;
import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;
import com.baidu.bcpoem.libnetwork.okhttp.download.db.dao.DownloadDao;
import com.baidu.bcpoem.libnetwork.okhttp.download.db.dao.DownloadDaoImpl;
import com.baidu.bcpoem.libnetwork.okhttp.download.filewriter.impl.RangeFileWriter;
import com.baidu.bcpoem.libnetwork.okhttp.download.util.FileChecker;
import com.baidu.bcpoem.libnetwork.retrofit.service.ServiceProvider;
import com.baidu.bcpoem.libnetwork.util.NLog;
import com.baidu.bcpoem.libnetwork.util.URLUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Description 多点下载及下载任务控制
 */

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    /**
     * Capacity of taskQueue; once 128 tasks are waiting, offer fails and the new subscriber
     * receives an error.
     */
    private static final int MAX_TASK_COUNT = 128;

    /**
     * Read by scheduleNext on every call, so a change takes effect at the next scheduling
     * decision; for runningTasks it is only the initial capacity.
     */
    private static int sConcurrentCount = 2;//并发下载最大允许值

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile DownloadManager sInstance;

    // FIFO queue
    private BlockingQueue<DownTask> taskQueue = new LinkedBlockingQueue<>(MAX_TASK_COUNT);

    /**
     * Tasks whose download has started and not yet finished or been stopped; its size is compared
     * with sConcurrentCount.
     */
    private List<DownTask> runningTasks = new ArrayList<>(sConcurrentCount);

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Does not reschedule by itself: running downloads continue, and extra slots are filled at the
     * next scheduleNext, which notifyNextDownload can trigger.
     */
    public static void setsConcurrentCount(int sConcurrentCount) {
        DownloadManager.sConcurrentCount = sConcurrentCount;
    }

    /**
     * Static helpers that let the anonymous classes and lambdas below reach the private instance
     * methods.
     */
    public static void dispatchSubscribe(DownloadManager manager, DownloadInfo downloadInfo, ObservableEmitter<DownloadInfo> emitter) {
        manager.onSubscribe(downloadInfo, emitter);
    }
    public static void dispatchStopDownload(DownloadManager manager, DownloadInfo downloadInfo) {
        manager.stopDownload(downloadInfo);
    }
    public static void dispatchDownloadFinish(DownloadManager manager, DownloadInfo downloadInfo) {
        manager.notifyDownloadFinish(downloadInfo);
    }
    /**
     * Looks among running tasks first, then pending ones, and returns null if neither matches;
     * matching uses DownloadInfo.equals.
     */
    private synchronized DownTask checkIfTaskExist(DownloadInfo downloadInfo){
        DownTask task = findRunningTaskByInfo(downloadInfo);
        if(task!=null){
           return task;
        }else{
           return findPendingTaskByInfo(downloadInfo);
        }
    }
    /**
     * 下载任务入队列并执行网络请求
     * @param downloadInfo
     */
    public synchronized Observable<DownloadInfo> enqueue(final  DownloadInfo downloadInfo) {
        // Nothing is queued until subscription, and each subscription builds a new DownTask, so
        // subscribing twice queues the same info twice.
        Observable<DownloadInfo> observable = Observable.create(new ObservableOnSubscribe<DownloadInfo>() {

            @Override
            public void subscribe(final ObservableEmitter<DownloadInfo> emitter) throws Exception {
                dispatchSubscribe(DownloadManager.this, downloadInfo, emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Disposal removes the task whether it is running or still pending, then
                        // tells the listener through onDispose.
                        dispatchStopDownload(DownloadManager.this, downloadInfo);
                        NLog.e(TAG, "\n onDispose: " + downloadInfo.getFileUrl());
                        if(downloadInfo.getProgressListener()!=null) {
                            downloadInfo.getProgressListener().onDispose(downloadInfo);
                        }
                    }
                });
        return observable;
    }
    /**
     * 下载 并返回下载任务的disposable，已备任务控制
     * @param downloadInfo
     */
    private Disposable download(final DownloadInfo downloadInfo,final ObservableEmitter<DownloadInfo> emitter) {
        // Called from scheduleNext with the manager lock held; an exception thrown here is caught
        // there, which removes the task from runningTasks and sends the error to the emitter.
        String url = downloadInfo.getFileUrl();
        String fileName = downloadInfo.getFileLocalPath();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            throw  new IllegalArgumentException("url and fileLocalPath must not be null");
        }
        //更新下载信息，
        DownloadDao downloadDao = DownloadDaoImpl.getInstance(NetworkManager.getInstance().getContext());
        // The DAO query runs before the completeness check and before alreadyLength is read for
        // the Range header.
        downloadDao.query(downloadInfo);

         // The file is already complete, so no request is made: the throwaway Observable has no
         // subscribeOn and runs synchronously on this thread. notifyDownloadFinish re-enters the
         // reentrant monitor and removes the task before download even returns.
         if(FileChecker.checkIfLocalFileSuccess(downloadInfo)){
            //如果文件存在且完整，可以直接通知下载完成，并返回成功完成的downloadInfo
             return ((Observable)Observable.create((ObservableOnSubscribe<Void>) emitter1 -> {
                 emitter.onNext(downloadInfo);
                 dispatchDownloadFinish(DownloadManager.getInstance(), downloadInfo);
             })).subscribe();
         }else{
             // Resumes from the stored offset: with alreadyLength 1048576 the header is
             // "bytes=1048576-", which asks for every byte from there to the end; with 0 it asks
             // for the whole file.
             String range = "bytes=" + downloadInfo.getAlreadyLength() + "-";
             return ServiceProvider.instance().downloadService(downloadInfo)
                     .download(range, URLUtil.getUrlWithoutBase(url))
                     .subscribeOn(Schedulers.io())
                     .observeOn(Schedulers.io())
                     //将文件范围写入本地文件
                     .map(new RangeFileWriter(downloadInfo))
                     .subscribe(new Consumer<DownloadInfo>() {
                                    @Override
                                    public void accept(DownloadInfo downloadInfo1) throws Exception {
                                        emitter.onNext(downloadInfo1);
                                        //能走到subscribe，说明 map()中已将需要的信息写入本地文件，任务已完成
                                        dispatchDownloadFinish(DownloadManager.getInstance(), downloadInfo1);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A failure is still treated as finished, so progress is
                                        // saved and the slot is freed for the next task.
                                        emitter.onError(throwable);
                                        dispatchDownloadFinish(DownloadManager.getInstance(), downloadInfo);
                                    }
                                }
                    );
         }
    }

    /**
     * Runs on an io thread from the subscribe of enqueue's Observable; exceptions here are only
     * printed and do not reach the subscriber.
     */
    private synchronized void onSubscribe(DownloadInfo downloadInfo, ObservableEmitter<DownloadInfo> emitter) {
        NLog.e(TAG, "onSubscribe: " + Thread.currentThread().getName());
        try{
            DownTask downTask = new DownTask(downloadInfo, emitter);
            //FIFO
            if (taskQueue.offer(downTask)) {
                //任务入队等待通知才是真正开始下载
                if(downloadInfo.getProgressListener()!=null) {
                    // onWaiting is called before scheduleNext, so even a task that starts
                    // immediately reports waiting first.
                    downloadInfo.getProgressListener().onWaiting(downloadInfo);
                }
                scheduleNext();
            } else {
                emitter.onError(new IllegalStateException("running task too many!"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * handle download task scheduling logic
     */
    private synchronized void scheduleNext() {
        // Each call polls at most one task; later ones start from notifyDownloadFinish or
        // notifyNextDownload.
        if (runningTasks.size() >= sConcurrentCount || taskQueue.size() == 0) {
            return;
        }
        NLog.e(TAG, "scheduleNext: " + Thread.currentThread().getName());
        DownTask downTask = taskQueue.poll();
        if (downTask != null) {
            ObservableEmitter<DownloadInfo> emitter = downTask.getEmitter();
            // Added before download runs so that the synchronous finish for an already complete
            // local file can find and remove it.
            runningTasks.add(downTask);
            try {
                downTask.setDisposable(download(downTask.getDownloadInfo(), emitter));
            } catch (Exception e) {
                runningTasks.remove(downTask);
                emitter.onError(e);
            }
        }
    }

    /**
     * Saves state on an io thread without blocking the caller; failures are only logged.
     */
    private void onDownloadStopped(DownloadInfo downloadInfo) {
        Observable.create(new ObservableOnSubscribe<DownloadInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadInfo> emitter) {
                try {
                    DownloadDao downloadDao = DownloadDaoImpl.getInstance(NetworkManager.getInstance().getContext());
                    long total = downloadInfo.getTotalLength();
                    // finished downloads are removed, unfinished ones are saved for resuming
                    if (total != 0 && total == downloadInfo.getAlreadyLength()) {
                        downloadDao.delete(downloadInfo);
                    } else {
                        downloadDao.updateOrInsert(downloadInfo);
                    }
                } catch (Exception e) {
                    NLog.e(TAG, "handle onDownloadStopped exception: " + e.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Reached from download's subscribers on io threads, or synchronously on the local-file path;
     * the slot is freed before scheduling so the next task can take it.
     */
    private synchronized void notifyDownloadFinish(DownloadInfo downloadInfo) {
        try {
            NLog.e(TAG, "notifyDownloadFinish: " + Thread.currentThread().getName());
            onDownloadStopped(downloadInfo);
            // Finds nothing if the task was already stopped or removed; scheduling still runs.
            DownTask downTask = findRunningTaskByInfo(downloadInfo);
            if (downTask != null) {
                runningTasks.remove(downTask);
            }
            scheduleNext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private synchronized void stopDownload(DownloadInfo downloadInfo) {
        // it's running
        DownTask downTask = findRunningTaskByInfo(downloadInfo);
        if (downTask != null) {
            // Disposing keeps the network chain from delivering results, so notifyDownloadFinish
            // is not reached for this task; state is saved here instead. No next task is started
            // here.
            downTask.getDisposable().dispose();
            // it's running but aborted, save its state
            onDownloadStopped(downloadInfo);
            runningTasks.remove(downTask);
        } else {
            // still waiting for running
            downTask = findPendingTaskByInfo(downloadInfo);
            if (downTask != null) {
                // A pending task has written nothing, so it is only removed and no state is saved.
                taskQueue.remove(downTask);
            }
        }
    }
    /**
     * 查找当前处于运行状态的任务
     * @param downloadInfo
     * @return
     */
    private DownTask findRunningTaskByInfo(DownloadInfo downloadInfo) {
        // Linear search by DownloadInfo.equals; callers hold the lock because runningTasks is a
        // plain ArrayList.
        for (DownTask task : runningTasks) {
            if (task.getDownloadInfo().equals(downloadInfo)) {
                return task;
            }
        }
        return null;
    }

    private DownTask findPendingTaskByInfo(DownloadInfo downloadInfo) {
        for (DownTask task : taskQueue) {
            if (task.getDownloadInfo().equals(downloadInfo)) {
                return task;
            }
        }
        return null;
    }

    /**
     * Public way to fill free slots, for example after the concurrency limit is raised.
     */
    public synchronized void notifyNextDownload() {
        try {
            scheduleNext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pending tasks are dropped without signalling their emitters, and running ones are disposed
     * without the state save that stopDownload performs.
     */
    public synchronized void stopAll() {
        // direct cleanup
        taskQueue.clear();
        for (DownTask it : runningTasks) {
            Disposable disposable = it.getDisposable();
            disposable.dispose();
        }
        runningTasks.clear();
    }
}
