/*
 * Lets the user pick files on external storage for upload to the pads passed in by the caller,
 * then stores the upload tasks and opens the uploading list. onCreate splits the pads into union
 * and plain ids and, based on the page type, either browses one folder at a time (loadDirectory,
 * startScanFiles, refreshFileList) or scans the whole tree for recently changed files
 * (scanRecentFiles, onFilesScanned, onScanComplete). Picks live in the UploadSelectionCache map
 * keyed by file path, which restores each row's tick and drives the upload button's text. Pressing
 * upload builds task and group rows on a pool thread, and the handler brings the result back to
 * the UI thread to open the list, redraw or warn.
 */
package com.baidu.bcpoem.core.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.activity.BaseLayoutActivity;
import com.baidu.bcpoem.base.uibase.manager.WrapContentLinearLayoutManager;
import com.baidu.bcpoem.base.utils.HanziToPinYin;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.DbFetcher;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileGroupEntity;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.dialog.LoadingDialog;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.adapter.FileManagementAdapter;
import com.baidu.bcpoem.core.device.bean.FileMangePageBean;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.FileSizeUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import holder.SelectedPadsHolder;
import uploadtask.UploadTaskHelper;
import upload.UploadSelectionCache;

/**
 * 上传文件管理类
 */
public class UploadFileManageActivity extends BaseLayoutActivity implements BaseOuterHandler.IMsgCallback {

    @BindView(3777)
    public LinearLayout llAutoInstall;
    @BindView(4333)
    public TextView mLoadTv;
    @BindView(3912)
    public AVLoadingIndicatorView mLoadGifView;
    @BindView(3913)
    public RelativeLayout mLoadLayout;
    /**
     * 顶部回退按钮
     */
    @BindView(3778)
    public LinearLayout llBackBar;
    /**
     * 空页面提示文字
     */
    @BindView(4449)
    public TextView tvHint;
    @BindView(3837)
    public LinearLayout llLoadEmpty;

    @BindView(4691)
    public TextView mBtnUpload;
    @BindView(4666)
    public TextView tvUpFileSize;

    @BindView(4213)
    public RecyclerView mRecyclerView;

    @BindView(3273)
    public CheckBox cbAutoInstall;

    public FileManagementAdapter adapter;
    /**
     * Folder whose children are listed in browse mode; the back bar moves to its parent until its
     * path equals rootPath.
     */
    public File currentDir;
    /**
     * Rows shown by the adapter in both modes; each mode clears it before refilling, and
     * resetSelection unticks its entries after a submission.
     */
    public ArrayList fileEntities = new ArrayList();
    /**
     * Raw children of currentDir, filled and sorted on an io thread, then turned into rows on the
     * main thread by refreshFileList.
     */
    public ArrayList scannedFiles = new ArrayList();
    /**
     * Top of external storage: browsing starts here, the recent-file scan walks down from here,
     * and back navigation stops here.
     */
    public String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Taken from uploadManager.getSelectedFiles() in onCreate; read by isFileChecked and
     * getUpLoadFileList, and written back to the cache on back press.
     */
    public Map<String, UploadFileEntity> selectedFiles;
    /**
     * Ids of pads whose unionType is not 1; passed with unionPadIds to UploadingListActivity after
     * a successful submission.
     */
    public ArrayList<String> uploadPadIds = new ArrayList<>();
    public ArrayList<String> unionPadIds = new ArrayList<>();
    public FileMangePageBean pageBean;
    public UploadSelectionCache uploadManager;
    public UploadLoadingHelper loadingHelper;
    public DbFetcher dbFetcher;
    /**
     * Guard so only one directory load runs at a time; cleared when refreshFileList finishes, when
     * the stream errors, or when the folder cannot be listed.
     */
    public boolean isScanning = false;
    public List<GroupPadDetailBean> padBeans;
    public LoadingDialog loadingDialog = new LoadingDialog();


    /**
     * Extras key under which getStartIntent stores the page bean and onCreate reads it back.
     */
    public static final String FILE_PAGER_BEAN = "padCode";


    /**
     * Message codes sent from pool threads and handled on the UI thread by handleMessage.
     */
    public static final int CALL_UPLOAD_ACTIVITY = 1;
    public static final int CALL_REFRESH_PAGE = 2;

    public static final int CALL_UPLOAD_OVER_PROOF = 4;

