/*
 * Shows the current user's pending uploads and upload history in a two-group expandable list, both
 * loaded from the local database, and drives the upload queue. Once getUploadMode receives a mode,
 * it registers one set of listeners on the upload utilities and starts queued files through
 * UploadTaskManager. Their success, failure and progress callbacks are posted as messages to the
 * handler, which updates entity state, the database and the adapter, then starts the next queued
 * file. History statuses come from the presenter and are polled every 6 seconds while unchecked
 * history rows exist. An edit mode lets rows from both groups be selected and deleted after
 * confirmation.
 */
package com.baidu.bcpoem.core.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.dialog.config.MessageDialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogHelper;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogStyleUtils;
import com.baidu.bcpoem.base.uibase.dialog.template.MessageTemplate;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.QueryTaskBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.DbFetcher;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.BosUpLoadUtil;
import com.baidu.bcpoem.basic.helper.Up39LoadUtil;
import com.baidu.bcpoem.basic.helper.UpLoadUtil;
import com.baidu.bcpoem.core.device.adapter.UploadListAdapter;
import com.baidu.bcpoem.core.device.bean.UpFileHistoryBean;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.FileSizeUtil;
import com.baidu.bcpoem.libcommon.commonutil.FileUtils;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;


import tm.UploadTaskManager;

import z2.UploadingPresenter;

/**
 * 上传列表
 */
public class UploadingListActivity extends BaseMvpActivity {
    // 上传成功
    public static final int UPLOAD_SUCCESS = 4370;
    // 上传失败
    public static final int UPLOAD_FAILURE = 4371;
    // 开始上传
    public static final int START_UPLOAD = 4372;
    // 重新上传
    public static final int AGAIN_UPLOAD = 4373;
    // 更新进度条
    public static final int UPDATE_PROGRESS = 4374;
    // 上传历史刷新
    public static final int UP_HISTORY_REFRESH = 4384;

