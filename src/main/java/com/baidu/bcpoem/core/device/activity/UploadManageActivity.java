/*
 * Lets the user pick APKs and other files and queue them as upload tasks for the cloud phones
 * chosen before this screen opened. onCreate reads those pads from a static holder, splits their
 * ids into union and plain lists, and builds two tabs for APKs and other files. Tapping upload
 * blocks further starts, shows a loading dialog and builds task rows for every pad on a pool
 * thread. That worker posts a message code back to the handler, which either opens the uploading
 * list or shows a size toast. The UploadSelectionCache singleton holds the shared auto-install
 * flag, upload state and total size, which back and destroy reset.
 */
package com.baidu.bcpoem.core.device.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.activity.BaseLayoutActivity;
import com.baidu.bcpoem.base.uibase.adapter.BaseFragmentPagerAdapter;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.DbFetcher;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.dialog.LoadingDialog;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.bean.UpFileHistoryBean;
import com.baidu.bcpoem.core.device.fragment.UpLoadFileGuideFragment;
import com.baidu.bcpoem.core.device.view.impl.UploadApkManageFragment;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.commonutil.FileSizeUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;
import com.baidu.bcpoem.libcommon.uiutil.widget.NoTouchViewPager;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.ArrayList;
import java.util.List;

import util.LogMessageBuilder;
import helper.ActivationHelper;
import holder.SelectedPadsHolder;
import logging.LogHelper;
import upload.UploadSelectionCache;
import uploadtask.UploadTaskHelper;

public class UploadManageActivity extends BaseLayoutActivity implements BaseOuterHandler.IMsgCallback {
    /**
     * Message codes handled in handleMessage: 1 and 4 are posted by startUploadTasks after
     * building tasks, and 2 is posted by resetUploadState once the shared state is cleared.
     */
    public static final int CALL_UPLOAD_ACTIVITY = 1;
    public static final int CALL_REFRESH_PAGE = 2;
    public static final int CALL_UPLOAD_OVER_PROOF = 4;
    /**
     * Bundle key for the boolean that getStartIntent puts into the launch extras.
     */
    public static final String NOTIFY_SCAN_LOCAL_APP = "notifyScanLocalApp";
    public static final String PADS = "pads";

    @BindView(R2.id.upload_apk)
    public TextView mBtnUpload;
    @BindView(R2.id.function)
    public TextView mUploadListBtn;
    @BindView(R2.id.upload_viewpager)
    public NoTouchViewPager mViewPager;
    @BindView(R2.id.ll_auto_install)
    public LinearLayout llAutoInstall;
    @BindView(R2.id.cb_auto_install)
    public CheckBox cbAutoInstall;
    @BindView(R2.id.tv_select)
    public TextView tvSelect;
    @BindView(R2.id.tv_selected_count)
    public TextView tvSelectedCount;
    @BindView(R2.id.tv_device_names)
    public TextView tvDeviceNames;
    @BindView(R2.id.tv_up_file_size)
    public TextView tvUpFileSize;
    @BindView(R2.id.iv_unread_tag)
    public TextView ivUnReadTag;

    /**
     * Assigned in onCreate; setUnReadTag does nothing while it is still null.
     */
    public DbFetcher dbFetcher;
    public List<GroupPadDetailBean> selectedPads;
    /**
     * Filled in onCreate from selectedPads: pads with union type 1 go to unionPadIds and all
     * others go here, and both lists are passed to UploadingListActivity.
     */
    public ArrayList<String> selectedPadIds = new ArrayList<>();
    public ArrayList<String> unionPadIds = new ArrayList<>();
    public UploadSelectionCache uploadTaskManager;
    /**
     * Blocks a second upload while one is being prepared; cleared on the upload click and set back
     * to true only when the worker's result message arrives.
     */
    public boolean canStartUpload = true;
    /**
     * onDestroy sets this to null, so code that runs later copies it into a local variable and
     * null-checks it before sending.
     */
    public BaseOuterHandler<UploadManageActivity> handler = new BaseOuterHandler<>(this);
    public LoadingDialog loadingDialog = new LoadingDialog();
    public UploadApkManageFragment uploadApkFragment;
    /**
     * Non-APK files returned by the picker through onActivityResult (request 3, result 1); emptied
     * after each upload attempt.
     */
    public List<UploadApkEntity> selectedFileList;
    public UpLoadFileGuideFragment uploadFileGuideFragment;
    /**
     * Tab titles in the same order as the fragments list, APK first.
     */
    public int[] tabTitleIds = {
            R.string.device_upload_apk_tab,
            R.string.device_upload_file_tab
    };

