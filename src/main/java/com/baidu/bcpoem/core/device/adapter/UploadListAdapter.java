/*
 * Backs a two-group expandable list of uploads: running ones and finished ones. Each group's
 * single child is a freshly built RecyclerView whose adapter reports back through this adapter's
 * listeners. Running-row pause and resume actions go to stateListener. Selection changes from
 * either inner list go to selectionListener as one checkItemNum call. setEditMode and
 * setUploadingFiles change shared state and call notifyDataSetChanged, which makes the list
 * rebuild its child views with the new values.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;
import com.baidu.packagesdk.R;

import java.util.List;

/**
 * The transfer list: group 0 "正在上传" holds the running tasks (ChildRecyclerViewAdapter), group 1
 * "上传历史" the finished ones (ChildUpHistoryAdapter); each group has one child, the list of its rows.
 */
public final class UploadListAdapter extends BaseExpandableListAdapter {
    public List<UploadingFileEntity> uploadingFiles;
    public List<UploadFileDoneEntity> historyFiles;
    public List<String> groupNames;
    public Context context;
    /**
     * Points at the adapter of the most recently built running-uploads view, because each
     * getChildView call replaces it.
     */
    public ChildRecyclerViewAdapter childRecyclerAdapter;
    public ChildUpHistoryAdapter childHistoryAdapter;
    public UploadStateListener stateListener;
    public ItemSelectionListener selectionListener;
    public HistoryRefresher historyRefresher;
    public int checkedUploadCount;
    public int checkedHistoryCount;
    /**
     * Copied into each inner adapter only when getChildView builds it, so a change reaches rows
     * through the rebuild that notifyDataSetChanged triggers.
     */
    private boolean editMode;

    public UploadListAdapter(List<UploadingFileEntity> uploadingFiles, List<UploadFileDoneEntity> historyFiles, List<String> groupNames, Context context) {
        this.uploadingFiles = uploadingFiles;
        this.historyFiles = historyFiles;
        this.groupNames = groupNames;
        this.context = context;
    }

    /**
     * Only the running list is replaced; the history list keeps its old reference.
     */
    public void setUploadingFiles(List<UploadingFileEntity> uploadingFiles) {
        this.uploadingFiles = uploadingFiles;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode clears every check in both lists, so no selection survives into the
        // next edit session.
        if (!editMode) {
            for (UploadingFileEntity file : uploadingFiles) file.setCheckState(false);
            for (UploadFileDoneEntity file : historyFiles) file.setChecked(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // The other methods treat position 0 as running and any other position as history, so this
        // list is expected to hold two names.
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is a whole list, not one row; childPosition is ignored.
        return groupPosition == 0 ? uploadingFiles : historyFiles;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.device_item_upload_group, parent, false);
        }
        // The title carries the row count. For example, a first group name of "正在上传" with 3
        // running entries shows "正在上传（3）".
        int count = groupPosition == 0 ? uploadingFiles.size() : historyFiles.size();
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(String.format("%s（%d）", groupNames.get(groupPosition), count));
        return convertView;
    }

    /** Opening the history asks the server again for the state of the finished uploads. */
    @Override
    public void onGroupExpanded(int groupPosition) {
        if (groupPosition == 1 && historyRefresher != null) {
            historyRefresher.refresh();
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a new list and builds a new inner
        // adapter.
        RecyclerView list = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.device_item_upload_list, parent, false);
        list.setLayoutManager(new LinearLayoutManager(context));
        if (groupPosition == 0) {
            childRecyclerAdapter = new ChildRecyclerViewAdapter(context, uploadingFiles);
            childRecyclerAdapter.editMode = editMode;
            childRecyclerAdapter.actionListener = new ChildRecyclerViewAdapter.UploadActionListener() {
                @Override
                public void onStopUploading(UploadingFileEntity entity) {
                    if (stateListener != null) stateListener.onStatePause(entity);
                }

                @Override
                public void onContinueUpFile(UploadingFileEntity entity) {
                    // Resuming and re-uploading both map to the same onStateReUpload callback.
                    if (stateListener != null) stateListener.onStateReUpload(entity);
                }

                @Override
                public void reUpLoadFile(UploadingFileEntity entity) {
                    if (stateListener != null) stateListener.onStateReUpload(entity);
                }
            };
            childRecyclerAdapter.selectionListener = new ChildRecyclerViewAdapter.SelectionListener() {
                @Override
                public void selection() {
                    // A tap and a long press both lead to the same count check, so the listener
                    // must read the new selection state itself.
                    if (selectionListener != null) selectionListener.checkItemNum();
                }

                @Override
                public void onItemLongClick() {
                    if (selectionListener != null) selectionListener.checkItemNum();
                }
            };
            list.setAdapter(childRecyclerAdapter);
        } else {
            childHistoryAdapter = new ChildUpHistoryAdapter(historyFiles);
            childHistoryAdapter.setEditMode(editMode);
            childHistoryAdapter.listener = new ChildUpHistoryAdapter.EditModeListener() {
                @Override
                public void updateSelection() {
                    if (selectionListener != null) selectionListener.checkItemNum();
                }

                @Override
                public void updateEditState() {
                    if (selectionListener != null) selectionListener.checkItemNum();
                }
            };
            list.setAdapter(childHistoryAdapter);
        }
        return list;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows of the expandable list are not selectable; taps are handled by the rows of
        // the inner RecyclerView.
        return false;
    }

    public interface UploadStateListener {
        void onStatePause(UploadingFileEntity uploadFileEntity);

        void onStateReUpload(UploadingFileEntity uploadFileEntity);
    }

    public interface ItemSelectionListener {
        void checkItemNum();
    }

    public interface HistoryRefresher {
        void refresh();
    }
}
