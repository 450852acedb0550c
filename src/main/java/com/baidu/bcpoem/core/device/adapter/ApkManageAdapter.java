/*
 * Feeds an ExpandableListView whose groups are the titles in groupTitles, and each group has a
 * single child row: a grid of that group's APK entries, which apkMap holds under the title. A
 * group row shows the title with the entry count, plus an arrow turned by expansion state. A child
 * row shows the grid, or an empty placeholder when the group's list is empty. Checking an APK in a
 * grid copies the check state to entries with the same path in every group after the first, then
 * redraws and calls selectionListener. Each title in groupTitles needs a key in apkMap, since
 * lookups here dereference the result directly.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.widget.MeasuredGridView;
import com.baidu.packagesdk.R;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApkManageAdapter extends BaseExpandableListAdapter {

    public final CopyOnWriteArrayList<String> groupTitles;
    public final ConcurrentHashMap<String, CopyOnWriteArrayList<UploadApkEntity>> apkMap;
    public final Context context;
    /**
     * Optional; set by the owner to hear about check changes, and left null means changes only
     * redraw.
     */
    public OnSelectionChangedListener selectionListener;

    public ApkManageAdapter(ConcurrentHashMap<String, CopyOnWriteArrayList<UploadApkEntity>> apkMap, CopyOnWriteArrayList<String> groupTitles, Context context) {
        this.apkMap = apkMap;
        this.groupTitles = groupTitles;
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return apkMap.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs group and child positions into one id, consistent with hasStableIds returning
        // true.
        return getCombinedChildId(groupPosition,childPosition);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        // A recycled row already carries its holder as a tag, so views are inflated and bound only
        // for a fresh row.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.device_layout_upload_apk_child, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        }else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        if (apkMap.get(groupTitles.get(groupPosition)).size() > 0) {
            // A new grid adapter is built on every bind, over the live list for this group, so the
            // grid always reflects the current entries.
            ChlidGridViewApkAdapter chlidGridViewAdapter = new ChlidGridViewApkAdapter(context, apkMap.get(groupTitles.get(groupPosition)));
            // A check in the grid is forwarded so the same APK listed under other groups follows
            // it.
            chlidGridViewAdapter.listener = (apkPath, isChecked) -> {
                setSameApkChecked(apkPath, isChecked);
            };
            childHolder.gridView.setVisibility(View.VISIBLE);
            childHolder.ivDefaultEmpty.setVisibility(View.GONE);
            childHolder.gridView.setAdapter(chlidGridViewAdapter);
        } else {
            childHolder.gridView.setVisibility(View.GONE);
            childHolder.ivDefaultEmpty.setVisibility(View.VISIBLE);
            // No error message is passed here, so this branch is never taken
            if (groupPosition == 0 && !TextUtils.isEmpty(null)) {
                childHolder.tvHint.setText(null);
                childHolder.tvReload.setVisibility(View.VISIBLE);
                childHolder.ivHint.setImageResource(R.drawable.basic_icon_load_fail);
                childHolder.tvReload.setOnClickListener(v -> {
                    onReloadClicked(childHolder, v);
                });
            } else {
                // Empty group: the placeholder shows the empty icon and text, and the reload link
                // is hidden.
                childHolder.ivHint.setImageResource(R.drawable.basic_icon_load_empty);
                childHolder.tvHint.setText("暂时木有应用哟");
                childHolder.tvReload.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The whole group's entries sit in one grid row, so every group reports exactly one child.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.device_item_upload_apk_group, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        }else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The count is the current list size, so a group titled "Local" with 3 entries reads
        // "Local(3)".
        groupHolder.title.setText(groupTitles.get(groupPosition) + "(" + apkMap.get(groupTitles.get(groupPosition)).size() + ")");
        // The title bar's selected state and a 180-degree arrow turn mark an expanded group, and
        // both are reset for a collapsed one because the row view may be reused.
        if (isExpanded) {
            groupHolder.rlTitleBar.setSelected(true);
            groupHolder.arrow.setRotation(180);
        } else {
            groupHolder.rlTitleBar.setSelected(false);
            groupHolder.arrow.setRotation(0);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as list items, because taps are handled by the views
        // inside the grid.
        return false;
    }

    public static class GroupHolder {
        @BindView(R.id.rl_title_bar)
        public RelativeLayout rlTitleBar;
        @BindView(R.id.upload_group_text)
        public TextView title;
        @BindView(R.id.upload_group_arrow)
        public ImageView arrow;

        public GroupHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    public static class ChildHolder {
        @BindView(R.id.mgv_upload_child)
        public MeasuredGridView gridView;
        @BindView(R.id.rl_load_empty)
        public RelativeLayout ivDefaultEmpty;
        @BindView(R.id.tv_default_hint)
        public TextView tvHint;
        @BindView(R.id.iv_default_empty)
        public ImageView ivHint;
        @BindView(R.id.tv_reload)
        public TextView tvReload;
        public ChildHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    private void onReloadClicked(final ChildHolder holder, View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
    }

    private void setSameApkChecked(String apkPath, boolean isChecked) {
        // Starts at index 1, so entries in the first group are never changed by this loop;
        // matching is by path, so one APK listed under several later groups is updated in each of
        // them.
        for (int i = 1; i < groupTitles.size(); i++) {
            for (UploadApkEntity apkInfoEntity : apkMap.get(groupTitles.get(i))) {
                if (apkPath.equals(apkInfoEntity.getApkPath())) {
                    Rlog.d("upLoading", "setSameApkChecked  :" + apkInfoEntity.getApkName());
                    apkInfoEntity.setChecked(isChecked);
                }
            }
        }
        // Redraws the rows and rebuilds the grids, so the copied check states become visible.
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * Called after check states are copied, so the owner can refresh things such as selection
     * counts.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}