    @Override
    public final boolean useCustomLayout() {
        return true;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_activity_apk_upload;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dbFetcher = DataManager.instance().dbFetcher();
        uploadTaskManager = UploadSelectionCache.getInstance();
        try {
            // Reads pads that a caller put in the shared holder, for example the single-pad
            // getStartIntent; any exception here ends the activity before the views are set up.
            selectedPads = SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads;
            if (selectedPads != null) {
                for (int i = 0; i < selectedPads.size(); i++) {
                    if (selectedPads.get(i).getUnionType() == 1) {
                        unionPadIds.add(selectedPads.get(i).getPadId());
                    } else {
                        selectedPadIds.add(selectedPads.get(i).getPadId());
                    }

                }
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            finish();
            return;
        }
        // Must run after selectedPads is read, because the header shows the pad count and names.
        initHeader();

        // Both fragments are created before initViewPager, which adds them in tab order.
        uploadFileGuideFragment = new UpLoadFileGuideFragment();
        uploadApkFragment = new UploadApkManageFragment();
        initViewPager();
    }

    public final void initViewPager() {
        mViewPager.setScanScroll(false);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(uploadApkFragment);
        fragments.add(uploadFileGuideFragment);
        // A limit equal to the page count (2) keeps both fragments alive while switching tabs, so
        // the APK selection is not lost.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // 顶部切换Tab
        View[] tabViews = new View[]{
                findViewById(R.id.tab_apk),
                findViewById(R.id.tab_normal_file)
        };
        // Assumes tabViews and tabTitleIds have the same length. The first tab is styled as
        // selected here because the page listener only fires when the page changes.
        for (int i = 0; i < tabTitleIds.length; i++) {
            // Copied into a final local so each click lambda keeps its own tab index.
            final int index = i;
            TextView indicator = tabViews[i].findViewById(R.id.indicator_text);
            ImageView underline = tabViews[i].findViewById(R.id.tab_underline);
            indicator.setText(tabTitleIds[i]);
            if (i == 0) {
                indicator.setSelected(true);
                underline.setSelected(true);
            }
            tabViews[index].setOnClickListener(v -> onTabClicked(index, v));
        }
        // 与顶部Tab的联动
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Restyles the tabs whenever the page changes, including changes made by onTabClicked
        // through setCurrentItem.
        UploadManageActivity.TabPageChangeListener onTabPageChangeListener = new UploadManageActivity.TabPageChangeListener(tabViews);
        mViewPager.addOnPageChangeListener(onTabPageChangeListener);
    }

    @OnClick({R2.id.upload_apk, R2.id.ll_auto_install, R2.id.function, R2.id.tv_select})
    public void onViewClicked(View view) {
        //添加防重点击
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.upload_apk) {
            // Only the first tap passes; the flag stays false until handleMessage receives the
            // worker's result.
            if (canStartUpload) {
                canStartUpload = false;
                StatisticsHelper.statisticsStatInfo("click_upload_file_btn", null);
                getAllFileList();
            }
            Rlog.d("repetitionUpFile", "Click upload_apk");
        } else if (i == R.id.ll_auto_install) {
            // Flips the shared auto-install flag between 1 and 0. setChecked also fires the
            // listener from initHeader, which writes the same value again.
            if (1 == UploadSelectionCache.getInstance().autoInstall) {
                cbAutoInstall.setChecked(false);
                UploadSelectionCache.getInstance().autoInstall = 0;
            } else {
                cbAutoInstall.setChecked(true);
                UploadSelectionCache.getInstance().autoInstall = 1;
            }
        } else if (i == R.id.function) {
            // Opens the transfer list with the same pad id lists used for uploads.
            launchActivity(UploadingListActivity.getStartIntent(mContext, selectedPadIds, unionPadIds));
        } else if (i == R.id.tv_select) {
            StatisticsHelper.statisticsStatInfo("click_upload_file_to_view_btn", null);
            ActivationHelper.showPadListDialog(getSupportFragmentManager(), selectedPads);
        }

    }