    /**
     * 1440 * 60 * 1000 = 86,400,000 ms, the age window collectRecentFiles uses for "recent" files.
     */
    public static final Long ONE_DAY_MILLIS = 1440 * 60 * 1000L;

    public BaseOuterHandler<UploadFileManageActivity> handler = new BaseOuterHandler<>(this);


    /**
     * Reused by getUpLoadFileList, which clears and refills it on each call and returns this same
     * list.
     */
    public ArrayList upLoadFileList = new ArrayList();

    /**
     * Shows the cached auto-install flag on the checkbox before its listener is attached, so the
     * initial sync does not call onAutoInstallChanged; a value other than 0 or 1 leaves the
     * checkbox as it is.
     */
    public final void bindListeners() {
        int autoInstall = uploadManager.autoInstall;
        if (1 == autoInstall) {
            cbAutoInstall.setChecked(true);
        } else if (autoInstall == 0) {
            cbAutoInstall.setChecked(false);
        }
        //自动安装状态监听
        cbAutoInstall.setOnCheckedChangeListener(this::onAutoInstallChanged);

        // Row taps from the adapter are routed to onFileItemClick.
        adapter.clickListener = this::onFileItemClick;
    }

    /**
     * Folders open in place when readable; for a file, the row's current checked flag decides
     * whether its path is put into or removed from the shared selection map, and the row is then
     * passed to updateADayFileTask. The button is refreshed after every tap, folders included.
     */
    private void onFileItemClick(UploadFileEntity item) {
        Rlog.d("add_upFile", " onItemClick： " + item.getFilepath());
        File file = new File(item.getFilepath());
        if (file.isDirectory()) {
            if (file.canRead()) {
                loadDirectory(item.getFilepath());
            } else {
                ToastHelper.show("系统文件夹不可读");
            }
        } else {
            // Checked rows are stored by path, so ticking the same file twice keeps a single
            // entry.
            if (item.isChecked()) {
                Map<String, UploadFileEntity> selectedFileMap = uploadManager.selectedFileMap;
                if (selectedFileMap != null) {
                    selectedFileMap.put(item.getFilepath(), item);
                }
            } else {
                Rlog.d("add_upFile", "全局删除前  size： " + uploadManager.selectedFileMap.size());
                if (uploadManager.selectedFileMap.containsKey(item.getFilepath())) {
                    uploadManager.selectedFileMap.remove(item.getFilepath());
                    Rlog.d("add_upFile", "全局删除后  size： " + uploadManager.selectedFileMap.size());
                } else {
                    Rlog.d("add_upFile", "无效删除");
                }
            }
            //执行插表操作
            Rlog.d("add_upFile", "上传文件LIST size" + uploadManager.getSelectedFiles().size());
            // Called for both ticks and unticks, so the stored recent-file row follows the row's
            // current state.
            dbFetcher.updateADayFileTask(mContext, item);
        }
        refreshUploadButton();
    }

    /**
     * Returns the stored entry's checked flag for this path; false when the map is null, the cache
     * reports no selected files, or the path is not a key. Rows rebuilt after navigation or
     * rescanning get their ticks back through this.
     */
    public final boolean isFileChecked(String path) {
        if (selectedFiles != null && uploadManager.getSelectedFiles().size() > 0) {
            for (int i = 0; i < selectedFiles.size(); i++) {
                if (selectedFiles.containsKey(path)) {
                    Rlog.d("add_upFile", "扫描数据：" + path + "  isChecked:" + selectedFiles.get(path).isChecked());
                    return selectedFiles.get(path).isChecked();
                }
            }
        }
        return false;
    }


