package com.baidu.bcpoem.core.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.libcommon.commonutil.FileSizeUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import logging.LogHelper;
import upload.UploadSelectionCache;

/**
 * Grid adapter listing APK entries. Tapping a cell toggles it into or out of a process-wide upload
 * selection held by UploadSelectionCache. The click handler first rejects a path that is already
 * uploading. It then either removes the entry, lowering the cache's count and total size, or adds
 * it after checks on single-file size, file count and combined size. Each accepted change updates
 * the entity's checked flag, shows or hides the cell's checkbox, and notifies the optional
 * UploadCheckListener. Binding only reads the checked flag, so the cache and the flags stay in
 * step only through this handler.
 */
public final class ChlidGridViewApkAdapter extends BaseAdapter {

    public Context context;
    /**
     * The caller's list, held by reference. Checked flags are written into its entries.
     */
    public List<UploadApkEntity> apkList;
    public UploadCheckListener listener;

    public ChlidGridViewApkAdapter(Context context, List<UploadApkEntity> apkList) {
        this.context = context;
        this.apkList = apkList;
        // The result is discarded; only the call's side effects, if any, matter here.
        DataManager.instance().dbFetcher();
    }

    @Override
    public int getCount() {
        return apkList.size();
    }

    @Override
    public Object getItem(int position) {
        return apkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A new row is inflated only when there is no recycled view; the holder travels on the
        // view's tag so a reused view skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.device_item_upload_apk_child, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        ItemHolder finalHolder = holder;
        // A new listener replaces the old one on each getView, so the captured position always
        // matches the row now shown in this view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecks bounds at tap time because the list may have changed since the view was
                // bound.
                if (apkList != null && position < apkList.size() && apkList.get(position) != null) {
                    UploadSelectionCache cache = UploadSelectionCache.getInstance();
                    // the uploading list is created on first use
                    if (cache.uploadingFiles == null) {
                        // The list is created here and stored in the cache, so the duplicate check
                        // below always has a list to scan.
                        cache.uploadingFiles = new ArrayList<>();
                    }
                    List<UploadingFileEntity> uploadingFileEntities = cache.uploadingFiles;
                    String apkPath = apkList.get(position).getApkPath();
                    // Compares file paths with equals; the first match shows a toast and ends the
                    // tap without changing any state.
                    for (UploadingFileEntity uploadingFileEntity : uploadingFileEntities) {
                        Rlog.d("upFile", " contains  uploadingFileEntity.getFilepath():" + uploadingFileEntity.getFilepath());
                        if (uploadingFileEntity.getFilepath().equals(apkPath)) {
                            LogHelper.log(" contains true):", apkPath, "upFile");
                            ToastHelper.show("该选中正在上传，请勿重复勾选");
                            return;
                        }
                    }
                    // The flag decides the direction. A checked entry is always removed without
                    // limit checks, because shrinking the selection cannot break a limit.
                    if (apkList.get(position).isChecked()) {
                        apkList.get(position).setChecked(false);
                        finalHolder.checkbox.setVisibility(View.GONE);
                        int uploadCount = UploadSelectionCache.getInstance().getUploadCount();
                        long totalSize = UploadSelectionCache.getInstance().totalSize;
                        // The entry's size comes off the running total. For example, 700 with a
                        // 200-byte entry gives 500, and a count of 3 becomes 2.
                        totalSize = totalSize - apkList.get(position).getSize();
                        UploadSelectionCache.getInstance().setUploadCount(--uploadCount);
                        Rlog.d("upFile", " apk  setUploadCount  -:" + uploadCount);
                        UploadSelectionCache.getInstance().totalSize = totalSize;
                        if (listener != null) {
                            listener.onCheckChanged(apkList.get(position).getApkPath(), false);
                        }
                    } else {
                        // Limit passed to FileSizeUtil.isLargeFile is 2 * 1024 for one file; a
                        // file over it is refused before the shared limits are checked.
                        if (FileSizeUtil.isLargeFile(apkList.get(position).getSize(), 2 * 1024)) {
                            ToastHelper.show("上传单个文件不能大于2G");
                            return;
                        }
                        // The count limit uses the count before this file is added, so the count
                        // never passes 5; the size limit includes this file.
                        if (UploadSelectionCache.getInstance().getUploadCount() >= 5 || FileSizeUtil.isLargeFile(UploadSelectionCache.getInstance().totalSize + apkList.get(position).getSize(), 5 * 1024)) {
                            ToastHelper.show("上传文件数量不能超过5个或大于5G");
                            return;
                        }
                        // The flag, the checkbox and the cache are updated only after every limit
                        // has passed, so a refused tap leaves them all unchanged.
                        apkList.get(position).setChecked(true);
                        finalHolder.checkbox.setVisibility(View.VISIBLE);
                        int uploadCount = UploadSelectionCache.getInstance().getUploadCount();
                        long totalSize = UploadSelectionCache.getInstance().totalSize;
                        totalSize = totalSize + apkList.get(position).getSize();
                        UploadSelectionCache.getInstance().setUploadCount(++uploadCount);
                        Rlog.d("upFile", " apk  setUploadCount  +:" + uploadCount);
                        UploadSelectionCache.getInstance().totalSize = totalSize;
                        if (listener != null) {
                            listener.onCheckChanged(apkList.get(position).getApkPath(), true);
                        }
                    }
                }
            }
        });
        // Guards the checkbox state so an out-of-range position leaves the checkbox as it was
        // rather than failing.
        UploadApkEntity apkEntity = null;
        try {
            if (apkList != null && position < apkList.size()) {
                apkEntity = apkList.get(position);
            }
        } catch (Exception e) {
        }
        if (apkEntity != null) {
            if (apkEntity.isChecked()) {
                holder.checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }
        }

        // Icon, name and size are bound only for a non-null entry at this position.
        if (apkList != null && apkList.size() > 0) {
            UploadApkEntity apkMode = apkList.get(position);
            if (apkMode != null) {
                String apkName = apkMode.getApkName();
                String apkSize = apkMode.getApkSize();
                // Without an icon path the previous image is cleared.
                if (apkMode.getIconDrawable() != null) {
                    holder.icon.setImageURI("file://" + apkMode.getIconDrawable());
                } else {
                    // The String cast picks the String overload of setImageURI; passing null
                    // clears the image left by a recycled row.
                    holder.icon.setImageURI((String) null);
                }
                holder.name.setText(apkName);
                holder.size.setText(apkSize);
            }
        }
        return convertView;
    }

    /**
     * Plain holder kept in the view's tag, not a RecyclerView holder; ButterKnife fills its fields
     * from the row view.
     */
    public static class ItemHolder {
        @BindView(R2.id.upload_child_icon)
        public SimpleDraweeView icon;
        @BindView(R2.id.upload_apk_name)
        public TextView name;
        @BindView(R2.id.upload_apk_size)
        public TextView size;
        @BindView(R2.id.check_box)
        public CheckBox checkbox;
        @BindView(R2.id.upload_child_layout)
        public RelativeLayout itemView;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the APK path and its new checked state after each accepted toggle, never after a
     * refused one.
     */
    public interface UploadCheckListener {
        void onCheckChanged(String path, boolean isChecked);
    }
}