    /**
     * The reset runs on a pool thread, and resetUploadState then posts CALL_REFRESH_PAGE so the
     * page refresh happens in handleMessage.
     */
    public final void resetUploadStateInBackground() {
        RFThreadPool.runInPool(this::resetUploadState);
    }

    private void resetUploadState() {
        // 刷新页面
        if (uploadApkFragment != null) {
            uploadApkFragment.setAllApkCheckFalse();
        }
        // Clears the shared selection state and persists it, so a later visit starts with nothing
        // selected.
        uploadTaskManager.setUploadState(0);
        uploadTaskManager.totalSize = 0;
        uploadTaskManager.save();
        // Local copy because onDestroy may set the field to null at the same time.
        BaseOuterHandler<UploadManageActivity> handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(CALL_REFRESH_PAGE);
        }
    }

    public final void initHeader() {
        setUpToolBar(R.id.title, getResources().getString(R.string.device_uploading));
        mUploadListBtn.setVisibility(View.VISIBLE);
        mUploadListBtn.setTextSize(15);
        mUploadListBtn.setTextColor(0xff4a4a4a);
        mUploadListBtn.setText("传输列表");

// 自动安装
        if (1 == UploadSelectionCache.getInstance().autoInstall) {
            cbAutoInstall.setChecked(true);
        } else if (UploadSelectionCache.getInstance().autoInstall == 0) {
            cbAutoInstall.setChecked(false);
        }
        // Keeps the singleton flag in line with the checkbox whenever the user or the code toggles
        // it.
        cbAutoInstall.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                UploadSelectionCache.getInstance().autoInstall = 1;
            } else {
                UploadSelectionCache.getInstance().autoInstall = 0;
            }
        });