    /**
     * Writes 1 or 0 into the same cache field that the auto-install row click toggles, so both
     * controls stay in step.
     */
    private void onAutoInstallChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            uploadManager.autoInstall = 1;
        } else {
            uploadManager.autoInstall = 0;
        }
    }


    /**
     * Wraps the page bean as a Serializable extra; onCreate finishes the activity if reading the
     * bean's pad list throws.
     */
    public static Intent getStartIntent(Context context, FileMangePageBean bean) {
        Intent intent = new Intent(context, UploadFileManageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILE_PAGER_BEAN, bean);
        intent.putExtras(bundle);
        return intent;
    }

    //判断是否为中文
    public final boolean isChineseChar(char keyChar) {
        // Characters from 19968 to 40869 inclusive count here; FileNameComparator places names
        // starting with them after all other names.
        if (keyChar >= 19968 && keyChar <= 40869)
            return true;
        return false;
    }


    //上传文件
    @OnClick({3778, 3777, 4691})
    public void onViewClicked(View view) {
        // Taps that ClickUtil reports as a fast double click are dropped, so a double tap on
        // upload cannot submit twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.ll_back_bar) {
            Rlog.d("upFile", "rootPath:" + rootPath);
            // Back moves up one folder until rootPath is reached; at the root a toast is shown
            // instead.
            if (!currentDir.getPath().equals(rootPath)) {
                Rlog.d("upFile", "mFile.getParent():" + currentDir.getParent());
                loadDirectory(currentDir.getParent());
            } else {
                ToastHelper.show("当前已经是根目录");
            }
        } else if (i == R.id.ll_auto_install) {
            // Flips the cache flag and the checkbox together; setChecked also fires
            // onAutoInstallChanged, which writes the same value.
            if (1 == uploadManager.autoInstall) {
                cbAutoInstall.setChecked(false);
                uploadManager.autoInstall = 0;
            } else {
                cbAutoInstall.setChecked(true);
                uploadManager.autoInstall = 1;
            }
        } else if (i == R.id.upload_apk) {
            StatisticsHelper.statisticsStatInfo("click_upload_file_btn", null);
            // Submits every checked file plus the bean's APK list as upload tasks.
            getAllFileList();
        }
    }


    /**
     * 点击动态设置上传按钮
     */
    public void setButtonClickStatus(boolean bClickAble, String size) {
        if (mBtnUpload != null) {
            if (bClickAble) {
                //可点击
                mBtnUpload.setBackgroundResource(R.drawable.basic_bg_btn);
                mBtnUpload.setClickable(true);
                tvUpFileSize.setText("已选" + size);
                mBtnUpload.setText("上传 (" + uploadManager.getUploadSize() + ")");
            } else {
                //禁止点击
                mBtnUpload.setBackgroundResource(R.color.basic_bg_gray);
                mBtnUpload.setClickable(false);
                if (size != null && UploadSelectionCache.getInstance().getUploadSize() > 0) {
                    tvUpFileSize.setText("已选 " + size);
                    mBtnUpload.setText("上传 (" + uploadManager.getUploadSize() + ")" + " ");
                } else {
                    mBtnUpload.setText("上传");
                    tvUpFileSize.setText("已选 0MB");
                }
            }
        }
    }

    /**
     * Enables upload only when 1 to 5 files are selected and
     * FileSizeUtil.isLargeFile(uploadPackSize, 5 * 1024) is false. For example, 6 files, or 3
     * files whose pack it reports as large, show the size but leave the button disabled; 0 files
     * resets the labels.
     */
    public final void refreshUploadButton() {
        int size = uploadManager.getUploadSize();
        if (size <= 0) {
            setButtonClickStatus(false, "");
        } else {
            if (size <= 5) {
                if (!FileSizeUtil.isLargeFile(uploadManager.uploadPackSize, 5 * 1024L)) {
                    setButtonClickStatus(true, FileSizeUtil.getFormatSize(uploadManager.uploadPackSize));
                } else {
                    setButtonClickStatus(false, FileSizeUtil.getFormatSize(uploadManager.uploadPackSize));
                }
            } else {
                setButtonClickStatus(false, FileSizeUtil.getFormatSize(uploadManager.uploadPackSize));
            }
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_activity_file_manage;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters below: the helpers and cache come first, the pads are split next, the
        // adapter and listeners follow, and loading starts last.
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "文件");
        loadingHelper = new UploadLoadingHelper(mLoadLayout, mLoadTv, mLoadGifView);
        dbFetcher = DataManager.instance().dbFetcher();
        uploadManager = UploadSelectionCache.getInstance();
        // Reused by isFileChecked and getUpLoadFileList for the rest of the screen's life.
        selectedFiles = uploadManager.getSelectedFiles();
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(UploadFileManageActivity.this, LinearLayoutManager.VERTICAL, false));
        // If the bean is missing, the getPadBeans call below throws inside the try, and the
        // activity logs the error and finishes.
        pageBean = (FileMangePageBean) getIntent().getSerializableExtra(FILE_PAGER_BEAN);
        try {
            // Pads carried by the bean take priority; without them the list held in
            // SelectedPadsHolder is used.
            padBeans = pageBean.getPadBeans() != null ? pageBean.getPadBeans() : SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads;
            if (padBeans != null) {
                for (int i = 0; i < padBeans.size(); i++) {
                    // unionType 1 sends the pad id to unionPadIds; every other value sends it to
                    // uploadPadIds.
                    if (padBeans.get(i).getUnionType() == 1) {
                        unionPadIds.add(padBeans.get(i).getPadId());
                    } else {
                        uploadPadIds.add(padBeans.get(i).getPadId());
                    }
                }
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            finish();
            return;
        }
        // The adapter is built on fileEntities, which browse mode refills before calling
        // notifyDataSetChanged.
        adapter = new FileManagementAdapter(this.mContext, fileEntities);
        mRecyclerView.setAdapter(adapter);
        //控件监听
        bindListeners();
        // "AllFile" shows the back bar and browses from the root; "OneDayFile" hides it and scans
        // recursively; any other type leaves the list empty.
        if ("AllFile".equals(pageBean.getPageType())) {
            llBackBar.setVisibility(View.VISIBLE);
            loadDirectory(rootPath);
        } else if ("OneDayFile".equals(pageBean.getPageType())) {
            llBackBar.setVisibility(View.GONE);
            scanRecentFiles(rootPath);
        }
    }

    /**
     * 页面返回是否重制上传文件列表
     */
    @Override
    public void onBackPressed() {
        // Hands the selection back to the cache, then returns result code 1 with the checked files
        // under "upFileList".
        if (selectedFiles != null) {
            uploadManager.selectedFileMap = selectedFiles;
        }
        Intent intent = getIntent();
        intent.putExtra("upFileList", (Serializable) getUpLoadFileList());
        setResult(1, intent);
        Rlog.d("add_upFile", "onBackPressed:RESULT_CODE_BACK");
        super.onBackPressed();
    }


    /**
     * 获取全部路径
     */
    public final void loadDirectory(String directoryPath) {
        // A second call while a load is running only shows a toast.
        if (!isScanning) {
            isScanning = true;
        } else {
            ToastHelper.show("正在扫描");
            return;
        }
        // currentDir is set before listing, so it already points at the new path even when listing
        // fails below.
        currentDir = new File(directoryPath);
        File[] files = currentDir.listFiles();
        // A null listing (not a folder, or unreadable) clears the guard and keeps the rows already
        // on screen.
        if (files == null) {
            isScanning = false;
            return;
        }
        startScanFiles();
    }

    public final void startScanFiles() {
        // Listing and sorting run on an io thread; the single emitted item only signals
        // completion, and refreshFileList then builds the rows on the main thread. On error only
        // the guard is cleared.
        Observable.create((ObservableOnSubscribe<String>) emitter ->
                loadSortedFiles(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> refreshFileList(path), throwable -> {
                    isScanning = false;
                    Rlog.e("uploadFile", throwable.getMessage());
                });

    }

    /**
     * 排序
     *
     * @param emitter
     * @throws Exception
     */
    private void loadSortedFiles(ObservableEmitter emitter) throws Exception {
        // Re-lists currentDir here rather than reusing the check in loadDirectory, and sorts only
        // when there are at least two entries.
        scannedFiles.clear();
        File[] files = currentDir.listFiles();
        if (files != null) {
            Collections.addAll(scannedFiles, files);
        }
        if (scannedFiles.size() > 0 && scannedFiles.size() >= 2) {
            Collections.sort(scannedFiles, new FileNameComparator());
        }
        emitter.onNext("");
        emitter.onComplete();
    }

    /**
     * Folders are always listed; files are listed only with a supported suffix, and their ticks
     * are restored from the selection. An empty result shows the hint. The method ends by clearing
     * the guard, hiding the loader and refreshing the button.
     */
    private void refreshFileList(String s) throws Exception {
        fileEntities.clear();
        for (File file : (ArrayList<File>) scannedFiles) {
            //添加文件夹到列表
            if (file.isDirectory()) {
                // Folder rows are never checked, and their size is whatever File.length() returns
                // for the folder.
                fileEntities.add(new UploadFileEntity(true, false, file.getPath(), file.getName(), file.length()));
            } else {
                //过滤文件携带 文件大小
                if (isSupportedFile(file.getName())) {
                    fileEntities.add(new UploadFileEntity(false, isFileChecked(file.getPath()), file.getPath(), file.getName(), file.length()));
                    Rlog.d("upFile", "扫描数据：upFileBeanList add " + file.getName());
                }
            }
        }
        if (fileEntities.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            llLoadEmpty.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            llLoadEmpty.setVisibility(View.VISIBLE);
            tvHint.setText("暂时木有文件哟");
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Rlog.d("upFile", "sortList upFileBeanList:" + fileEntities.size());
        isScanning = false;
        loadingHelper.successLoad();
        refreshUploadButton();
    }


    /**
     * 支持的文件后缀
     * .zip  .txt  .q  .lua  .se  .prop  .mq  .tsp
     * 过滤文件
     *
     * @param fileName
     * @return
     */
    public final boolean isSupportedFile(String fileName) {
        // Case-sensitive suffix match: "notes.txt" passes, while "notes.TXT" and "app.apk" are
        // filtered out.
        return fileName.endsWith(".zip") ||
                fileName.endsWith(".txt") || fileName.endsWith(".q") || fileName.endsWith(".lua") ||
                fileName.endsWith(".se") || fileName.endsWith(".prop") || fileName.endsWith(".mq") || fileName.endsWith(".tsp");
    }

    /**
     * 选中的文件
     */
    public List<UploadApkEntity> getUpLoadFileList() {
        // Rebuilds the shared list from the entries in selectedFiles whose flag is checked,
        // following the map's iteration order; every call returns the same list object.
        upLoadFileList.clear();
        for (Map.Entry<String, UploadFileEntity> stringUploadApkEntityEntry : selectedFiles.entrySet()) {
            UploadFileEntity item = stringUploadApkEntityEntry.getValue();
            if (item.isChecked()) {
                File file = new File(item.getFilepath());
                UploadApkEntity apkFileItem = new UploadApkEntity();
                apkFileItem.setFile(file);
                apkFileItem.setApkName(item.getFileName());
                upLoadFileList.add(apkFileItem);
            }
        }
        return upLoadFileList;
    }


    /**
     * Shows the cached recent-file list at once, with ticks refreshed from the selection, or a
     * scanning spinner when the cache is empty. It then rescans from the root on a pool thread. If
     * the root cannot be listed, it returns with nothing shown.
     */
    public final void scanRecentFiles(String directoryPath) {
        Rlog.d("upFile", "获取24小时内更新的文件列表");
        File directory = new File(directoryPath);
        File[] filesAndDirs = directory.listFiles();
        if (filesAndDirs == null) {
            return;
        }
        List<UploadFileEntity> recentlyADayFileList = dbFetcher.getRecentlyADayFileList(this);
        if (recentlyADayFileList.size() > 0) {
            if (adapter != null) {
                //更新数据库中文件列表的 选中状态
                for (UploadFileEntity item : recentlyADayFileList) {
                    item.setChecked(isFileChecked(item.getFilepath()));
                }
                // The adapter is pointed at the cached list for now; onScanComplete points it back
                // at fileEntities once the fresh scan has rows.
                adapter.fileList = recentlyADayFileList;
                adapter.notifyDataSetChanged();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            llLoadEmpty.setVisibility(View.GONE);
            loadingHelper.successLoad();
        } else {
            mRecyclerView.setVisibility(View.GONE);
            llLoadEmpty.setVisibility(View.GONE);
            loadingHelper.starLoad("正在扫描文件");
        }
        refreshUploadButton();
        RFThreadPool.runInPool(() -> onFilesScanned(filesAndDirs));
    }


    /**
     * 扫描文件
     */
    private void onFilesScanned(File[] filesAndDirs) {
        // Runs on a pool thread: fileEntities is cleared and refilled off the UI thread, and
        // onScanComplete is then posted to the UI thread.
        fileEntities.clear();
        collectRecentFiles(filesAndDirs);
        runOnUiThread(this::onScanComplete);
    }

    /**
     * 递归扫描获取全部文件
     *
     * @param files
     */
    public final void collectRecentFiles(File[] files) {
        // Depth-first walk; a subfolder that cannot be listed yields null and is skipped by this
        // check.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectRecentFiles(file.listFiles());
            } else {
                // With the 86,400,000 ms window, a supported file modified 23 hours ago
                // (82,800,000 ms) is kept and one modified 25 hours ago is dropped.
                if (isSupportedFile(file.getName()) && (System.currentTimeMillis() - file.lastModified() <= ONE_DAY_MILLIS)) {
                    fileEntities.add(new UploadFileEntity(false, isFileChecked(file.getPath()), file.getPath(), file.getName(), file.length()));
                }
            }
        }
    }

    /**
     * When the scan found files, the stored recent-file table is replaced (delete, then insert)
     * and the adapter switches to fileEntities. When it found none, the hint is shown and the
     * stored table is left as it was. In both cases the list is redrawn, the loader is hidden and
     * the button is refreshed.
     */
    private void onScanComplete() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Rlog.d("add_upFile", "扫描完成:" + fileEntities.size());
        if (fileEntities.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            llLoadEmpty.setVisibility(View.GONE);
            if (adapter != null) {
                //增加本地缓存操作，一天内更新文件列表
                dbFetcher.deleteADayFileTable(this);
                dbFetcher.insertADayFileListTask(this, fileEntities);
                adapter.fileList = fileEntities;
            }
        } else {
            tvHint.setText("暂时木有文件哟");
            mRecyclerView.setVisibility(View.GONE);
            llLoadEmpty.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadingHelper.successLoad();
        refreshUploadButton();
    }


    /**
     * 提交选中文件的上传任务
     */
    public void getAllFileList() {
        // Reads the user id from preferences, with 0 when it is absent, then shows the loading
        // dialog unless it is already added and does the database work on a pool thread.
        final long userId = (Long) CCSPUtil.get(SingletonHolder.application, "userId", 0L);
        if (!loadingDialog.isAdded()) {
            openDialog(loadingDialog, null);
        }
        RFThreadPool.runInPool(() -> {
            submitUploadTasks(userId);
        });
    }

    /**
     * 上传任务存数据库
     *
     * @param userId
     */
    private void submitUploadTasks(long userId) {
        // The bean's APK list and the checked files are handled the same way. Each item gets one
        // task per pad plus a group row, and the group row is sorted into the insert or update
        // list. The limit check then covers every path from both lists, and the outcome is sent to
        // the handler.
        List apkList = pageBean.getUploadApkList();
        List<GroupPadDetailBean> padDetailList = this.padBeans;
        List fileList = getUpLoadFileList();
        Handler mHandler = this.handler;
        DbFetcher dbFetcher = DataManager.instance().dbFetcher();
        ArrayList<UploadingFileEntity> needUpList = new ArrayList<>();
        ArrayList<UploadingFileGroupEntity> addFileList = new ArrayList<>();
        ArrayList<UploadingFileGroupEntity> overFileList = new ArrayList<>();
        ArrayList<String> allFileNames = new ArrayList<>();
        if (apkList != null) {
            List<UploadingFileEntity> uploadTasks;
            Rlog.d("repetitionUpFile", "选中 apkList  SIZE:" + apkList.size());
            Rlog.d("add_upFile", "选中的Apk  List:" + apkList.size());
            Iterator<UploadApkEntity> apkIterator = apkList.iterator();
            while (apkIterator.hasNext()) {
                UploadApkEntity item = apkIterator.next();
                // The number of tasks built here is passed on as the group's count in
                // buildUploadingGroup below.
                uploadTasks = UploadTaskHelper.buildUploadingTasks(dbFetcher, padDetailList, item, userId);
                needUpList.addAll(uploadTasks);//上传任务集合，添加需要上传的任务列表
                //准备上传任务组数据
                UploadingFileGroupEntity fileEntity = UploadTaskHelper.buildUploadingGroup(dbFetcher, item, uploadTasks.size(), userId);
                // A positive id sends the group to updateUploadingFileGroup; any other id makes it
                // a new group for insertUploadingFileGroup.
                if (fileEntity.getId() > 0) {
                    overFileList.add(fileEntity);
                } else {
                    addFileList.add(fileEntity);
                }
                allFileNames.add(item.getFile().getPath());
            }
        }
        if (fileList != null) {
            Rlog.d("repetitionUpFile", "选中 fileList  SIZE:" + fileList.size());
            Rlog.d("add_upFile", "选中的File  List:" + fileList.size());
            for (UploadApkEntity item : (List<UploadApkEntity>) fileList) {
                List<UploadingFileEntity> uploadTasks = UploadTaskHelper.buildUploadingTasks(dbFetcher, padDetailList, item, userId);
                needUpList.addAll(uploadTasks);//添加需要上传的任务列表
                //准备上传任务组数据
                UploadingFileGroupEntity fileEntity = UploadTaskHelper.buildUploadingGroup(dbFetcher, item, uploadTasks.size(), userId);
                if (fileEntity.getId() > 0) {
                    overFileList.add(fileEntity);
                } else {
                    addFileList.add(fileEntity);
                }
                allFileNames.add(item.getFile().getPath());
            }
        }
        Rlog.d("add_upFile", "nowUpFileList size" + needUpList.size());
        //提交数据
        if (UploadTaskHelper.isOverUploadLimit(dbFetcher, padDetailList, allFileNames, userId)) {
            //上传超限，弹框提示
            if (mHandler != null) {
                mHandler.sendEmptyMessage(CALL_UPLOAD_OVER_PROOF);
            }
        } else {
            //开始新增
            if (needUpList.size() > 0) {
                dbFetcher.insertUpLoadingTask(SingletonHolder.application, needUpList);
            }
            if (addFileList.size() > 0) {
                dbFetcher.insertUploadingFileGroup(SingletonHolder.application, addFileList);
            }
            if (overFileList.size() > 0) {
                dbFetcher.updateUploadingFileGroup(SingletonHolder.application, overFileList);
            }
            if (mHandler != null) {
                mHandler.sendEmptyMessage(CALL_UPLOAD_ACTIVITY);
            }
        }
        //清空选中数据
        clearSelectionAsync();
    }


    /**
     * 重置启动
     */
    public final void clearSelectionAsync() {
        RFThreadPool.runInPool(() -> {
            resetSelection();
        });
    }

    /**
     * Resets the cache's count, pack size and list, unticks every row, and then asks the UI thread
     * to redraw with a disabled button.
     */
    private void resetSelection() {
        uploadManager.setUploadSize(0);
        uploadManager.uploadPackSize = 0L;
        uploadManager.resetList();
        for (UploadFileEntity item : (ArrayList<UploadFileEntity>) fileEntities) {
            if (item.isChecked()) {
                item.setChecked(false);
            }
        }
        if (handler != null) {
            handler.sendEmptyMessage(CALL_REFRESH_PAGE);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CALL_UPLOAD_ACTIVITY:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                launchActivity(UploadingListActivity.getStartIntent(mContext, uploadPadIds, unionPadIds));
                setResult(2);
                Rlog.d("add_upFile", "launchActivity   finish:REQUEST_CODE_UP_FILE");
                finish();
                break;
            case CALL_REFRESH_PAGE:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                setButtonClickStatus(false, "");
                break;
            case CALL_UPLOAD_OVER_PROOF:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastHelper.show("正在上传文件总大小不能大于5G");
                break;
        }
    }

    /**
     * Orders files by the first character of the trimmed name only. Names starting with a
     * character in the isChineseChar range go after all others; two such names compare by the
     * first letter of their pinyin, and any other pair compares by its lowercased first character.
     * Ties return 0, so "apple" and "Avocado" compare equal, and Collections.sort, which is
     * stable, keeps them in listing order.
     */
    public final class FileNameComparator implements Comparator {
        @Override
        public final int compare(Object obj1, Object obj2) {
            File file1 = (File) obj1;
            File file2 = (File) obj2;
            char firstChar1 = file1.getName().trim().charAt(0);
            char firstChar2 = file2.getName().trim().charAt(0);
            String nameFile = file1.getName().trim();
            String nameFile2 = file2.getName().trim();

            if (isChineseChar(firstChar1) && (isChineseChar(firstChar2))) {
                if (HanziToPinYin.getPingYin(nameFile).toLowerCase(Locale.CHINA).charAt(0) > HanziToPinYin.getPingYin(nameFile2).toLowerCase(Locale.CHINA).charAt(0)) {
                    return 1;
                } else if (HanziToPinYin.getPingYin(nameFile).toLowerCase(Locale.CHINA).charAt(0) < HanziToPinYin.getPingYin(nameFile2).toLowerCase(Locale.CHINA).charAt(0)) {
                    return -1;
                } else {
                    return 0;
                }

            } else if (isChineseChar((firstChar1)) && !isChineseChar(firstChar2)) {
                return 1;
            } else {
                if (!isChineseChar((firstChar1)) && isChineseChar(firstChar2)) {
                    return -1;
                }
                char lowerChar1 = file1.getName().trim().toLowerCase(Locale.CHINA).charAt(0);
                char lowerChar2 = file2.getName().trim().toLowerCase(Locale.CHINA).charAt(0);
                if (lowerChar1 > lowerChar2) {
                    return 1;
                } else if (lowerChar1 < lowerChar2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    }

}
