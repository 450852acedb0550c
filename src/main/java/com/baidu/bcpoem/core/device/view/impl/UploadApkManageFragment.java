/*
 * Shows previously uploaded APK records in a two-group expandable list and collects the checked
 * ones for upload. Database reads run on a single background thread, which fills the shared
 * copy-on-write group lists. That thread then posts message codes to the handler, which refreshes
 * the adapter and hides the loading overlay. A broadcast receiver registered on the application
 * context triggers an incremental reload, which updates entries in place and moves them between
 * groups. onDestroy unregisters the receiver, stops the executor and drops pending messages.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment2;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.HanziToPinYin;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;
import com.baidu.bcpoem.core.device.activity.UploadManageActivity;
import com.baidu.bcpoem.core.device.adapter.ApkManageAdapter;
import com.baidu.bcpoem.core.home.service.UserPkgReaderService;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;
import com.baidu.packagesdk.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用上传Tab.
 */
public class UploadApkManageFragment extends BaseMvpFragment2<AbsPresenter> implements BaseOuterHandler.IMsgCallback {

    /**
     * Codes that the background loaders post to the handler so that view changes happen in
     * handleMessage rather than on the executor thread.
     */
    public static final int SHOW_DATA = 1020;
    public static final int UPDATE_DATA = 1022;
    public static final int HIDE_LOADING = 1023;

    public ApkManageAdapter adapter;
    @BindView(R.id.expandable_list_view)
    public ExpandableListView mListView;
    @BindView(R.id.loading_data)
    public ImageView mLoadingDataIcon;
    @BindView(R.id.base_load_layout)
    public FrameLayout loadLayout;

    public static final String PAD_UPLOAD_URL = "padUpLoadUrl";

    /**
     * The adapter holds this map, so its lists must be the same instances the loaders fill;
     * loadData puts both lists back under the two titles before the adapter is created.
     */
    public ConcurrentHashMap<String, CopyOnWriteArrayList<UploadApkEntity>> apkGroups =
            new ConcurrentHashMap<String, CopyOnWriteArrayList<UploadApkEntity>>();
    /**
     * Index 0 names the installed group and index 1 the uninstalled group; loadData keys apkGroups
     * by these positions, and setupAdapter expands group 0.
     */
    public CopyOnWriteArrayList<String> groupTitles = new CopyOnWriteArrayList<String>();
    public List<UploadApkEntity> apkEntities;
    /**
     * Both lists are written on the executor thread while the adapter reads them; copy-on-write
     * iterators never throw ConcurrentModificationException during those writes.
     */
    public CopyOnWriteArrayList<UploadApkEntity> installedApks = new CopyOnWriteArrayList<UploadApkEntity>();
    public CopyOnWriteArrayList<UploadApkEntity> unInstalledApks = new CopyOnWriteArrayList<UploadApkEntity>();
    /**
     * 是否正在重置选中状态, 防止重置操作重入;
     */
    public boolean allCheckFalseRunning = false;
    /**
     * 是否在进入此标签时扫描一次用户包, 取自页面 Intent 的 notifyScanLocalApp 参数.
     */
    public boolean notifyScanLocalApp = false;