//选程序相关信息初始化
        if (selectedPads != null) {
            // For example, three pads give "已选择云手机（3）".
            tvSelectedCount.setText(String.format("已选择云手机（%s）", selectedPads.size()));
            StringBuilder stringBuilder = new StringBuilder();
            // Joins pad names with ";" and no trailing separator, for example "A;B;C".
            for (int i = 0; i < selectedPads.size(); i++) {
                stringBuilder.append(selectedPads.get(i).getPadName());
                if (i != selectedPads.size() - 1) {
                    stringBuilder.append(";");
                }
            }
            tvDeviceNames.setText(stringBuilder);
        }

        //上传未读徽标重置
        int PXInt = DpToPxUtil.dip2px(SingletonHolder.application, 3);
        ivUnReadTag.setPadding(PXInt, 0, PXInt, 0);
        ivUnReadTag.setMinWidth(DpToPxUtil.dip2px(SingletonHolder.application, 12));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivUnReadTag.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        ivUnReadTag.setLayoutParams(params);
    }

    private void onTabClicked(int i, View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        mViewPager.setCurrentItem(i);
    }

    /**
     * Reads the user id (0 if none is stored) on the UI thread, shows the loading dialog unless it
     * is already added, then builds the tasks off the main thread.
     */
    public void getAllFileList() {
        long userId = (long) CCSPUtil.get(SingletonHolder.application, "userId", 0L);
        if (!loadingDialog.isAdded()) {
            openDialog(loadingDialog, null);
        }
        RFThreadPool.runInPool(() -> startUploadTasks(userId));
    }

    /**
     * Returns null when the APK fragment does not exist; startUploadTasks then skips APK tasks.
     */
    public List<UploadApkEntity> getUpApkList() {
        if (uploadApkFragment != null) {
            return uploadApkFragment.getUploadFileList();
        }
        return null;
    }

    public static Intent getStartIntent(Context context, boolean notifyScanLocalApp) {
        Intent startIntent = new Intent(context, UploadManageActivity.class);
        Bundle arg = new Bundle();
        arg.putBoolean(NOTIFY_SCAN_LOCAL_APP, notifyScanLocalApp);
        startIntent.putExtras(arg);
        return startIntent;
    }

    /**
     * Replaces any earlier selection in the static holder with this one pad; onCreate reads the
     * holder, so this must happen before the activity starts.
     */
    public static Intent getStartIntent(Context context, GroupPadDetailBean padDetailBean, boolean notifyScanLocalApp) {
        List<GroupPadDetailBean> selectedPads = new ArrayList<>();
        selectedPads.add(padDetailBean);
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = selectedPads;
        return getStartIntent(context, notifyScanLocalApp);
    }

    /**
     * Shows the tab at the selected position as selected and bold, and returns every other tab to
     * normal.
     */
    public static final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        private final View[] tabViews;

        public TabPageChangeListener(View[] tabViews) {
            this.tabViews = tabViews;
        }

        @Override
        public final void onPageSelected(int position) {
            for (int i = 0; i < tabViews.length; i++) {
                TextView indicator = tabViews[i].findViewById(R.id.indicator_text);
                ImageView underline = tabViews[i].findViewById(R.id.tab_underline);
                if (i == position) {
                    indicator.setSelected(true);
                    underline.setSelected(true);
                    indicator.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    indicator.setSelected(false);
                    underline.setSelected(false);
                    indicator.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }

        /**
         * Scroll progress is ignored; only page selection restyles the tabs.
         */
        @Override
        public final void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public final void onPageScrollStateChanged(int i) {
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the shared selection in the background before leaving, so the next visit starts
        // empty.
        resetUploadStateInBackground();
        finish();
        super.onBackPressed();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // No conflicting task was found: closes the dialog, clears the selection, opens the
            // transfer list and allows the next upload.
            case CALL_UPLOAD_ACTIVITY:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                resetUploadStateInBackground();
                Rlog.d("repetitionUpFile", "launchActivity(UploadingListActivity");
                launchActivity(UploadingListActivity.getStartIntent(mContext, selectedPadIds, unionPadIds));
                canStartUpload = true;
                break;
            // Sent after the reset: the fragment redraws its list and the button is disabled with
            // empty size text.
            case CALL_REFRESH_PAGE:
                if (uploadApkFragment != null) {
                    uploadApkFragment.refreshPage();
                    setButtonClickStatus(false, "");
                }
                break;
            // checkExistingTasks reported a conflict. The toast says the total size of uploading
            // files cannot exceed 1G, and nothing was inserted.
            case CALL_UPLOAD_OVER_PROOF:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastHelper.show("正在上传文件总大小不能大于1G");
                canStartUpload = true;
                break;

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Rlog.d("add_upFile", "onActivityResult  requestCode:" + requestCode);
        Rlog.d("add_upFile", "onActivityResult  resultCode:" + resultCode);
        // Request 3 is the file picker: result 1 means files were chosen and result 2 means the
        // selection should be cleared.
        if (requestCode == 3) {
            if (resultCode == 1) {
                //自动安装
                if (1 == UploadSelectionCache.getInstance().autoInstall) {
                    cbAutoInstall.setChecked(true);
                } else if (UploadSelectionCache.getInstance().autoInstall == 0) {
                    cbAutoInstall.setChecked(false);
                }
                // 刷新上传按钮以及大小
                setUploadButtonState();
                // Assumes data is present for result 1; a missing "upFileList" extra leaves
                // selectedFileList null, so no normal-file tasks are built.
                selectedFileList = (List<UploadApkEntity>) data.getSerializableExtra("upFileList");
                if (selectedFileList != null) {
                    Rlog.d("upFile", LogMessageBuilder.start("onActivityResult  upFileList:")
                            .append(selectedFileList.size()).toString());
                }
            } else if (resultCode == 2) {
                resetUploadStateInBackground();
                Rlog.d("add_upFile", "onActivityResult  clearApkChecked");
            }
        }
    }

    /**
     * Runs on a pool thread. Each pad gets tasks for both file lists; for example, 2 pads with 3
     * APKs and 1 file call buildTasks four times. The result is written to the database only when
     * checkExistingTasks finds no conflict.
     */
    private void startUploadTasks(long userId) {
        List<UploadApkEntity> upApkFiles = getUpApkList();
        // Fields are copied into locals once, so the whole build uses one consistent snapshot.
        List<GroupPadDetailBean> selectedPads = this.selectedPads;
        List<UploadApkEntity> upNormalFiles = this.selectedFileList;
        BaseOuterHandler<?> handler = this.handler;
        DbFetcher dbFetcher = DataManager.instance().dbFetcher();

        List<UploadingFileEntity> nowUpFileList = new ArrayList<>();
        for (GroupPadDetailBean selectedPad : selectedPads) {
            if (upApkFiles != null) {
                Rlog.d("repetitionUpFile", LogMessageBuilder.start("选中 apkList  SIZE:")
                        .append(upApkFiles.size()).toString());
                Rlog.d("add_upFile", "选中的Apk  List:" + upApkFiles.size());
                List<UploadingFileEntity> uploadingApks = UploadTaskHelper.buildTasks(dbFetcher, selectedPad, upApkFiles, userId);
                nowUpFileList.addAll(uploadingApks);
            }
            if (upNormalFiles != null) {
                Rlog.d("repetitionUpFile", LogMessageBuilder.start("选中 fileList  SIZE:")
                        .append(upNormalFiles.size()).toString());
                Rlog.d("add_upFile", "选中的File  List:" + upNormalFiles.size());
                List<UploadingFileEntity> normalApks = UploadTaskHelper.buildTasks(dbFetcher, selectedPad, upNormalFiles, userId);
                nowUpFileList.addAll(normalApks);
            }
        }
        Rlog.d("add_upFile", LogMessageBuilder.start("nowUpFileList size").append(nowUpFileList.size()).toString());
        // Source paths are collected once, not per pad; 3 APKs and 1 file give 4 paths however
        // many pads are selected.
        ArrayList<String> sourcePaths = new ArrayList<>();
        if (upApkFiles != null) {
            for (UploadApkEntity uploadingApk : upApkFiles) {
                sourcePaths.add(uploadingApk.getFile().getPath());
            }
        }
        if (upNormalFiles != null) {
            for (UploadApkEntity normalFile : upNormalFiles) {
                sourcePaths.add(normalFile.getFile().getPath());
            }
        }
        boolean hasExisting = UploadTaskHelper.checkExistingTasks(dbFetcher, selectedPads, sourcePaths, userId);
        if (hasExisting) {
            if (handler != null) {
                handler.sendEmptyMessage(CALL_UPLOAD_OVER_PROOF);
            }
        } else {
            // An empty task list skips the insert but still posts CALL_UPLOAD_ACTIVITY, so the
            // transfer list opens anyway.
            if (nowUpFileList.size() > 0) {
                dbFetcher.insertUpLoadingTask(SingletonHolder.application, nowUpFileList);
            }
            if (handler != null) {
                handler.sendEmptyMessage(CALL_UPLOAD_ACTIVITY);
            }
        }
        // Runs after either outcome, so a retry needs the normal files picked again.
        if (selectedFileList != null) {
            selectedFileList.clear();
        }
    }

    /**
     * A count of 0 or less disables the button with blank size. A count of 1 to 5 whose total is
     * not large by the 5 * 1024 threshold enables it with the formatted size. Otherwise, for
     * example 6 files, it stays disabled but still shows the size.
     */
    public void setUploadButtonState() {
        int uploadCount = uploadTaskManager.getUploadCount();
        LogHelper.logValue("set Upload Button State uploadCount:", uploadCount, "up_bug");
        if (uploadCount <= 0) {
            setButtonClickStatus(false, "");
        } else if (uploadCount <= 5 && !FileSizeUtil.isLargeFile(uploadTaskManager.totalSize, 5 * 1024)) {
            setButtonClickStatus(true, FileSizeUtil.getFormatSize(uploadTaskManager.totalSize));
        } else {
            setButtonClickStatus(false, FileSizeUtil.getFormatSize(uploadTaskManager.totalSize));
        }
    }

    public void setButtonClickStatus(boolean clickable, String upFileSize) {
        // Null before view binding, in which case nothing is updated.
        if (mBtnUpload != null) {
            if (clickable) {
                mBtnUpload.setBackgroundResource(R.drawable.basic_bg_btn);
                mBtnUpload.setClickable(true);
                tvUpFileSize.setText("已选" + upFileSize);
                mBtnUpload.setText(LogMessageBuilder.start("上传 (")
                        .append(uploadTaskManager.getUploadCount())
                        .append(")").toString());
            } else {
                mBtnUpload.setBackgroundResource(R.color.basic_bg_gray);
                mBtnUpload.setClickable(false);
                // With at least one file selected, the disabled button still shows the count and
                // size; with none it resets to "上传" and "已选 0MB".
                if (upFileSize != null && uploadTaskManager.getUploadCount() > 0) {
                    tvUpFileSize.setText("已选 " + upFileSize);
                    mBtnUpload.setText(LogMessageBuilder.start("上传 (")
                            .append(uploadTaskManager.getUploadCount())
                            .append(") ").toString());
                } else {
                    mBtnUpload.setText("上传");
                    tvUpFileSize.setText("已选 0MB");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Resets the shared cache at once rather than in the background, since the activity is
        // going away.
        uploadTaskManager.setUploadState(0);
        uploadTaskManager.totalSize = 0;
        uploadTaskManager.save();
        if (handler != null) {
            // Drops pending messages and nulls the handler, so later worker sends are skipped by
            // their null checks.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Refreshes the badge each time the screen becomes visible, for example after returning
        // from the transfer list.
        setUnReadTag(null);
    }

    /**
     * Queries all upload tasks for the current user on the calling thread and stores them in the
     * shared cache. Any tasks show their count on the badge. With none, a given list with any item
     * of read state 0 shows a blank badge. A null list, as onStart passes, hides the badge.
     */
    public void setUnReadTag(List<UpFileHistoryBean.UploadListBean> list) {
        if (dbFetcher != null) {
            long userId = (long) CCSPUtil.get(SingletonHolder.application, "userId", 0L);
            List<UploadingFileEntity> allUpFileTask = dbFetcher.getAllUpFileTask(SingletonHolder.application, userId);
            UploadSelectionCache.getInstance().uploadingFiles = allUpFileTask;
            int tagNum = allUpFileTask.size();
            if (tagNum > 0) {
                ivUnReadTag.setVisibility(View.VISIBLE);
                ivUnReadTag.setText(tagNum + "");
                Rlog.d("add_upFile", "tag  正在上传   " + tagNum);
                return;
            }
            if (list != null) {
                boolean hasUnreadTag = false;
                for (UpFileHistoryBean.UploadListBean uploadListBean : list) {
                    if (uploadListBean.getReadState() == 0) {
                        hasUnreadTag = true;
                        break;
                    }
                }
                if (hasUnreadTag) {
                    Rlog.d("add_upFile", "tag  有未读上传历史");
                    ivUnReadTag.setVisibility(View.VISIBLE);
                    ivUnReadTag.setText(" ");
                } else {
                    Rlog.d("add_upFile", "tag  无未读上传历史");
                    ivUnReadTag.setVisibility(View.GONE);
                }
                return;
            }
            ivUnReadTag.setVisibility(View.GONE);
        }
    }

}