    @BindView(R.id.function)
    public TextView tvFunction;
    @BindView(R.id.expandable_list_view)
    public ExpandableListView mListView;
    /**
     * Created once in setAdapter and null before that, which is why the handler and callbacks
     * check it before use.
     */
    public UploadListAdapter adapter;
    /**
     * Assigned in onCreate; the handler uses it without a null check, so upload messages must not
     * arrive before onCreate has run.
     */
    public DbFetcher dbFetcher;
    /**
     * Read from shared preferences with a default of 0L, and read again on every queryTaskStatus
     * call.
     */
    public long userId;
    /**
     * Filled in onCreate with two titles: index 0 is the uploading group and index 1 the history
     * group, and both are expanded when the adapter is set.
     */
    public ArrayList groupNames = new ArrayList();
    /**
     * Replaced by fresh database reads in onCreate and startNextFile, so the adapter only sees a
     * new list once setUploadingFiles is called with it.
     */
    public List<UploadingFileEntity> uploadingFiles = new ArrayList<>();
    /**
     * Rebuilt by updateCheckedCount and read by the delete confirmation; it stays stale if the
     * counts are not refreshed after checks change.
     */
    public ArrayList<UploadingFileEntity> selectedUploadingFiles = new ArrayList<>();
    public List<UploadFileDoneEntity> doneFiles = new ArrayList<>();
    /**
     * History rows whose server status still needs checking; an empty result stops the polling in
     * queryTaskStatus.
     */
    public List<UploadFileDoneEntity> doneCheckFiles = new ArrayList<>();
    public ArrayList<UploadFileDoneEntity> selectedDoneFiles = new ArrayList<>();
    /**
     * Guard for the success path: it is false while a succeeded file is removed from the list, and
     * a success arriving in that window is reposted 500 ms later.
     */
    public boolean isProcessing = true;
    public boolean editMode = false;
    public int checkedUploadCount = 0;
    public int checkedHistoryCount = 0;
    /**
     * False between startHistoryRefresh and either presenter callback; while false the edit button
     * cannot enter edit mode.
     */
    public boolean historyLoaded = true;
    /**
     * Overwritten from the intent in onCreate, so it is null when the activity is opened through
     * the extra-less getStartIntent; it is passed to every startTask call.
     */
    public ArrayList padOemCodes = new ArrayList<>();
    public ArrayList pad39Codes = new ArrayList<>();
    /**
     * Rebuilt on each queryTaskStatus from the task ids of history rows whose unionType is 0.
     */
    public ArrayList taskIds = new ArrayList<>();
    /**
     * The reference never changes, only its contents; it is refilled with the de-duplicated pad
     * ids of unionType 1 files and sent with each history query.
     */
    public final ArrayList padIds = new ArrayList<>();
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.rl_bottom_bar)
    public RelativeLayout rlBottomBar;
    @BindView(R.id.tv_up_file_size)
    public TextView tvUpFileSize;

    /**
     * Built without an explicit Looper, so it runs on the thread that creates the activity; every
     * upload callback is funnelled here so the lists and the adapter are only changed from that
     * thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UP_HISTORY_REFRESH:
                    // Polling step: queryTaskStatus schedules the next UP_HISTORY_REFRESH itself,
                    // so the loop continues until it returns early.
                    queryTaskStatus();
                    Rlog.d("getUpHistoryData", "--1");
                    break;
                case UPLOAD_SUCCESS:
                    final UploadingFileEntity successFile = (UploadingFileEntity) msg.obj;
                    // Only one success is processed at a time; the same entity is re-sent after
                    // 500 ms when the guard is down.
                    if (isProcessing) {
                        List<UploadingFileEntity> files = uploadingFiles;
                        isProcessing = false;
                        UploadTaskManager.getInstance().removeTask(successFile);
                        try {
                            // Rows are matched by id, and the catch logs any exception from the
                            // loop while finally always lowers nothing and restores the guard, so
                            // later successes are not reposted forever.
                            for (UploadingFileEntity file : files) {
                                if (file.getId() == successFile.getId()) {
                                    files.remove(file);
                                }
                            }
                        } catch (Exception e) {
                            SystemPrintUtil.out(e.getMessage());
                        } finally {
                            isProcessing = true;
                        }

                        // In edit mode the removed row may have been checked, so the selection
                        // count is rebuilt.
                        if (editMode) {
                            updateCheckedCount(false);
                        }
                        if (adapter != null) {
                            adapter.setUploadingFiles(files);
                        }
                        // startNextFile reloads the pending list from the database and may start a
                        // queued file; queryTaskStatus then refreshes history so the finished
                        // file's server status is fetched.
                        startNextFile();
                        // 上传成功 刷新
                        Rlog.d("getUpHistoryData", "--4");
                        queryTaskStatus();
                    } else if (handler != null) {
                        Message msg1 = handler.obtainMessage();
                        msg1.what = UPLOAD_SUCCESS;
                        msg1.obj = successFile;
                        handler.sendMessageDelayed(msg1, 500);
                    }
                    break;
                // A failed file stays in the list with state 2 persisted, and the queue moves on
                // to the next file.
                case UPLOAD_FAILURE:
                    UploadingFileEntity failUploadFileEntity = (UploadingFileEntity) msg.obj;
                    Rlog.d("uploading", failUploadFileEntity.getFileName() + "上传失败");
                    ToastHelper.show(failUploadFileEntity.getErrorResponse());
                    UploadTaskManager.getInstance().removeTask(failUploadFileEntity);
                    failUploadFileEntity.setUpLoadFileState(2);
                    dbFetcher.updateUpLoadingTask(mContext, failUploadFileEntity);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    startNextFile();
                    break;
                case START_UPLOAD:
                    final UploadingFileEntity uploadFileEntity = (UploadingFileEntity) msg.obj;
                    // State 10 is set by startUpload before hashing; if the state changed while
                    // the MD5 was computed, the task is dropped from the manager instead of being
                    // started.
                    if (uploadFileEntity.getUpLoadFileState() == 10) {
                        dbFetcher.updateUpLoadingTask(mContext, uploadFileEntity);
                        UploadTaskManager.getInstance().startTask(uploadFileEntity, false, padOemCodes);
                    } else {
                        UploadTaskManager.getInstance().removeTask(uploadFileEntity);
                    }
                    break;
                case AGAIN_UPLOAD:
                    final UploadingFileEntity uploadFileEntity1 = (UploadingFileEntity) msg.obj;
                    // Same check as START_UPLOAD, but the task is started with the re-upload flag
                    // set.
                    if (uploadFileEntity1.getUpLoadFileState() == 10) {
                        dbFetcher.updateUpLoadingTask(mContext, uploadFileEntity1);// md5算完之后再更新DB
                        UploadTaskManager.getInstance().startTask(uploadFileEntity1, true, padOemCodes);
                    } else {
                        UploadTaskManager.getInstance().removeTask(uploadFileEntity1);
                    }
                    break;
                case UPDATE_PROGRESS:
                    Bundle bundle = msg.getData();
                    if (adapter != null) {
                        int index = bundle.getInt("index");
                        long finished = bundle.getLong("finished");
                        long total = bundle.getLong("total");
                        // The index was computed earlier against uploadingFiles, so the bounds
                        // check skips updates when the adapter list has since shrunk.
                        if (adapter.childRecyclerAdapter != null && index < adapter.uploadingFiles.size()) {
                            int state = adapter.uploadingFiles.get(index).getUpLoadFileState();
                            // Any state other than 8 is switched to 9; state 8 is left as is while
                            // sizes still update, e.g. finished 50 of total 200.
                            if (state != 8) {
                                adapter.uploadingFiles.get(index).setUpLoadFileState(9);
                            }
                            adapter.uploadingFiles.get(index).setFinishedSize(finished);
                            adapter.uploadingFiles.get(index).setGrossSize(total);
                            adapter.childRecyclerAdapter.notifyItemChanged(index);
                        }
                    }
                    break;
            }
            // Runs after every message; once the activity is destroyed all pending messages,
            // including the next history poll, are cleared so the polling loop stops.
            if (handler != null && isDestroyed()) {
                handler.removeCallbacksAndMessages(null);
            }
            return false;
        }
    });

    // 上传失败
    public final void onUploadFailure(String errorData, UploadingFileEntity uploadingFileEntity) {
        Rlog.d("uploadLogic", "上传失败:" + uploadingFileEntity.getFileName());
        uploadingFileEntity.setErrorResponse(errorData);
        if (handler != null) {
            Message msg1 = handler.obtainMessage();
            msg1.what = UPLOAD_FAILURE;
            msg1.obj = uploadingFileEntity;
            handler.sendMessage(msg1);
        }
    }

    // 上传成功
    public final void onUploadSuccess(UploadingFileEntity uploadingFileEntity) {
        Rlog.d("uploadLogic", "上传成功    :" + uploadingFileEntity.getFileName());
        if (handler != null) {
            Message msg1 = handler.obtainMessage();
            msg1.what = UPLOAD_SUCCESS;
            msg1.obj = uploadingFileEntity;
            handler.sendMessage(msg1);
        }
    }

    // 上传进度
    public final void onUploadProgress(UploadingFileEntity uploadingFileEntity, long finished, long total) {
        if (adapter == null) {
            Rlog.d("uploading", "mAdapter == null");
            return;
        }
        Rlog.d("uploadLogic", "onProgress:-->" + uploadingFileEntity.getUpLoadFileState());
        // Only the id is captured, because the matching row is searched for later inside the
        // posted runnable.
        int id = uploadingFileEntity.getId();
        if (handler == null) {
            return;
        }
        handler.post(() -> {
            for (int i = 0; i < uploadingFiles.size(); i++) {
                if (id == uploadingFiles.get(i).getId()) {
                    if (handler != null) {
                        Message msg = handler.obtainMessage();
                        msg.what = UPDATE_PROGRESS;
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", i);
                        bundle.putLong("finished", finished);
                        bundle.putLong("total", total);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Called through the adapter's historyRefresher; historyLoaded stays false until
     * getUpHistoryDataSuccess or getUpHistoryDataFail runs.
     */
    private void startHistoryRefresh() {
        historyLoaded = false;
        Rlog.d("getUpHistoryData", "--3");
        queryTaskStatus();
    }

    /**
     * Without extras, onCreate sets padOemCodes and pad39Codes to null, so no Up39LoadUtil
     * listener is registered.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, UploadingListActivity.class);
        return intent;
    }

    /**
     * The two code lists become padOemCodes, used when starting tasks, and pad39Codes, which
     * decides whether the Up39LoadUtil listener is set.
     */
    public static Intent getStartIntent(Context context, ArrayList<String> padOemCodes, ArrayList<String> pad39Codes) {
        Intent intent = new Intent(context, UploadingListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("padOemCodes", padOemCodes);
        bundle.putStringArrayList("pad39Codes", pad39Codes);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_activity_uploading_list;
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new UploadingPresenter();
    }

    /**
     * Runs on a pool thread from startUpload; the MD5 is stored on the entity, and the handler
     * message then decides on the main thread whether the upload still starts.
     */
    private void computeMd5AndUpload(UploadingFileEntity fileEntity, boolean againUpload) {

        String md5 = FileUtils.getFileMD5(fileEntity.getUpFile());
        fileEntity.setMd5(md5);
        Rlog.d("uploadLogic", fileEntity.getFileName() + "完成计算MD5 ");

        if (handler != null) {//算完更新状态
            Message msg1 = handler.obtainMessage();
            msg1.obj = fileEntity;
            msg1.what = againUpload ? AGAIN_UPLOAD : START_UPLOAD;
            handler.sendMessage(msg1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "传输列表");
        padOemCodes = getIntent().getStringArrayListExtra("padOemCodes");
        pad39Codes = getIntent().getStringArrayListExtra("pad39Codes");
        dbFetcher = DataManager.instance().dbFetcher();
        tvFunction.setVisibility(View.VISIBLE);
        tvFunction.setText("编辑");
        mListView.setDivider(null);
        mListView.setChildDivider(null);

        mListView.setGroupIndicator(null);
        groupNames.add("正在上传");
        groupNames.add("上传历史");

        if (mPresenter != null) {
            ((UploadingPresenter) mPresenter).requestUploadMode();
        }
        uploadingFiles.clear();
        // With no stored user the id is 0L, and the database reads use that value.
        userId = (long) CCSPUtil.get(mContext, "userId", 0L);
        uploadingFiles = dbFetcher.getAllUpFileTask(SingletonHolder.application, userId);
        doneFiles = dbFetcher.getAllUpDoneFileTask(SingletonHolder.application, userId);
        setAdapter();
        Rlog.d("getUpHistoryData", "--2");
        queryTaskStatus();
    }

    /**
     * Returns without scheduling when there is no presenter, no handler or no history row left to
     * check, which is the only way the 6-second poll ends apart from destruction. Example: three
     * unchecked rows with unionType 0, 0 and 1 send two task ids plus the current padIds.
     */
    public final void queryTaskStatus() {
        if (mPresenter == null) {
            return;
        }
        if (null == handler) {
            return;
        }
        userId = (long) CCSPUtil.get(mContext, "userId", 0L);
        doneCheckFiles = dbFetcher.getAllUpDoneCheckFileTask(SingletonHolder.application, userId);
        if (doneCheckFiles.isEmpty()) {
            return;
        }
        taskIds.clear();
        for (int i = 0; i < doneCheckFiles.size(); i++) {
            if (doneCheckFiles.get(i).getUnionType() == 0) {
                taskIds.add(doneCheckFiles.get(i).getTaskId());
            }
        }
        ((UploadingPresenter) mPresenter).queryUpHistory(taskIds, padIds);

        // Removing first keeps at most one pending refresh from this path even when several events
        // trigger a query close together.
        handler.removeMessages(UP_HISTORY_REFRESH);
        handler.sendEmptyMessageDelayed(UP_HISTORY_REFRESH, 6000);
    }

    // 接正常的服务端返回结构体
    public void getUpHistoryDataSuccess(List<QueryTaskBean> taskBeans, UpFileHistoryBean upFileHistoryBean) {
        historyLoaded = true;
        List<UploadFileDoneEntity> doneFiles1 = dbFetcher.getAllUpDoneFileTask(SingletonHolder.application, userId); // 从数据库取上传成功的数据
        for (UploadFileDoneEntity upFileHistoryEntity : doneFiles1) {
            Rlog.d("UploadingListActivity", "insertDoneTask---" + upFileHistoryEntity.toString());
            for (UploadFileDoneEntity historyCheckItem : doneFiles) {
                if (historyCheckItem.getTaskId() == upFileHistoryEntity.getTaskId()) {
                    upFileHistoryEntity.setChecked(historyCheckItem.isChecked());
                }

                if (upFileHistoryEntity.getUnionType() == 0) {
                    if (taskBeans != null) {
                        for (QueryTaskBean taskBean : taskBeans) {
                            if (taskBean.getTaskId() == upFileHistoryEntity.getTaskId()) {
                                upFileHistoryEntity.setStatus(taskBean.getStatus());
                                // ---更新数据库（doneFiles）的状态---
                                dbFetcher.updateUpLoadDoneTask(SingletonHolder.application, upFileHistoryEntity);
                            }
                        }
                    }
                } else {
                    if (upFileHistoryBean != null && upFileHistoryBean.getUploadList() != null) {
                        for (UpFileHistoryBean.UploadListBean uploadListBean : upFileHistoryBean.getUploadList()) {
                            if (upFileHistoryEntity.getUploadId().equals(uploadListBean.getUploadId() + "")) {
                                upFileHistoryEntity.setUploadStatusStr(uploadListBean.getUploadStatusStr());
                                dbFetcher.updateUpLoadDoneTask(SingletonHolder.application, upFileHistoryEntity);
                            }
                        }
                    }
                }
            }
        }
        // The list is refilled in place, so the same list object stays shared with the adapter.
        doneFiles.clear();
        doneFiles.addAll(doneFiles1);
        if (adapter != null) {
            adapter.historyFiles = doneFiles;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only re-enables entry to edit mode; the history shown is left unchanged.
     */
    public void getUpHistoryDataFail(String failMsg) {
        historyLoaded = true;
    }

    @OnClick({R.id.function, R.id.tv_delete})
    public void onViewClicked(View view) {
        // Ignores rapid repeated taps so the dialog or mode switch does not fire twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.function:
                if (editMode) {
                    rlBottomBar.setVisibility(View.GONE);
                    tvFunction.setText("编辑");
                    adapter.setEditMode(false);
                    editMode = false;
                } else {
                    // Edit mode can be entered only after the last history load finished, so
                    // checks are not applied to rows about to be replaced.
                    if (historyLoaded) {
                        rlBottomBar.setVisibility(View.VISIBLE);
                        editMode = true;
                        adapter.setEditMode(true);
                        tvFunction.setText("取消");
                        updateCheckedCount(false);
                    }

                }
                break;
            case R.id.tv_delete:
                // With nothing selected no dialog is shown.
                if (checkedUploadCount + checkedHistoryCount == 0) return;
                MessageDialogConfig deleteMessageDialogConfig = new MessageDialogConfig()
                        .setTitle("确认删除")
                        .setContent(String.format("确认删除您所选中的%s项任务", checkedUploadCount + checkedHistoryCount))
                        .setBtnText1("取消")
                        .setBtnText2("确认");
                MessageTemplate message = new MessageTemplate();
                new DialogHelper<>(DialogStyleUtils.getDefaultStyle2MessageDialog(this, deleteMessageDialogConfig), message).setListener1((dialog, v) -> {
                    dialog.dismiss();
                    dialog.dismiss();
                }).setListener2((dialog, v) -> {
                    // 确认删除
                    dialog.dismiss();
                    // Each selected row is removed from the database and from uploadingFiles, and
                    // its task is removed from the manager.
                    if (selectedUploadingFiles != null && selectedUploadingFiles.size() > 0) {
                        for (UploadingFileEntity uploadingFileEntity : selectedUploadingFiles) {
                            // Database rows are deleted by pad code and file path, and in-memory
                            // rows are matched by pad code and file path as well.
                            dbFetcher.deleteUpLoadingFile(UploadingListActivity.this, uploadingFileEntity.getPadCode(), uploadingFileEntity.getFilepath());
                            for (int i = 0; i < uploadingFiles.size(); i++) {
                                if (uploadingFileEntity.getFilepath().equals(uploadingFiles.get(i).getFilepath())
                                        && TextUtils.equals(uploadingFileEntity.getPadCode(), uploadingFiles.get(i).getPadCode())) {
                                    uploadingFiles.remove(i);
                                    // Stepping back keeps the index on the element that shifted
                                    // into the removed slot; e.g. removing index 2 of 5 checks the
                                    // new index 2 next.
                                    i--;
                                    UploadTaskManager.getInstance().removeTask(uploadingFileEntity);
                                }
                            }

                        }
                        if (adapter != null) {
                            adapter.setUploadingFiles(uploadingFiles);
                            // Freed slots let a queued file start when rows remain.
                            if (uploadingFiles.size() != 0) {
                                startNextFile();
                            }
                        }
                    }

                    if (selectedDoneFiles != null && selectedDoneFiles.size() > 0) {
                        // History rows are removed from memory by object equality and from the
                        // database through the same selection list.
                        doneFiles.removeAll(selectedDoneFiles);
                        adapter.historyFiles = doneFiles;
                        adapter.notifyDataSetChanged();
                        dbFetcher.deleteUpLoadDoneFile(UploadingListActivity.this, selectedDoneFiles);
                    }
                    checkedUploadCount = 0;
                    // The reset counts are pushed into the adapter before edit mode is switched
                    // off there.
                    if (adapter != null) {
                        adapter.checkedUploadCount = checkedUploadCount;
                        adapter.checkedHistoryCount = checkedHistoryCount;
                        adapter.notifyDataSetChanged();
                        adapter.setEditMode(false);
                    }
                    rlBottomBar.setVisibility(View.GONE);
                    tvFunction.setText("编辑");
                    editMode = false;
                    tvUpFileSize.setText("已选" + 0);
                    tvDelete.setBackgroundResource(R.color.basic_bg_gray);
                }).show(this);
                break;
        }
    }

    /**
     * The first call builds the adapter and wires its listeners; later calls only refresh it.
     */
    public void setAdapter() {
        if (adapter != null) {
            Rlog.d("uploading", "上传列表notifyDataSetChanged：" + uploadingFiles.size());
            adapter.notifyDataSetChanged();
        } else {
            adapter = new UploadListAdapter(uploadingFiles, doneFiles, groupNames, mContext);
            if (mListView != null) {
                mListView.setAdapter(adapter);
                mListView.expandGroup(0);
                mListView.expandGroup(1);
            }
            adapter.stateListener = new UploadListAdapter.UploadStateListener() {
                @Override
                public void onStatePause(UploadingFileEntity uploadFileEntity) {
                    Rlog.d("uploadLogic", "onStatePause onStatePause：");
                    startNextFile();
                }

                @Override
                public void onStateReUpload(UploadingFileEntity uploadFileEntity) {
                    // Before a re-upload the pad ids of unionType 1 files are recomputed so the
                    // next history query covers them.
                    HashSet<String> padIdSet = new HashSet<>();
                    for (int i = 0; i < uploadingFiles.size(); i++) {
                        if (uploadingFiles.get(i).getUnionType() == 1) {
                            padIdSet.add(uploadingFiles.get(i).getPadId() + "");
                        }
                    }
                    padIds.clear();
                    padIds.addAll(padIdSet);
                    startUpload(uploadFileEntity, true);
                }
            };
            // Checking an item switches the screen into edit mode and recounts the selection.
            adapter.selectionListener = new UploadListAdapter.ItemSelectionListener() {
                @Override
                public void checkItemNum() {
                    rlBottomBar.setVisibility(View.VISIBLE);
                    editMode = true;
                    adapter.setEditMode(true);
                    tvFunction.setText("取消");
                    updateCheckedCount(false);
                }
            };
            adapter.historyRefresher = () -> startHistoryRefresh();
        }
    }

    /**
     * Reloads pending files and counts those in state 9 or 10 and their total size. A state-7 file
     * is started only while that count is below 1 and FileSizeUtil.isLargeFile reports false for
     * the running size against 2048. Example: with one file in state 9 the count is 1 and nothing
     * starts; with none active the first state-7 file starts, the count becomes 1, and later ones
     * wait.
     */
    public final void startNextFile() {
        uploadingFiles = dbFetcher.getAllUpFileTask(this, userId);
        long[] uploadArray = countUploadingSize(uploadingFiles);
        int uploadCount = (int) uploadArray[0];
        long uploadSize = uploadArray[1];
        // When no rows remain it returns before the adapter is handed the new list.
        if (uploadingFiles.size() <= 0) return;
        int spaceMb = 1024 * 2;
        for (UploadingFileEntity uploadingFileEntity : uploadingFiles) {
            Rlog.d("uploadLogic", uploadingFileEntity.getFileName() + "  startNextFile  getUpLoadFileState:" + uploadingFileEntity.getUpLoadFileState());
            if (uploadingFileEntity.getUpLoadFileState() == 7 && !FileSizeUtil.isLargeFile(uploadSize, spaceMb) && uploadCount < 1) {
                Rlog.d("uploadLogic", "开始下一个上传 " + uploadingFileEntity.getFileName() + "   startNextFile");
                startUpload(uploadingFileEntity, false);
                uploadSize += uploadingFileEntity.getTotalSize();
                uploadCount++;
            }
        }
        if (adapter != null) {
            adapter.setUploadingFiles(uploadingFiles);
        }
    }

    /**
     * The mode is stored statically on UploadTaskManager before listeners are set and files
     * started.
     */
    public void getUploadMode(int uploadMode) {
        UploadTaskManager.uploadMode = uploadMode;
        starUpFile(uploadMode);

    }

    public void starUpFile(int uploadMode) {
        // Mode 1 uses the BosUpLoadUtil listener and any other mode the UpLoadUtil one; all
        // listeners forward to the same onUpload methods.
        if (uploadMode == 1) { // BOS上传监听
            BosUpLoadUtil.setHandlerListener(new BosUpLoadUtil.ResponseListener() {
                @Override
                public void onSuccess(UploadingFileEntity uploadFileEntity) {
                    onUploadSuccess(uploadFileEntity);
                }

                @Override
                public void onFailure(String errorMessage, UploadingFileEntity uploadFileEntity) {
                    onUploadFailure(errorMessage, uploadFileEntity);

                }

                @Override
                public void onProgress(UploadingFileEntity uploadFileEntity, long finished, long total) {
                    onUploadProgress(uploadFileEntity, finished, total);
                }
            });
        } else { // 普通上传监听
            UpLoadUtil.setHandlerListener(new UpLoadUtil.ResponseListener() {
                @Override
                public void onSuccess(UploadingFileEntity uploadFileEntity) {
                    onUploadSuccess(uploadFileEntity);
                }

                @Override
                public void onFailure(String errorMessage, UploadingFileEntity uploadFileEntity) {
                    onUploadFailure(errorMessage, uploadFileEntity);
                }

                @Override
                public void onProgress(UploadingFileEntity uploadFileEntity, long finished, long total) {
                    onUploadProgress(uploadFileEntity, finished, total);
                }
            });
        }
        // The Up39LoadUtil listener is registered in addition, only when pad39 codes were passed
        // in.
        if (pad39Codes != null && pad39Codes.size() > 0) {
            Up39LoadUtil.setHandlerListener(new Up39LoadUtil.ResponseListener() {
                @Override
                public void onSuccess(UploadingFileEntity uploadFileEntity) {
                    onUploadSuccess(uploadFileEntity);
                }

                @Override
                public void onFailure(String errorMessage, UploadingFileEntity uploadFileEntity) {
                    onUploadFailure(errorMessage, uploadFileEntity);
                }

                @Override
                public void onProgress(UploadingFileEntity uploadFileEntity, long finished, long total) {
                    onUploadProgress(uploadFileEntity, finished, total);
                }
            });
        }

        // With no pending files there is nothing to start.
        if (uploadingFiles.size() <= 0) return;
        HashSet<String> padIdSet = new HashSet<>();
        for (UploadingFileEntity item : uploadingFiles) {
            if (item.getUnionType() == 1) {
                padIdSet.add(String.valueOf(item.getPadId()));
            }
        }
        padIds.clear();
        padIds.addAll(padIdSet);
        long[] uploadArray = countUploadingSize(uploadingFiles);
        int uploadCount = (int) uploadArray[0];
        long uploadSize = uploadArray[1];
        int spaceMb = 1024 * 2;
        // Only files UploadTaskManager allows are considered. State-7 files start under the same
        // one-active limit and raise the counters; state-9 files are resumed while the count is at
        // most 1 without raising them. Example: one state-9 file counts 1, so it resumes, but a
        // state-7 file does not start.
        for (UploadingFileEntity uploadingFileEntity : uploadingFiles) {
            boolean canStart = UploadTaskManager.getInstance().canStartTask(uploadingFileEntity);
            if (canStart) {
                if (uploadingFileEntity.getUpLoadFileState() == 7 && !FileSizeUtil.isLargeFile(uploadSize, spaceMb) && uploadCount < 1) {
                    startUpload(uploadingFileEntity, false);
                    uploadSize += uploadingFileEntity.getTotalSize();
                    uploadCount++;
                } else if (uploadingFileEntity.getUpLoadFileState() == 9 && !FileSizeUtil.isLargeFile(uploadSize, spaceMb) && uploadCount <= 1) {
                    startUpload(uploadingFileEntity, false);
                }
            }
        }
    }

    /**
     * 获取正在上传状态文件的总大小和总个数
     */
    public final long[] countUploadingSize(List<UploadingFileEntity> uploadingFiles) {
        int count = 0;
        long totalSize = 0;
        for (UploadingFileEntity uploadingFile : uploadingFiles) {
            if (uploadingFile.getUpLoadFileState() == 9 || uploadingFile.getUpLoadFileState() == 10) {
                count++;
                totalSize = totalSize + uploadingFile.getTotalSize();
            }
        }
        long[] longs = new long[2];
        longs[0] = count;
        longs[1] = totalSize;
        return longs;
    }

    /**
     * Recounts checked rows from the child adapters' own lists, not from this activity's lists,
     * and pushes the counts back to the adapter. Passing true skips history, leaving
     * checkedHistoryCount at 0. The delete button is grey when nothing is selected.
     */
    public final synchronized void updateCheckedCount(boolean updateUploadingOnly) {
        checkedUploadCount = 0;
        checkedHistoryCount = 0;
        ArrayList<UploadingFileEntity> selectedUploadingFiles = new ArrayList<>();
        ArrayList<UploadFileDoneEntity> selectedDoneFiles = new ArrayList<>();
        if (adapter != null) {
            List<UploadingFileEntity> uploadingFiles1;
            if (adapter.childRecyclerAdapter != null) {
                uploadingFiles1 = adapter.childRecyclerAdapter.entities;
            } else {
                uploadingFiles1 = null;
            }

            if (uploadingFiles1 != null && uploadingFiles1.size() > 0) {
                for (UploadingFileEntity uploadingFile : uploadingFiles1) {
                    if (uploadingFile.isCheckState()) {
                        selectedUploadingFiles.add(uploadingFile);
                        Rlog.d("uploading", "checkItemNum   loading fileName 选中:" + uploadingFile.getFileName());
                        checkedUploadCount += 1;
                    }
                }
            }

            if (!updateUploadingOnly) {
                List<UploadFileDoneEntity> doneFiles2;
                if (adapter.childHistoryAdapter != null) {
                    doneFiles2 = adapter.childHistoryAdapter.uploadFiles;
                } else {
                    doneFiles2 = null;
                }
                if (doneFiles2 != null && doneFiles2.size() > 0) {
                    for (UploadFileDoneEntity uploadFileDoneEntity : doneFiles2) {
                        if (uploadFileDoneEntity.isChecked()) {
                            selectedDoneFiles.add(uploadFileDoneEntity);
                            Rlog.d("uploading", "checkItemNum  history  fileName 选中:" + uploadFileDoneEntity.getFileName());
                            checkedHistoryCount += 1;
                        }
                    }
                }
            }
            adapter.checkedUploadCount = checkedUploadCount;
            adapter.checkedHistoryCount = checkedHistoryCount;
            adapter.notifyDataSetChanged();

        }

        if ((checkedUploadCount + checkedHistoryCount) <= 0) {
            tvDelete.setBackgroundResource(R.color.basic_bg_gray);
        } else {
            tvDelete.setBackgroundResource(R.drawable.basic_bg_btn);
        }

        // The selection fields are replaced, not mutated, so the delete confirmation always sees
        // the latest count's rows.
        this.selectedUploadingFiles = selectedUploadingFiles;
        this.selectedDoneFiles = selectedDoneFiles;
        tvUpFileSize.setText("已选" + (checkedUploadCount + checkedHistoryCount));
    }

    /**
     * Without an MD5 the file is marked 10 and persisted, then hashed on the pool, and the handler
     * starts it only if it is still 10. With an MD5 it is marked 9, persisted and handed to
     * UploadTaskManager at once.
     */
    public final void startUpload(final UploadingFileEntity uploadFileEntity, final boolean againUpload) {
        if (TextUtils.isEmpty(uploadFileEntity.getMd5())) {
            uploadFileEntity.setUpLoadFileState(10);
            dbFetcher.updateUpLoadingTask(mContext, uploadFileEntity);
            Rlog.d("uploadLogic", uploadFileEntity.getFileName() + "开始计算MD5 ");
            RFThreadPool.runInPool(() -> {
                computeMd5AndUpload(uploadFileEntity, againUpload);
            });
        } else {
            Rlog.d("uploadLogic", "padName:" + uploadFileEntity.getPadName() + "_" + uploadFileEntity.getFileName() + "_getUpLoadFileState:" + uploadFileEntity.getUpLoadFileState());
            uploadFileEntity.setUpLoadFileState(9);
            dbFetcher.updateUpLoadingTask(mContext, uploadFileEntity);
            UploadTaskManager.getInstance().startTask(uploadFileEntity, againUpload, padOemCodes);
        }
    }
}
