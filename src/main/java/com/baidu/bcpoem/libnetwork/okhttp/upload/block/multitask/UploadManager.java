/*
 * Runs block uploads through a process-wide queue with a concurrency limit. `enqueue` returns a
 * cold `Observable`; on subscription, on an io thread, a task is offered to a bounded queue.
 * `scheduleNext` moves one task at a time into the running list while fewer than
 * `sConcurrentCount` are running, and starts its executor. Executors call `notifyUploadFinish` to
 * free their slot and pull the next task. Disposing a subscription stops a running task or removes
 * a waiting one. Emitted executors are mapped to their `BlockUploadInfo` and delivered on the main
 * thread.
 */
package com.baidu.bcpoem.libnetwork.okhttp.upload.block.multitask;

import com.baidu.bcpoem.libnetwork.okhttp.download.multitask.DownloadManager;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadInfo;
import com.baidu.bcpoem.libnetwork.util.NLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UploadManager {
    private static final String TAG = "UploadManager";
    private static int sConcurrentCount = 3;
    private static int sMaxTaskCount = 128;
    private static volatile UploadManager sInstance = null;

    /**
     * Queue capacity is fixed when the instance is built, so a new `sMaxTaskCount` takes effect
     * only through the new instance created by `configUploadManager`.
     */
    private BlockingQueue<UploadTask> taskQueue = new LinkedBlockingQueue<>(sMaxTaskCount);
    /**
     * The argument is only an initial capacity; the running limit is enforced in `scheduleNext`.
     */
    private List<UploadTask> runningTasks = new ArrayList<>(sConcurrentCount);

    /**
     * 进行 并行数量和最大的任务数量的配置
     * @param concurrentCount 可并行的线程数量
     * @param maxTaskCount 最大任务数
     */
    public static void configUploadManager(int concurrentCount, int maxTaskCount) {
        // `sConcurrentCount` is read by `scheduleNext` at each call, so it applies immediately.
        // `sMaxTaskCount` only affects instances built afterwards.
        sConcurrentCount = concurrentCount;
        sMaxTaskCount = maxTaskCount;

        if (sInstance != null) {
            sInstance.stopAll();
        }
        // 类锁
        synchronized (DownloadManager.class) {
            // 双锁的机制 确保 在配置的时候 其他入口都阻止
            if (sInstance != null) {
                sInstance.stopAll();
            }
            // A new instance is always created here, even when one already existed.
            sInstance = new UploadManager();
        }
    }

    private UploadManager() {
    }

    /**
     * 单例模式获取实例
     * @return
     */
    public static UploadManager getInstance() {
        // Double-checked locking on the volatile field creates the instance only once unless
        // `configUploadManager` replaces it.
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new UploadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 停止执行器对应的任务
     * @param executor
     */
    private synchronized void onStopUpload(UploadExecutor executor) {
        UploadTask runningTask = findRunningTaskByExecutor(executor);
        if (runningTask != null) { // 正在执行
            runningTask.getExecutor().stopUpload();
            // 从执行队列里面删除
            runningTasks.remove(runningTask);
            return;
        }
        UploadTask pendingTask = findPendingTaskByExecutor(executor);
        if (pendingTask != null) { // pending 状态，进行任务删除
            taskQueue.remove(pendingTask);
            return;
        }
    }

    /**
     * 获取等待任务根据执行器
     * @param executor
     * @return
     */
    private UploadTask findPendingTaskByExecutor(UploadExecutor executor) {
        for (UploadTask task : taskQueue) {
            // `UploadExecutor` does not override `equals` in its shown code, so this matches by
            // identity.
            if (task.getExecutor().equals(executor))
                return task;
        }
        return null;
    }

    private UploadTask findRunningTaskByExecutor(UploadExecutor executor) {
        for (UploadTask task : runningTasks) {
            if (task.getExecutor().equals(executor))
                return task;
        }
        return null;
    }


    /**
     * 加入等待的队列
     * @param executor
     * @param emitter
     */
    private void onSubscribe(UploadExecutor executor,
                             ObservableEmitter<UploadExecutor> emitter) {
        try {
            UploadTask task = new UploadTask(executor, emitter);
            // 放入到 队列中去
            if (taskQueue.offer(task))
                scheduleNext(); // do next
            else {
                // With a full queue, 128 waiting tasks by default, the subscriber gets this error
                // at once and the task is dropped.
                emitter.onError(new IllegalStateException("running task too many!"));
            }
        } catch (Exception e) {
            // Exceptions here, including any thrown while starting the first block, are only
            // printed; the subscriber gets no terminal event.
            e.printStackTrace();
        }
    }

    /**
     * 转移任务，从等待执行任务到正在执行任务列表的转移
     */
    private synchronized void scheduleNext() {
        // Each call starts at most one task. Calls come from each enqueue and each finish
        // notification.
        if (runningTasks.size() >= sConcurrentCount) {
            return;
        }
        if (taskQueue.size() == 0)
            return;
        UploadTask task = taskQueue.poll();
        if (task != null) {
            runningTasks.add(task);
            // The first block request is built on the calling thread: an io thread when called
            // from enqueue, and the finishing executor's thread when called from
            // `notifyUploadFinish`.
            task.getExecutor().execute(task.getEmitter());
        }
    }

    /**
     * 待执行的上传任务
     * @param executor
     * @return
     */
    public synchronized Observable<BlockUploadInfo> enqueue(final UploadExecutor executor) {
        // Nothing is queued until subscription; each subscription queues the same executor again
        // as a new task.
        return Observable.create(new ObservableOnSubscribe<UploadExecutor>() {
            @Override
            public void subscribe(ObservableEmitter<UploadExecutor> emitter) throws Exception {
                // 任务真实执行
                onSubscribe(executor, emitter);
            }
        }).map(new Function<UploadExecutor, BlockUploadInfo>() {
            @Override
            public BlockUploadInfo apply(UploadExecutor uploadExecutor) throws Exception {
                return uploadExecutor.getUploadInfo();
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).doOnDispose(new Action() { // 取消订阅时
                    @Override
                    public void run() throws Exception {
                        // 正在执行则停止并移除，否则从等待任务中移除
                         onStopUpload(executor);
                        NLog.e(TAG, "\n onDispose: " + executor.getUploadInfo().getFile().getFilePath());
                    }
                });
    }

    /**
     * 通知上传完成，是任务的移除
     * @param executor
     */
    public synchronized void notifyUploadFinish(UploadExecutor executor) {
        try {
            String threadName = Thread.currentThread().getName();
            NLog.e(TAG, "notifyDownloadFinish: " + threadName);
            // An executor already removed, for example by `onStopUpload`, is not found.
            // `scheduleNext` still runs, so the call only fills free slots.
            UploadTask runningTask = findRunningTaskByExecutor(executor);
            if (runningTask != null) {
                runningTasks.remove(runningTask);
            }
            // 及时的进行任务的移除，然后开始下一个上传
            scheduleNext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止全部的上传
     */
    public synchronized void stopAll() {
        // The queue is cleared first so no waiting task can be started while running ones are
        // stopped. Waiting subscribers receive no terminal event.
        taskQueue.clear();

        for (UploadTask uploadTask : runningTasks) {
            // Each running executor is disposed and reports status 2 if it had a live request or
            // pending block.
            uploadTask.getExecutor().stopUpload();
        }
        runningTasks.clear();
    }
}