    public UploadManageActivity uploadActivity;
    public UserPkgReceiver userPkgReceiver;
    /**
     * One thread runs loads and reloads one at a time in submission order, so a reload never
     * overlaps a running load on the same lists.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Set to null in onDestroy; background code copies it to a local before use.
     */
    public BaseOuterHandler<UploadApkManageFragment> handler = new BaseOuterHandler<UploadApkManageFragment>(this);

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_DATA:
                mLoadingDataIcon.setVisibility(View.GONE);
                break;
            case UPDATE_DATA:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case HIDE_LOADING:
                if (loadLayout != null) {
                    loadLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final AbsPresenter initPresenter() {
        return null;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_fragment_upload_apk;
    }

    @Override
    public final void inflateView(View layoutView) {
        if (getActivity() != null) {
            // When true, the package reader service is started and the loading overlay stays up
            // after the first load, until a reload triggered by the completion broadcast hides it.
            notifyScanLocalApp = getActivity().getIntent().getBooleanExtra("notifyScanLocalApp", false);
        }
        mListView.setDivider(null);
        mListView.setChildDivider(null);
        mListView.setGroupIndicator(null);
        // Titles must exist before loadData, which reads indices 0 and 1 to key apkGroups.
        groupTitles.add("已安装");
        groupTitles.add("未安装");
        uploadActivity = (UploadManageActivity) getActivity();
        loadLayout.setVisibility(View.VISIBLE);
        // Returning true consumes every touch, so the list beneath cannot be used while the
        // overlay is visible.
        loadLayout.setOnTouchListener((view, motionEvent) -> true);
        loadData();
        try {
            // Registered on the application context and removed in onDestroy; if registration
            // fails, the error is only logged and the page works without live reloads.
            userPkgReceiver = new UserPkgReceiver(this);
            IntentFilter userPkgFilter = new IntentFilter();
            userPkgFilter.addAction("com.baidu.oem.ACTION_READ_USER_PKG_COMPLETE");
            SingletonHolder.application.registerReceiver(userPkgReceiver, userPkgFilter);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        if (notifyScanLocalApp) {
            try {
                if (getActivity() != null) {
                    getActivity().startService(new Intent(getActivity(), UserPkgReaderService.class));
                }
            } catch (Exception e2) {
                SystemPrintUtil.out(e2.getMessage());
            }
        }
    }

    /**
     * Static and holding only a weak reference, so the application-level registration does not
     * keep a destroyed fragment alive; once the reference is cleared, onReceive does nothing.
     */
    public static final class UserPkgReceiver extends BroadcastReceiver {

        public final WeakReference<UploadApkManageFragment> fragmentRef;

        public UserPkgReceiver(UploadApkManageFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            UploadApkManageFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            String action = intent.getAction();
            // Any other action is ignored; this one queues an incremental reload on the executor.
            if (TextUtils.equals(action, "com.baidu.oem.ACTION_READ_USER_PKG_COMPLETE")) {
                fragment.reloadData();
            }
        }
    }

    /**
     * The first call creates the adapter over the shared map and titles and expands group 0; later
     * calls only refresh it. The selection listener updates the activity's upload button on each
     * check change.
     */
    public final void setupAdapter() {
        if (null == adapter) {
            adapter = new ApkManageAdapter(apkGroups, groupTitles, mContext);
            adapter.selectionListener = this::updateUploadButton;
            mListView.setAdapter(adapter);
            mListView.expandGroup(0);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties both groups and shows them right away, then fills them on the executor; the filled
     * rows appear when UPDATE_DATA arrives.
     */
    public final void loadData() {
        installedApks.clear();
        unInstalledApks.clear();
        apkGroups.put(groupTitles.get(0), installedApks);
        apkGroups.put(groupTitles.get(1), unInstalledApks);
        setupAdapter();
        if (uploadActivity != null) {
            uploadActivity.setUploadButtonState();
        }
        executor.execute(() -> loadApkList());
    }

    /**
     * Rebuilds both groups from the full database list on the executor. Entities with isInstall
     * equal to 0 go to installedApks and all others to unInstalledApks; entries with an empty
     * package name are dropped. A null result returns without posting any message, so the overlay
     * stays visible.
     */
    private void loadApkList() {
        apkEntities = DataManager.instance().dbFetcher().getAllUpApkList(getActivity());
        if (apkEntities == null) return;
        Rlog.d("allApk", "initData apkBeans:" + apkEntities.size());
        for (int i = 0; i < apkEntities.size(); i++) {
            UploadApkEntity apkBean = apkEntities.get(i);
            if (apkBean != null && apkBean.getIsInstall() == 0) {
                if (!TextUtils.isEmpty(apkBean.getApkPackageName())) {
                    installedApks.add(apkBean);
                }
                Rlog.d("allApk", "installedList:" + installedApks.size());
                // The installed group is re-sorted after each entity it receives, so it is in
                // pinyin order when the loop ends; the sort works on an array copy, which then
                // replaces the list contents.
                if (installedApks.size() >= 2) {
                    List installdtList = Arrays.asList(installedApks.toArray());
                    Collections.sort(installdtList, new PinyinComparator());
                    installedApks.clear();
                    installedApks.addAll(installdtList);
                }
            } else {
                if (apkBean != null && !TextUtils.isEmpty(apkBean.getApkPackageName())) {
                    Rlog.d("allApk", "-----add:" + apkBean.getApkPackageName());
                    unInstalledApks.add(apkBean);
                }
                Rlog.d("allApk", "unInstalledList:" + unInstalledApks.size());
            }
        }
        // Reads the field once, so that an onDestroy setting it to null cannot cause a null
        // dereference between the check and the sends.
        BaseOuterHandler<UploadApkManageFragment> h = handler;
        if (h != null) {
            // With a scan pending, the overlay stays until reloadApkList hides it.
            if (!notifyScanLocalApp) {
                h.sendEmptyMessage(HIDE_LOADING);
            }
            h.sendEmptyMessage(UPDATE_DATA);
        }
    }

    /**
     * Redraws the list from the current group contents without reading the database.
     */
    public void refreshPage() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Queued behind any load still running on the same single thread.
     */
    public final void reloadData() {
        executor.execute(() -> reloadApkList());
    }

    /**
     * 监听到用户包变化之后需要刷新页面.
     */
    private void reloadApkList() {
        // 返回所有后台上传过的应用, 包含已安装和未安装;
        apkEntities = DataManager.instance().dbFetcher().getAllUpApkList(getActivity());
        // Unlike loadApkList, this keeps existing entries. An installed entity replaces the entry
        // with the same package name, and an uninstalled one replaces the entry with the same APK
        // path; otherwise it is appended. Example: a record at path p that is now installed is
        // added to installedApks, and p is removed from unInstalledApks.
        if (apkEntities == null) return;
        Rlog.d("allApk", "initData apkBeans:" + apkEntities.size());
        for (int i = 0; i < apkEntities.size(); i++) {
            UploadApkEntity apkBean = apkEntities.get(i);
            if (apkBean != null && apkBean.getIsInstall() == 0) {
                if (!TextUtils.isEmpty(apkBean.getApkPackageName())) {
                    boolean update = false;
                    for (int idx = 0; idx < installedApks.size(); idx++) {
                        if (TextUtils.equals(installedApks.get(idx).getApkPackageName(), apkBean.getApkPackageName())) {
                            installedApks.set(idx, apkBean);
                            update = true;
                            break;
                        }
                    }
                    if (!update) {
                        installedApks.add(apkBean);
                    }
                    // An entry whose install state changed leaves its old group, matched by APK path.
                    for (int idx = unInstalledApks.size() - 1; idx >= 0; idx--) {
                        if (TextUtils.equals(unInstalledApks.get(idx).getApkPath(), apkBean.getApkPath())) {
                            unInstalledApks.remove(idx);
                        }
                    }
                }
                Rlog.d("allApk", "installedList:" + installedApks.size());
                if (installedApks.size() >= 2) {
                    List installdtList = Arrays.asList(installedApks.toArray());
                    Collections.sort(installdtList, new PinyinComparator());
                    installedApks.clear();
                    installedApks.addAll(installdtList);
                }
            } else {
                if (apkBean != null && !TextUtils.isEmpty(apkBean.getApkPackageName())) {
                    Rlog.d("allApk", "-----add:" + apkBean.getApkPackageName());
                    boolean update = false;
                    for (int idx = 0; idx < unInstalledApks.size(); idx++) {
                        if (TextUtils.equals(unInstalledApks.get(idx).getApkPath(), apkBean.getApkPath())) {
                            unInstalledApks.set(idx, apkBean);
                            update = true;
                            break;
                        }
                    }
                    if (!update) {
                        unInstalledApks.add(apkBean);
                    }
                    // Counting down keeps the remaining indices valid after each removal, and
                    // every entry with the path is removed, not just the first.
                    for (int idx = installedApks.size() - 1; idx >= 0; idx--) {
                        if (TextUtils.equals(installedApks.get(idx).getApkPath(), apkBean.getApkPath())) {
                            installedApks.remove(idx);
                        }
                    }
                }
                Rlog.d("allApk", "unInstalledList:" + unInstalledApks.size());
            }
        }
        BaseOuterHandler<UploadApkManageFragment> h = handler;
        if (h != null) {
            // Hides the overlay unconditionally, which ends the wait begun when notifyScanLocalApp
            // was true.
            h.sendEmptyMessage(HIDE_LOADING);
            h.sendEmptyMessage(UPDATE_DATA);
        }
    }

    public final boolean isChineseChar(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;// 根据 Unicode 编码范围判断
    }

    /**
     * 按应用名首字母排序, 汉字开头的按拼音首字母比较.
     */
    public final class PinyinComparator implements Comparator {

        /**
         * Only the first letter decides the order, and any case not returning earlier falls
         * through to the final 1. Latin first characters sort before Chinese ones. Two Chinese
         * names compare by the first pinyin letter, and two other names by the first lowercased
         * character. Example: "apple" vs "Banana" gives 'a' < 'b', so -1; "中文" vs "Zoom" gives 1.
         * Names whose first letters match compare as 0 and keep their order, because
         * Collections.sort is stable.
         */
        @Override
        public final int compare(Object o1, Object o2) {
            UploadApkEntity obj1 = (UploadApkEntity) o1;
            UploadApkEntity obj2 = (UploadApkEntity) o2;
            String str1 = obj1.getApkName().trim();
            String str2 = obj2.getApkName().trim();
            // Only the first character decides the order. A null name throws; a name that is blank
            // after trimming sorts first.
            if (str1.isEmpty() || str2.isEmpty()) {
                return str1.isEmpty() ? (str2.isEmpty() ? 0 : -1) : 1;
            }
            char s1 = str1.charAt(0);
            char s2 = str2.charAt(0);
            if (isChineseChar(s1) && isChineseChar(s2)) {
                String pinyin1 = HanziToPinYin.getPingYin(str1);
                String pinyin2 = HanziToPinYin.getPingYin(str2);
                // An empty pinyin result sorts before a non-empty one.
                if (pinyin1.isEmpty() && pinyin2.isEmpty()) {
                    return 0;
                } else if (pinyin1.isEmpty() && !pinyin2.isEmpty()) {
                    return -1;
                } else if (!pinyin1.isEmpty() && pinyin2.isEmpty()) {
                    return 1;
                }
                char ch1 = pinyin1.toLowerCase(Locale.CHINA).charAt(0);
                char ch2 = pinyin2.toLowerCase(Locale.CHINA).charAt(0);
                if (ch1 <= ch2) {// 比较拼音
                    if (ch1 < ch2) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            } else if (isChineseChar(s1) && !isChineseChar(s2)) {
                return 1;
            } else if (!isChineseChar(s1) && isChineseChar(s2)) {
                return -1;
            } else {
                char ch1 = str1.toLowerCase(Locale.CHINA).charAt(0);
                char ch2 = str2.toLowerCase(Locale.CHINA).charAt(0);
                if (ch1 <= ch2) {// 比较字母
                    if (ch1 < ch2) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            }
            return 1;
        }
    }

    private void updateUploadButton() {
        if (uploadActivity != null) {
            uploadActivity.setUploadButtonState();
        }
    }

    /**
     * contains() skips an entity that was already added, and each added entity gets a File built
     * from its APK path. Example: a checked uninstalled A and a checked installed B yield [A, B].
     */
    public List<UploadApkEntity> getUploadFileList() {
        List<UploadApkEntity> fileList = new ArrayList<>();
        Rlog.d("repetitionUpFile", "getUploadFileList");
        // 先加入选中的未安装应用, 再加入选中的已安装应用;
        for (UploadApkEntity entity : unInstalledApks) {
            if (entity.isChecked() && !fileList.contains(entity)) {
                entity.setFile(new File(entity.getApkPath()));
                fileList.add(entity);
            }
        }
        Rlog.d("repetitionUpFile", "likeList+unInstalledList fileList SIZE:" + fileList.size());
        for (UploadApkEntity bean : installedApks) {
            if (bean.isChecked() && !fileList.contains(bean)) {
                bean.setFile(new File(bean.getApkPath()));
                fileList.add(bean);
            }
        }
        Rlog.d("repetitionUpFile", "likeList+unInstalledList+installedList fileList SIZE:" + fileList.size());
        return fileList;
    }

    /**
     * Unregistering and the executor shutdown each sit in their own try block, so a failure in
     * either still lets the handler be cleared; removing callbacks drops messages still queued
     * from a finished load.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (userPkgReceiver != null) {
                SingletonHolder.application.unregisterReceiver(userPkgReceiver);
                userPkgReceiver = null;
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        try {
            executor.shutdown();
            executor.shutdownNow();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Clears the checked flag on every entity in both groups without refreshing the adapter or the
     * upload button; refreshPage redraws the list.
     */
    public void setAllApkCheckFalse() {
        if (!allCheckFalseRunning) {
            allCheckFalseRunning = true;
            for (UploadApkEntity bean : unInstalledApks) {
                if (bean.isChecked()) {
                    bean.setChecked(false);
                }
            }
            for (UploadApkEntity bean : installedApks) {
                if (bean.isChecked()) {
                    bean.setChecked(false);
                }
            }
            allCheckFalseRunning = false;
        }
    }
}
