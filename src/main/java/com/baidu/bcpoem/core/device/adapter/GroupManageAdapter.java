/*
 * Backs an expandable list in which each group row is a GroupBean and its children are pads stored
 * per group id, and lets the user check pads across groups. Pads arrive through setPadsForGroup
 * and are read by position in getChild, getChildrenCount and getChildView. Checkbox changes update
 * selectedPads, keyed by group id. updateSelectedCount then recounts, sets selectionActive and
 * refreshes the hosting activity's bottom bar. While any pad is checked, group rows hide their
 * edit and delete controls. Edit and delete taps go to groupActionListener.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.helper.PadLevelHelper;
import com.baidu.bcpoem.core.device.activity.GroupManageActivity;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public final class GroupManageAdapter extends BaseExpandableListAdapter {

    /**
     * Used for inflation and resources; when a listener is set, updateSelectedCount also casts it
     * to GroupManageActivity, so it must be that activity.
     */
    public Context context;
    /**
     * Same list object the caller passed in, so reset() empties the caller's list too.
     */
    public List<GroupBean> groups;
    public GroupActionListener groupActionListener;

    // maxSelect <0无限制；maxSelect==0，不可选；maxSelect>0 最大可选maxSelect个
    public int maxSelect = -1;
    /**
     * Total checked pads across all groups, recomputed by updateSelectedCount; onPadClick compares
     * it with maxSelect.
     */
    public int selectedCount = 0;
    /**
     * Group id to checked pads; a group whose last pad is unchecked is stored as null, not as an
     * empty list, so readers skip null values.
     */
    public LongSparseArray<List<GroupPadDetailBean>> selectedPads = new LongSparseArray<>();
    /**
     * Group id to that group's pads in display order; a group with no entry has zero children.
     */
    public LongSparseArray<GroupPadDetailBean[]> padsByGroup;
    /**
     * True while at least one pad is checked; getGroupView hides group controls while it is set.
     */
    public boolean selectionActive = false;

    public GroupManageAdapter(Context context, List<GroupBean> groups) {
        this.context = context;
        this.groups = groups;
        padsByGroup = new LongSparseArray<>();
    }

    /**
     * Copies the list into an array and replaces any earlier array for this id; nothing is redrawn
     * until notifyDataSetChanged runs.
     */
    public void setPadsForGroup(List<GroupPadDetailBean> list, long groupId) {
        GroupPadDetailBean[] pads = list.toArray(new GroupPadDetailBean[0]);
        padsByGroup.put(groupId, pads);
    }

    public GroupPadDetailBean[] getPadsForGroup(long groupId) {
        return padsByGroup.get(groupId);
    }

    /**
     * Flattens every group's selection into one list, stamping each pad with the group id it was
     * checked under, so every returned bean carries its source group.
     */
    public ArrayList<GroupPadDetailBean> getSelectedPads() {
        ArrayList<GroupPadDetailBean> all = new ArrayList<>();
        for (int index = 0, size = selectedPads.size(); index < size; index++) {
            List<GroupPadDetailBean> pads = selectedPads.valueAt(index);
            if (pads == null) {
                continue;
            }
            long groupId = selectedPads.keyAt(index);
            for (GroupPadDetailBean padDetailBean : pads) {
                padDetailBean.setGroupId(groupId);
            }
            all.addAll(pads);
        }
        return all;
    }

    @Override
    public Object getChild(int g, int c) {
        GroupBean groupBean = groups.get(g);
        GroupPadDetailBean[] pads = padsByGroup.get(groupBean.getGroupId());
        return pads[c];
    }

    @Override
    public long getChildId(int g, int c) {
        // Built from the group position and the child position.
        return getCombinedChildId(g, c);
    }

    @Override
    public View getChildView(int g, int c, boolean isLastChild, View convertView, ViewGroup parent) {
        // Recycled rows carry their PadHolder in the view tag, so binding is done once per
        // inflated view.
        final PadHolder padHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.device_item_pad_select, parent, false);

            padHolder = new PadHolder(convertView);
            convertView.setTag(padHolder);

        } else {
            padHolder = (PadHolder) convertView.getTag();
        }
        GroupBean groupBean = groups.get(g);
        final GroupPadDetailBean[] list = padsByGroup.get(groupBean.getGroupId());

        final GroupPadDetailBean child = list[c];
        final GroupBean pgroup = groupBean;
        padHolder.tvPadName.setText(child.getUserInstanceName());
        // Text reads "Remaining time: " followed by the pad's left time.
        padHolder.tvTime.setText(String.format("剩余时间：%s", child.getLeftTime()));
        // Union type 1 takes a local icon picked by grade name; any other type loads the icon from
        // a URI built from its icons.
        if (child.getUnionType() == 1) {
            Drawable vipIcon = context.getResources()
                                      .getDrawable(PadLevelHelper.getPadSmallIcon(child.getGradeName()));
            padHolder.ivVip.setImageDrawable(vipIcon);
        } else {
            padHolder.ivVip.setImageURI(PadLevelHelper.getPadSmallIconUri(child.getIcons()));
        }
        // Matches by instance code, not object identity, so a reloaded bean for the same pad still
        // shows as checked.
        List<GroupPadDetailBean> list2 = selectedPads.get(pgroup.getGroupId());
        boolean contains = false;
        if (list2 != null) {
            // 遍历已选云手机，如果包含
            for (GroupPadDetailBean bean : list2) {
                if (TextUtils.equals(child.getInstanceCode(), bean.getInstanceCode())) {
                    contains = true;
                    break;
                }
            }
        }
        // The listener is removed before restoring the checked state, so a recycled row does not
        // fire onPadCheckedChanged for its previous pad; it is attached again afterward with this
        // row's group and pad.
        padHolder.cbSelect.setOnCheckedChangeListener(null);
        padHolder.cbSelect.setChecked(contains);
        // A row tap goes through onPadClick, which applies maxSelect before toggling the box; the
        // toggle then fires the checkbox listener.
        convertView.setOnClickListener((v) -> {
            onPadClick(padHolder, v);
        });
        padHolder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onPadCheckedChanged(pgroup, child, buttonView, isChecked);
        });
        padHolder.cbSelect.setVisibility(View.VISIBLE);
        // The divider shows only above the first child of a group.
        padHolder.ivDivider.setVisibility(c != 0 ? View.GONE : View.VISIBLE);

        // The last child gets a background with rounded bottom corners and every other child plain
        // white. The background is set on every bind because rows are recycled.
        if (c == list.length - 1) {
            Drawable background = context.getResources()
                                         .getDrawable(R.drawable.basic_bg_fillet_white_7_bottom);
            convertView.setBackground(background);
        } else {
            convertView.setBackgroundColor(0xffffffff);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int i) {
        GroupBean groupBean = groups.get(i);
        GroupPadDetailBean[] pads = padsByGroup.get(groupBean.getGroupId());
        // A group without a loaded array reports zero children.
        return pads != null ? pads.length : 0;
    }

    @Override
    public Object getGroup(int i) {
        // Out-of-range positions give null here instead of an exception.
        if (i >= groups.size()) {
            return null;
        }
        return groups.get(i);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int i) {
        return groups.get(i).getGroupId();
    }

    @Override
    public View getGroupView(int i, boolean isExpanded, View convertView, ViewGroup parent) {

        final GroupBeanHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.device_layout_pad_move_group, parent, false);

            holder = new GroupBeanHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupBeanHolder) convertView.getTag();
        }
        final GroupBean group = groups.get(i);
        holder.tvGroupName.setText(group.getGroupName());
        // Text reads "N devices in total", using the group's pad count.
        holder.tvCount.setText(String.format("共%s台", group.getPadCount()));
        holder.tvMoreGroup.setVisibility(View.GONE);
        if (selectionActive) {
            holder.rlOptGroup.setVisibility(View.GONE);
        } else {
            // 如果是未分组不展示编辑和删除分组
            if (group.getGroupId() == 0 || i == 0) {
                holder.rlOptGroup.setVisibility(View.GONE);
            } else {
                holder.ivDeleteGroup.setVisibility(View.VISIBLE);
                holder.rlOptGroup.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are set again on every bind so a recycled header acts on its current group.
        holder.ivChangeGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeGroupClick(group, v);
            }
        });

        holder.ivDeleteGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteGroupClick(group, v);
            }
        });

        // The selected state and the arrow icon both follow the expansion state.
        holder.mRlGroup.setSelected(isExpanded);

        Drawable drawable = null;
        if (isExpanded) {
            drawable = context.getDrawable(R.drawable.basic_icon_top_arrow);
        } else {
            drawable = context.getDrawable(R.drawable.basic_icon_up_down);
        }
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvGroupName.setCompoundDrawables(null, null, drawable, null);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows are not selectable list items; taps are handled by the row click listener set
        // in getChildView.
        return false;
    }

    // 删除分组 - Delete Group
    private void onDeleteGroupClick(GroupBean group, View view) {
        GroupActionListener listener = this.groupActionListener;
        if (listener != null) {
            listener.onDelete(group);
        }
    }

    // 修改分组 - Change group
    private void onChangeGroupClick(GroupBean group, View view) {
        GroupActionListener listener = this.groupActionListener;
        if (listener != null) {
            listener.onModify(group);
        }
    }

    /**
     * Gets or creates the group's list, adds or removes the pad, then stores the list, or null
     * once it is empty. Example: group 5 holds one pad, unchecking it leaves the list empty, so
     * key 5 maps to null. Recounting and a full redraw follow, so group headers switch their
     * controls with selectionActive.
     */
    private void onPadCheckedChanged(GroupBean group, GroupPadDetailBean pad, CompoundButton buttonView, boolean isChecked) {
        List<GroupPadDetailBean> list = selectedPads.get(group.getGroupId());
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isChecked) {
            list.add(pad);
        } else {
            list.remove(pad);
        }
        selectedPads.put(group.getGroupId(), list.size() <= 0 ? null : list);
        updateSelectedCount();
        notifyDataSetChanged();
    }

    /**
     * Unchecking is always allowed. Checking is allowed when maxSelect is negative, refused when
     * it is 0, and otherwise allowed only while selectedCount is below it. Example: maxSelect 3
     * and selectedCount 3 make a tap on an unchecked row do nothing.
     */
    private void onPadClick(PadHolder holder, View v) {
        boolean canSave = true;
        if (!holder.cbSelect.isChecked()) {
            if (maxSelect >= 0) {
                canSave = maxSelect == 0 ? false : (selectedCount < maxSelect);
            }
        }
        if (canSave) {
            holder.cbSelect.setChecked(!holder.cbSelect.isChecked());
        }
    }

    /**
     * Does nothing when no listener is set, leaving selectedCount and selectionActive unchanged.
     * Example: groups mapped to 2 pads, null and 1 pad give total 3, so the bar shows "3 cloud
     * phones selected".
     */
    public void updateSelectedCount() {
        if (groupActionListener != null) {
            int total = 0;
            for (int index = 0, size = selectedPads.size(); index < size; index++) {
                List<GroupPadDetailBean> pads = selectedPads.valueAt(index);
                if (pads == null) {
                    continue;
                }
                total += pads.size();
            }
            selectedCount = total;
            selectionActive = selectedCount != 0;
            GroupManageActivity activity = (GroupManageActivity) context;
            // Touches the activity's views only while the activity is still alive.
            if (LifeCycleChecker.isActivitySurvival(activity)) {
                activity.mLlPadMoveGroup.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
                activity.tvSelectedTip.setText(String.format("已选择%d台云手机", total));
            }
        }
    }

    /**
     * Clears the selection, the loaded pads and the groups list, redraws the empty list, then
     * recounts to hide the activity's selection bar.
     */
    public void reset() {
        selectionActive = false;
        selectedPads.clear();
        padsByGroup.clear();
        groups.clear();
        notifyDataSetChanged();
        updateSelectedCount();
    }

    /**
     * Views of one group header row, bound by ButterKnife in the constructor and kept in the row's
     * tag.
     */
    public static class GroupBeanHolder {

        @BindView(R.id.rl_group)
        public RelativeLayout mRlGroup;

        @BindView(R.id.tv_group_name)
        public TextView tvGroupName;

        @BindView(R.id.tv_group_pad_num)
        public TextView tvCount;
        @BindView(R.id.tv_more_group)
        public TextView tvMoreGroup;

        @BindView(R.id.rl_opt_group)
        public RelativeLayout rlOptGroup;

        @BindView(R.id.iv_delete_group)
        public ImageView ivDeleteGroup;
        @BindView(R.id.iv_change_group)
        public ImageView ivChangeGroup;

        public GroupBeanHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one pad row, bound by ButterKnife in the constructor and kept in the row's tag.
     */
    public static class PadHolder {
        @BindView(R.id.tv_pad_name)
        public TextView tvPadName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.cb_select)
        public CheckBox cbSelect;
        @BindView(R.id.iv_vip)
        public SimpleDraweeView ivVip;
        @BindView(R.id.fl_select)
        public FrameLayout flSelect;
        @BindView(R.id.iv_divider)
        public ImageView ivDivider;

        public PadHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives edit and delete taps from group headers; whether a listener is set also decides if
     * updateSelectedCount runs.
     */
    public interface GroupActionListener {
        void onModify(GroupBean bean);

        void onDelete(GroupBean bean);
    }

}
