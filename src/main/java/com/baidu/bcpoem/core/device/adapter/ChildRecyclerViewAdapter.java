/*
 * Shows a list of upload tasks as rows with icon, name, size, cloud-phone name, progress bar and a
 * function button. onBindViewHolder fills a row and wires its handlers, and updateItemState turns
 * the numeric upload state into status text, progress drawable and button icon. The editMode flag
 * switches rows between checkbox selection, reported through SelectionListener, and normal mode,
 * where a long press selects the row and calls onItemLongClick. The function button moves a task
 * between waiting, uploading, paused and failed. It saves the task through DataManager's database
 * fetcher and tells UploadActionListener. Check and upload states are written into the shared
 * entities list in place.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.bcpoem.basic.helper.pay.AmountUtils;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class ChildRecyclerViewAdapter extends RecyclerView.Adapter<ChildRecyclerViewAdapter.ItemHolder> {
    public Context context;
    /**
     * The caller's list itself, not a copy; the caller's changes show after a notify call, and the
     * adapter's changes to check and upload state are seen by the caller.
     */
    public List<UploadingFileEntity> entities;
    /**
     * Read while binding, so a row shows the new mode only after it is bound again.
     */
    public boolean editMode = false;

    public UploadActionListener actionListener;

    public SelectionListener selectionListener;

    public interface SelectionListener {
        void selection();

        void onItemLongClick();
    }

    public interface UploadActionListener {
        void onStopUploading(UploadingFileEntity entity);

        void onContinueUpFile(UploadingFileEntity entity);

        void reUpLoadFile(UploadingFileEntity entity);
    }

    /**
     * Calls selection() once for each entity, not once overall; an empty list triggers no callback
     * and only the refresh.
     */
    public void setAllChecked(boolean isAllChecked) {
        for (UploadingFileEntity entity : entities) {
            entity.setCheckState(isAllChecked);
            if (selectionListener != null) {
                selectionListener.selection();
            }
        }

        notifyDataSetChanged();
    }

    public ChildRecyclerViewAdapter(Context context, List<UploadingFileEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.device_item_uploading_child, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        if (entities.size() > 0) {
            final UploadingFileEntity item = entities.get(position);
            if (editMode) {
                holder.cbEditor.setVisibility(View.VISIBLE);
                holder.ivFunction.setVisibility(View.GONE);
                holder.cbEditor.setChecked(item.isCheckState());

                // Both the entity state and the checkbox are set from the checkbox's state before
                // the toggle, so they end up equal; position is the one captured at bind time.
                holder.itemView.setOnClickListener(view -> {
                    entities.get(position).setCheckState(!holder.cbEditor.isChecked());
                    holder.cbEditor.setChecked(!holder.cbEditor.isChecked());

                    if (selectionListener != null) {
                        selectionListener.selection();
                    }
                });
            } else {
                holder.cbEditor.setVisibility(View.GONE);
                holder.ivFunction.setVisibility(View.VISIBLE);
                // Removes an edit-mode click handler left by an earlier bind of this recycled
                // holder.
                holder.itemView.setOnClickListener(null);
                // editMode is checked again when the press happens, so a press after the flag
                // turns true does nothing. The size check covers a list that has shrunk since
                // binding. Returning false leaves the press unconsumed.
                holder.itemView.setOnLongClickListener(view -> {
                    if (!editMode && selectionListener != null) {
                        if (position < entities.size())
                            entities.get(position).setCheckState(true);
                        holder.cbEditor.setChecked(true);
                        selectionListener.onItemLongClick();
                    }
                    return false;
                });
            }
            if (item.getUpFile().getPath().contains(".apk")) {
                holder.ivFileIcon.setImageURI("file://" + item.getUpFileIcon());
            } else {
                String type = "android.resource://";
                Uri uri = Uri.parse(
                        type + SingletonHolder.application.getPackageName() + "/" + R.drawable.device_icon_upload_file);
                holder.ivFileIcon.setImageURI(uri);
            }
            holder.tvFileName.setText(item.getFileName());
            holder.tvFileSize.setText(AmountUtils.convertFileSize(item.getTotalSize()));
            holder.tvPadName.setText(String.format("云手机：%s", item.getPadName()));
            // Float division avoids integer truncation. With 512 of 2048 bytes done, 0.25 × 100
            // gives 25. With a total of 0, 0/0 is NaN and casts to 0. A nonzero finished size over
            // 0 gives Infinity, which casts to Integer.MAX_VALUE and is skipped by the <= 100
            // check.
            int percent = (int) (item.getFinishedSize() * 1.0f / item.getTotalSize() * 100);
            if (percent <= 100 && holder.progressBar != null) {
                holder.progressBar.setProgress(percent);
            }
            holder.ivFunction.setOnClickListener(view -> {
                // A second tap soon after the first is ignored, so one gesture cannot both pause
                // and resume.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                Rlog.d("uploadLogic", "功能键 点击前状态" + item.getUpLoadFileState());
                // 9 上传中, 7 等待
                if (9 == item.getUpLoadFileState() || 7 == item.getUpLoadFileState()) {
                    //暂停
                    Rlog.d("uploadLogic", "暂停下载:" + item.getFileName());
                    // Uploading (9) or waiting (7) becomes paused (8), and the row is redrawn at
                    // once. Saving and the stop callback happen only when actionListener is set.
                    item.setUpLoadFileState(8);
                    updateItemState(item, holder);
                    if (actionListener != null) {
                        DataManager.instance().dbFetcher().updateUpLoadingTask(SingletonHolder.application, item);
                        actionListener.onStopUploading(item);
                    }
                } else if (2 == item.getUpLoadFileState() || 8 == item.getUpLoadFileState()) {
                    // Paused (8) resumes and failed (2) restarts. Both do nothing without
                    // actionListener.
                    if (8 == item.getUpLoadFileState()) {
                        //继续
                        Rlog.d("uploadLogic", "继续上传:" + item.getFileName());
                        if (actionListener != null) {
                            // State 9 is saved to the database, then the in-memory item is set to
                            // 7, so the row shows "waiting" while the stored record says
                            // uploading.
                            item.setUpLoadFileState(9);
                            DataManager.instance().dbFetcher().updateUpLoadingTask(SingletonHolder.application, item);
                            item.setUpLoadFileState(7);
                            updateItemState(item, holder);
                            actionListener.onContinueUpFile(item);
                        }
                    } else {
                        //重新下载
                        Rlog.d("uploadLogic", "重新下载:" + item.getFileName());
                        if (actionListener != null) {
                            item.setUpLoadFileState(9);
                            DataManager.instance().dbFetcher().updateUpLoadingTask(SingletonHolder.application, item);
                            item.setUpLoadFileState(7);
                            updateItemState(item, holder);
                            actionListener.reUpLoadFile(item);
                        }
                    }
                } else {
                    // Any other state, such as parsing (10), only shows a toast.
                    ToastHelper.show("正在解析应用,请稍后再试");
                }

            });
            if (!(entities == null)) {
                // Sets the state-dependent widgets last, after the progress value and the
                // handlers.
                updateItemState(item, holder);
            }
        }
    }

    /**
     * 更新每个item 状态
     */
    public void updateItemState(UploadingFileEntity item, ItemHolder holder) {
        // Codes used: 2 failed, 7 waiting, 9 uploading, 8 paused, 10 parsing. Any other code
        // changes nothing, so a recycled row keeps the widgets of whatever it showed before.
        Rlog.d("uploading", item.getFileName() + "  state :" + item.getUpLoadFileState());
        // 2 失败, 7 等待, 8 暂停, 9 上传中, 10 解析中
        switch (item.getUpLoadFileState()) {
            case 7:
                Rlog.d("uploadANR", "mIsParsed = false;");
                holder.tvFileState.setText("等待");
                holder.tvFileState.setVisibility(View.VISIBLE);
                holder.ivFunction.setImageResource(R.drawable.device_icon_pause);
                break;
            case 9:
                holder.tvFileState.setVisibility(View.GONE);
                holder.progressBar.setProgressDrawable(
                        context.getResources().getDrawable(R.drawable.device_progress_uploading));
                holder.ivFunction.setImageResource(R.drawable.device_icon_pause);
                break;
            case 2:
                holder.tvFileState.setText("上传失败");
                holder.tvFileState.setVisibility(View.VISIBLE);
                // Failure resets the bar to 0 and shows the reset icon, which the function button
                // uses to restart the upload.
                holder.progressBar.setProgress(0);
                holder.ivFunction.setImageResource(R.drawable.device_icon_reset);
                break;
            case 8:
                holder.tvFileState.setVisibility(View.GONE);
                holder.progressBar.setProgressDrawable(
                        context.getResources().getDrawable(R.drawable.device_progress_upload_pause));

                holder.ivFunction.setImageResource(R.drawable.device_icon_play);
                break;
            case 10:
                Rlog.d("uploadANR", " mIsParsed = true;");
                holder.tvFileState.setText("正在解析应用");
                holder.tvFileState.setVisibility(View.VISIBLE);
                holder.ivFunction.setImageResource(R.drawable.device_icon_pause);
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items move.
        return position;
    }

    /**
     * Declares its own itemView field for the row's LinearLayout; the adapter's click handlers use
     * this field.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.pb_uploading)
        public ProgressBar progressBar;
        @BindView(R2.id.cb_editor)
        public CheckBox cbEditor;
        @BindView(R2.id.file_icon)
        public SimpleDraweeView ivFileIcon;
        @BindView(R2.id.file_name)
        public TextView tvFileName;
        @BindView(R2.id.file_total_size)
        public TextView tvFileSize;
        @BindView(R2.id.file_state_info)
        public TextView tvFileState;
        @BindView(R2.id.iv_upload_function)
        public ImageView ivFunction;
        @BindView(R2.id.pad_name)
        public TextView tvPadName;
        @BindView(R2.id.ll_item_uploading)
        public LinearLayout itemView;

        public ItemHolder(View view) {
            super(view);
            // Runs the matching ItemHolder_ViewBinding constructor, which fills every field above
            // and throws if a view is missing.
            ButterKnife.bind(this, view);
        }
    }
}
