/*
 * Lists upload file entries in a RecyclerView, one row per entry. The adapter holds the caller's
 * list by reference, so its size and contents are read again on each bind. Folders get a folder
 * icon and an arrow; files get an icon chosen by extension, a size and a checkbox that shows their
 * checked flag. Every bind sets all row visibilities, since holders are reused across rows, and
 * attaches a click listener for that row.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileEntity;
import com.baidu.bcpoem.libcommon.commonutil.FileSizeUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.List;

public final class FileManagementAdapter extends RecyclerView.Adapter {
    public FileManagementAdapter(Context context, List<UploadFileEntity> fileManagementList) {
        this.context = context;
        this.fileList = fileManagementList;
    }

    public Context context;
    public List<UploadFileEntity> fileList;

    /**
     * Public and never assigned in this class, so it stays null unless a caller sets it.
     */
    public FileClickListener clickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, since RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.device_item_file_name, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        UploadFileEntity fileEntity = fileList.get(position);
        myHolder.fileName.setText(fileEntity.getFileName());
        myHolder.fileSize.setText(FileSizeUtil.getFormatSize(fileEntity.getFileSize()));


        if (fileEntity.isFolder()) {
            myHolder.fileIcon.setImageResource(R.drawable.device_icon_file_folder);
            myHolder.iconArrow.setVisibility(View.VISIBLE);
            myHolder.checkBox.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the size's space in folder rows.
            myHolder.fileSize.setVisibility(View.INVISIBLE);
        } else {
            // The extension match is case-sensitive, so "notes.TXT" falls through to the unknown
            // icon.
            if (fileEntity.getFileName().endsWith(".txt")) {
                myHolder.fileIcon.setImageResource(R.drawable.device_icon_file_txt);
            } else if (fileEntity.getFileName().endsWith(".zip")) {
                myHolder.fileIcon.setImageResource(R.drawable.device_icon_file_zip);
            } else {
                myHolder.fileIcon.setImageResource(R.drawable.device_icon_file_unknown);
            }
            myHolder.checkBox.setVisibility(View.VISIBLE);
            myHolder.iconArrow.setVisibility(View.GONE);
            myHolder.fileSize.setVisibility(View.VISIBLE);
        }

        // A new listener on each bind carries this row's position and entity.
        myHolder.itemView.setOnClickListener(new FileItemClickListener(this, position, fileEntity, myHolder));


        // 处理分割线
        if (position == fileList.size() - 1) {
            // 最后一项不显示分割线
            myHolder.ivLine.setVisibility(View.GONE);
        } else {
            // 否则显示分割线
            myHolder.ivLine.setVisibility(View.VISIBLE);
        }

        if (fileList.size() > position) { //前提数量大于位置
            if (!fileEntity.isFolder()) {  //非文件夹
                // Folder rows skip this because their checkbox is hidden.
                myHolder.checkBox.setChecked(fileEntity.isChecked());
                Rlog.d("upFile", "适配器:  :" + fileEntity.getFileName() + " setChecked " + fileEntity.isChecked());
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the caller must notify the adapter after changing
        // it.
        return fileList.size();
    }


    //内部类 view holder
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.icon_file_img)
        public ImageView fileIcon;
        @BindView(R2.id.file_name)
        public TextView fileName;
        @BindView(R2.id.file_size)
        public TextView fileSize;
        @BindView(R2.id.icon_arrow)
        public ImageView iconArrow;
        @BindView(R2.id.checkbox)
        public CheckBox checkBox;
        @BindView(R2.id.iv_line)
        public ImageView ivLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Finds the generated binding for this holder and fills the six view fields.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface FileClickListener {
        void onFileClick(UploadFileEntity fileEntity);
    }
}
