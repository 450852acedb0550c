package com.baidu.bcpoem.core.device.adapter;

import android.view.View;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileEntity;
import com.baidu.bcpoem.libcommon.commonutil.FileSizeUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import upload.UploadSelectionCache;

/**
 * A tap on a row of the file browser: a folder is opened; a file is picked or put back, within
 * the limits (one file up to 2 GB; at most 5 files and 5 GB in all), counted in the shared cache.
 */
public final class FileItemClickListener implements View.OnClickListener {
    private final FileManagementAdapter adapter;
    private final UploadFileEntity file;
    private final FileManagementAdapter.MyViewHolder holder;

    public FileItemClickListener(FileManagementAdapter adapter, int position, UploadFileEntity file, FileManagementAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!file.isFolder()) {
            UploadSelectionCache cache = UploadSelectionCache.getInstance();
            if (file.isChecked()) {
                file.setChecked(false);
                cache.setUploadSize(cache.getUploadSize() - 1);
                cache.uploadPackSize -= file.getFileSize();
            } else {
                if (FileSizeUtil.isLargeFile(file.getFileSize(), 2 * 1024)) {
                    ToastHelper.show("上传单个文件不能大于2G");
                    return;
                }
                if (cache.getUploadSize() >= 5 || FileSizeUtil.isLargeFile(cache.uploadPackSize + file.getFileSize(), 5 * 1024)) {
                    ToastHelper.show("上传文件数量不能超过5个或大于5G");
                    return;
                }
                file.setChecked(true);
                cache.setUploadSize(cache.getUploadSize() + 1);
                cache.uploadPackSize += file.getFileSize();
            }
            holder.checkBox.setChecked(file.isChecked());
        }
        if (adapter.clickListener != null) {
            adapter.clickListener.onFileClick(file);
        }
    }
}
