/*
 * Shows a RecyclerView list of finished upload records, each with an icon, name, date, status and
 * cloud-phone code. A boolean edit mode switches rows between two behaviours. In edit mode a
 * checkbox shows and a tap toggles the record's checked flag. Otherwise a long press marks the
 * record checked. Each change is reported through the optional EditModeListener, which decides
 * what to do next. The adapter writes checked flags straight into the list it was given, so the
 * caller sees the selection in its own entities.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import androidx.annotation.NonNull;

public final class ChildUpHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Read at bind time only, so a change takes effect on rows bound after it.
     */
    public boolean editMode;
    /**
     * The caller's list, held by reference. getItemCount and every bind read it live, and the
     * click handlers mutate its entries.
     */
    public List<UploadFileDoneEntity> uploadFiles;
    /**
     * Optional; every call site checks for null before calling it.
     */
    public EditModeListener listener;

    public ChildUpHistoryAdapter(List<UploadFileDoneEntity> uploadFiles) {
        editMode = false;
        this.uploadFiles = uploadFiles;
    }

    /**
     * Only stores the flag and does not refresh rows, so the caller must call a notify method to
     * rebind visible rows. The log line prints the value held before this assignment.
     */
    public void setEditMode(boolean editMode) {
        Rlog.d("uploading", "ChildUpHistoryAdapter set  mEditMode :" + this.editMode);
        this.editMode = editMode;
    }

    @Override
    public int getItemCount() {
        return uploadFiles.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when earlier items are removed.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item_up_history_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Every holder comes from onCreateViewHolder as an ItemHolder, so this cast to the typed
        // overload holds.
        onBindViewHolder((ItemHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ItemHolder holder, @SuppressLint("RecyclerView") int position) {
        // With an empty list nothing is bound; RecyclerView does not bind rows when getItemCount
        // is 0 anyway.
        if (uploadFiles.size() > 0) {
            UploadFileDoneEntity fileBean = uploadFiles.get(position);
            Rlog.d("uploading", "onBindViewHolder  fileBean  :" + fileBean.getFileName() + "  mEditMode :" + editMode);
            if (editMode) {
                holder.cbEditor.setVisibility(View.VISIBLE);
                holder.cbEditor.setChecked(fileBean.isChecked());
                // The handler captures the bind-time position. If the list shrinks before a tap,
                // the size check inside skips stale positions beyond the end.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (uploadFiles.size() > position) {
                            // The entity gets the negation of the box's current state, then the
                            // box is flipped. For example, unchecked becomes true in both places,
                            // so the model and the view stay equal.
                            uploadFiles.get(position).setChecked(!holder.cbEditor.isChecked());
                            holder.cbEditor.setChecked(!holder.cbEditor.isChecked());
                            if (listener != null) {
                                listener.updateSelection();
                            }
                        }
                    }
                });
            } else {
                holder.cbEditor.setVisibility(View.GONE);
                // Removes any tap handler left from edit mode, because holders are reused across
                // rows and modes.
                holder.itemView.setOnClickListener(null);
                // The long-click handler is only set here, so a holder bound earlier in this mode
                // keeps it after switching to edit mode. onItemLongClick ignores it then.
                holder.itemView.setOnLongClickListener(v -> onItemLongClick(position, holder, v));
            }
            holder.ivUnReadTag.setVisibility(View.GONE);
            holder.tvFileState.setText(fileBean.getUploadStatusStr());
            holder.tvFileName.setText(fileBean.getFileName());
            holder.tvFileDate.setText(fileBean.getCreateTimeStr());
            // getFileIcon is treated as a local filesystem path, turned into a file URI for the
            // Fresco view.
            holder.ivFileIcon.setImageURI("file://" + fileBean.getFileIcon());

            // 设置padName
            holder.tvPadName.setText(TextUtils.isEmpty(fileBean.getPadCode()) ? "" : String.format("云手机：%s", fileBean.getPadCode()));
        }
    }

    /**
     * Marks the record checked and asks the listener to update the edit state. The switch into
     * edit mode itself is left to the listener. Returns false, so the long press is not consumed
     * and the view's default long-click handling still runs.
     */
    private boolean onItemLongClick(int position, @NonNull ItemHolder holder, View v) {
        if (!editMode) {
            if (uploadFiles.size() > position) {
                uploadFiles.get(position).setChecked(true);
                holder.cbEditor.setChecked(true);
                if (listener != null) {
                    listener.updateEditState();
                }
            }
        }
        return false;
    }

    /**
     * Sets every record's flag, calling updateSelection once per record rather than once in total.
     * Then it rebinds all rows so the checkboxes match.
     */
    public void setAllChecked(boolean checked) {
        for (UploadFileDoneEntity file : uploadFiles) {
            file.setChecked(checked);
            if (listener != null) {
                listener.updateSelection();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Its itemView field hides ViewHolder.itemView. It is bound to the rl_item_uploading layout,
     * and click handlers attach to that field.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.rl_item_uploading)
        public RelativeLayout itemView;
        @BindView(R2.id.cb_editor)
        public CheckBox cbEditor;
        @BindView(R2.id.sd_file_icon)
        public SimpleDraweeView ivFileIcon;
        @BindView(R2.id.iv_unread_tag)
        public ImageView ivUnReadTag;
        @BindView(R2.id.tv_file_name)
        public TextView tvFileName;
        @BindView(R2.id.tv_file_date)
        public TextView tvFileDate;
        @BindView(R2.id.tv_file_state_info)
        public TextView tvFileState;
        @BindView(R2.id.pad_name)
        public TextView tvPadName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * updateSelection follows each checked-flag change. updateEditState follows a long press that
     * selects a record outside edit mode.
     */
    public interface EditModeListener {
        void updateSelection();
        void updateEditState();
    }
}
