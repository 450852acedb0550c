/*
 * Drives a two-level list for choosing cloud phones ("pads"), with groups as parent rows and each
 * group's pads as child rows. Pads come from groupPads, keyed by group id; a group absent from
 * that map has not been loaded yet, so ticking it records the wanted state in groupCheckedFlags
 * and asks the listener to load it. Selections live in selectedPads, also keyed by group id. Four
 * flags relax the filters for pad usability, mount state, the fake mark and granted pads. Taps on
 * rows and check boxes pass through those filters and selectLimit before they change selectedPads.
 * Every change ends with notifyDataSetChanged and updateSelectTotal, which pushes the running
 * total to the fragment's callback.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.helper.PadLevelHelper;
import com.baidu.bcpoem.core.device.view.impl.SelectPadListFragment;
import com.baidu.bcpoem.core.device.view.impl.SelectPadListFragment.SelectCallbackImpl;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import padstate.PadStateHelper;

public final class SelectPadAdapter extends BaseExpandableListAdapter implements BaseOuterHandler.IMsgCallback {

    /**
     * Routes delayed message 10001 back to handleMessage, which redraws the list after a rejected
     * tap's brief tick.
     */
    public final BaseOuterHandler<SelectPadAdapter> handler = new BaseOuterHandler<>(this);

    public final Context context;

    /**
     * Parent rows in display order; a group's position in this list is its row index.
     */
    public final List<GroupBean> groups;

    /**
     * Pads of each loaded group, keyed by group id. Every child-row lookup reads this map.
     */
    public final LongSparseArray<GroupPadDetailBean[]> groupPads;

    /**
     * Pads currently ticked, keyed by group id. Entries are matched to rows by instance code, so
     * they need not be the same objects as those in groupPads.
     */
    public final LongSparseArray<List<GroupPadDetailBean>> selectedPads = new LongSparseArray<>();

    /**
     * Wanted check state for groups clicked or bulk-selected before their pads were loaded, stored
     * as the strings "true" or "false".
     */
    public final LongSparseArray<String> groupCheckedFlags = new LongSparseArray<>();

    /**
     * When a flag is true, the matching filter (usability, mount state, fake mark, granted pad)
     * stops blocking selection.
     */
    public boolean ignoreStatus;
    public boolean skipMountCheck;
    public boolean allowFake;
    public boolean allowGrant;
    public String featureName;

    /**
     * Negative means no limit, and 0 means nothing can be added (see isSelectLimitReached).
     */
    public int selectLimit = -1;

    /**
     * Cached total of selected pads. updateSelectTotal refreshes it only while a listener is set,
     * and the limit checks read it.
     */
    public int selectedCount = 0;

    /**
     * Always cast to SelectPadListFragment.SelectCallbackImpl before use, so it must be that type
     * whenever it is not null.
     */
    public SelectCallback listener;

    public interface SelectCallback {
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any other pending 10001 messages are removed first, so several rejected taps close
        // together cause one refresh.
        switch (msg.what) {
            case 10001:
                handler.removeMessages(10001);
                notifyDataSetChanged();
                break;
        }
    }

    public SelectPadAdapter(Context context, List<GroupBean> groups) {
        this.context = context;
        this.groups = groups;
        groupPads = new LongSparseArray<>();
    }

    public final GroupPadDetailBean[] getGroupPads(long groupId) {
        return groupPads.get(groupId);
    }

    /**
     * Flattens the per-group lists into one new list. It also stamps each pad with the group key
     * it is stored under, so callers can tell where it came from.
     */
    public final List<GroupPadDetailBean> getSelectedPads() {
        List<GroupPadDetailBean> result = new ArrayList<>();
        for (int i = 0, ii = selectedPads.size(); i < ii; i++) {
            List<GroupPadDetailBean> selected = selectedPads.valueAt(i);
            if (selected == null)
                continue;
            long groupId = selectedPads.keyAt(i);
            for (GroupPadDetailBean item : selected) {
                item.setGroupId(groupId);
            }
            result.addAll(selected);
        }
        return result;
    }

    /**
     * With no groups this returns true. Groups whose pad count is 0 are skipped; any other group
     * fails if its pads are not loaded or if the count of selected pads differs from its pad
     * count.
     */
    public final boolean isAllSelected() {
        boolean result = true;
        for (GroupBean group : groups) {
            GroupPadDetailBean[] groupPads = this.groupPads.get(group.getGroupId());
            List<GroupPadDetailBean> selected = selectedPads.get(group.getGroupId());
            if (group.getPadCount() > 0 && (groupPads == null || selected == null || selected.size() == 0 || selected.size() != groupPads.length)) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Appends to each pad's group list without checking for duplicates, and returns the distinct
     * group ids touched. It neither redraws nor refreshes the total, so the caller must do both.
     */
    public final List<Long> addSelectedPads(List<? extends GroupPadDetailBean> selected) {
        HashSet<Long> changed = new HashSet<>();
        for (GroupPadDetailBean delta : selected) {
            List<GroupPadDetailBean> pads = selectedPads.get(delta.getGroupId());
            if (pads == null) {
                pads = new ArrayList<>();
            }
            pads.add(delta);
            selectedPads.put(delta.getGroupId(), pads);
            changed.add(delta.getGroupId());
        }
        return new ArrayList<>(changed);
    }

    /**
     * Sums the sizes of all selected lists. For example, groups holding 3 and 2 selected pads give
     * 5, which is cached in selectedCount and sent with the fragment's totalPadCount. With no
     * listener nothing runs, and selectedCount stays stale.
     */
    public final void updateSelectTotal() {
        if (listener != null) {
            int selectCount = 0;
            int size = selectedPads.size();
            for (int index = 0; index < size; index++) {
                List<GroupPadDetailBean> selectedPads = this.selectedPads.valueAt(index);
                if (selectedPads == null)
                    continue;

                selectCount += selectedPads.size();
            }
            selectedCount = selectCount;
            SelectPadListFragment fragment = ((SelectCallbackImpl) listener).fragment;
            SelectPadListFragment.SelectPadListCallback callback = fragment.callback;
            if (callback != null) {
                callback.setTotalSelect(fragment.totalPadCount, selectCount);
            }
        }
    }

    /**
     * 根据云手机列表删除群组中选中的云手机
     *
     * @param instanceCodes 云手机code
     */
    public final void removeByInstanceCodes(List<String> instanceCodes) {
        // Removes at most one matching pad per instance code from each group. Keys of emptied
        // groups are collected first and removed after the loop, so the index-based walk over the
        // sparse array stays valid.
        int size = selectedPads.size();
        ArrayList<Long> updateList = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            List<GroupPadDetailBean> selectedPads = this.selectedPads.valueAt(index);
            long key = this.selectedPads.keyAt(index);
            if (selectedPads == null)
                continue;
            for (String s : instanceCodes) {
                GroupPadDetailBean select = null;
                for (GroupPadDetailBean selectedPad : selectedPads) {
                    if (TextUtils.equals(s, selectedPad.getInstanceCode())) {
                        select = selectedPad;
                        break;
                    }
                }
                if (select != null) {
                    try {
                        selectedPads.remove(select);
                    } catch (Exception e) {
                        SystemPrintUtil.out(e.getMessage());
                    }
                }
            }
            if (selectedPads.size() == 0) {
                updateList.add(key);
            }
        }
        for (Long aLong : updateList) {
            selectedPads.remove(aLong);
        }
        notifyDataSetChanged();
        updateSelectTotal();
    }

    /**
     * Loaded groups are set to every pad in the group, or cleared, with no usability filter and no
     * limit check. Unloaded groups that have pads only get a flag and a load request; they are not
     * selected yet.
     */
    public final void selectAll(boolean isChecked) {
        for (GroupBean group : groups) {
            long groupId = group.getGroupId();
            GroupPadDetailBean[] groupPads = this.groupPads.get(groupId);
            if (group.getPadCount() > 0 && groupPads == null) {
                // 全选时点击待展开分组
                groupCheckedFlags.put(groupId, String.valueOf(isChecked)); // 记录分组的选择状态
                if (listener != null) {
                    ((SelectCallbackImpl) listener).loadGroupPads(group);
                }
            } else {
                // A fresh ArrayList copy, so that later add and remove calls on the selection
                // cannot touch the groupPads array.
                List<GroupPadDetailBean> selectedPads = (groupPads != null) ?
                        new ArrayList<>(Arrays.asList(groupPads)) : new ArrayList<GroupPadDetailBean>();
                if (isChecked) {
                    this.selectedPads.put(groupId, selectedPads);
                } else {
                    this.selectedPads.remove(groupId); // 删除该分组下所有云手机选中记录
                }
            }
        }
        notifyDataSetChanged();
        updateSelectTotal();
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        GroupBean group = groups.get(groupPosition);
        GroupPadDetailBean[] pads = groupPads.get(group.getGroupId());
        return pads != null ? pads.length : 0;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * Valid only for loaded groups, because a missing map entry is indexed directly.
     */
    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        GroupBean group = groups.get(groupPosition);
        return groupPads.get(group.getGroupId())[childPosition];
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    /**
     * For example, a limit of 3 with selectedCount 3 returns true, while a limit of -1 never
     * blocks.
     */
    public final boolean isSelectLimitReached() {
        if (selectLimit < 0) return false;
        else if (selectLimit == 0) return true;
        return selectedCount >= selectLimit;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View cv, ViewGroup parent) {
        GroupBeanHolder holder;
        if (cv == null) {
            cv = LayoutInflater.from(context).inflate(R.layout.device_item_group_select, parent, false);
            holder = new GroupBeanHolder(cv);
            cv.setTag(holder);
        } else {
            holder = (GroupBeanHolder) cv.getTag();
        }
        GroupBean item = groups.get(groupPosition);
        holder.tvGroupName.setText(item.getGroupName());

        List<GroupPadDetailBean> selectedPads = this.selectedPads.get(item.getGroupId());
        int selectedCount = selectedPads != null ? selectedPads.size() : 0;
        // Shows the group's total pad count, followed by the selected count in parentheses only
        // when it is above zero.
        holder.tvCount.setText(String.format("共%s台 %s", item.getConditionsInstanceCount(), selectedCount > 0 ? "(已选" + selectedCount + "台)" : ""));

        long groupId = item.getGroupId();
        GroupPadDetailBean[] groupPads = this.groupPads.get(groupId);
        // Counts only pads that pass the same four filters used when selecting, so a group can
        // show as fully ticked even if some of its pads are blocked.
        int groupSelectable = 0;
        if (groupPads != null) {
            for (GroupPadDetailBean groupPad : groupPads) {
                if (!ignoreStatus && !PadStateHelper.isUsable(groupPad)) continue;
                if (!skipMountCheck && !isMountable(groupPad)) continue;
                if (!allowFake && isFaulty(groupPad)) continue;
                if (!allowGrant && groupPad.isPadGrant()) continue;
                groupSelectable++;
            }
        }

        // The old listener is removed before setChecked, so binding a recycled row does not fire
        // onGroupCheckChanged for the previous or current group.
        holder.cbSelect.setOnCheckedChangeListener(null);
        // The box is ticked only when at least one pad qualifies and the group's selected count
        // equals that qualifying count.
        holder.cbSelect.setChecked(selectedPads != null && groupSelectable != 0 && groupSelectable == selectedCount);

        holder.flSelect.setOnClickListener(v -> onGroupClick(item, holder, v));
        holder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onGroupCheckChanged(item, buttonView, isChecked));
        holder.llGroup.setSelected(isExpanded);
        if (isExpanded) {
            holder.ivUpDownShow.setImageResource(R.drawable.basic_icon_top_arrow);
        } else {
            holder.ivUpDownShow.setImageResource(R.drawable.basic_icon_up_down);
        }
        return cv;
    }

    /**
     * A tap on the select area. For an unloaded group with pads, it saves the inverse of the
     * current tick (unless the limit is reached) and requests loading. Otherwise it either fills
     * the group up to the limit or toggles the box, which runs onGroupCheckChanged.
     */
    private void onGroupClick(GroupBean item, final GroupBeanHolder holder, View v) {
        GroupPadDetailBean[] groupPads = this.groupPads.get(item.getGroupId());
        long groupId = item.getGroupId();
        if (item.getConditionsInstanceCount() > 0 && groupPads == null) {
            if (!isSelectLimitReached()) {
                groupCheckedFlags.put(item.getGroupId(), String.valueOf(!(holder.cbSelect.isChecked()))); // 根据是否选中设置分组的选择状态
            }
            if (listener != null) {
                ((SelectCallbackImpl) listener).loadGroupPads(item);
            }
        } else {
            // The limit only matters when the tap would tick the group, so unticking always goes
            // straight to the toggle.
            if (selectLimit >= 0 && !(holder.cbSelect.isChecked()) && groupPads != null) {
                if (isSelectLimitReached()) return;

                int selectedPadCount = 0;
                List<GroupPadDetailBean> selectedPads = this.selectedPads.get(item.getGroupId());
                if (selectedPads != null) {
                    selectedPadCount = selectedPads.size();
                }

                // 选中分组
                int diff = this.selectedCount - selectedPadCount + groupPads.length - selectLimit;
                if (diff > 0 && diff < groupPads.length) {
                    selectGroupPads(groupId, groupPads.length - diff);
                    updateSelectTotal();
                    return;
                }
            }
            // Reached when the whole group fits under the limit (diff ≤ 0), when there is no
            // limit, or when unticking.
            holder.cbSelect.setChecked(!holder.cbSelect.isChecked());
        }
    }

    /**
     * Replaces the group's selection with the first count pads that pass the filters, in array
     * order. It may pick fewer if not enough pads qualify. When the group is unloaded, count ≤ 0
     * or count exceeds the group size, the selection stays unchanged but the list still redraws.
     */
    public final void selectGroupPads(long groupId, int count) {
        GroupPadDetailBean[] groupPads = this.groupPads.get(groupId);
        if (groupPads != null && count > 0 && groupPads.length >= count) {
            int limit = 0;
            List<GroupPadDetailBean> selectedPads = new ArrayList<>();

            for (GroupPadDetailBean groupPad : groupPads) {
                if (limit == count) break;

                if (!ignoreStatus && !PadStateHelper.isUsable(groupPad)) continue;
                if (!skipMountCheck && !isMountable(groupPad)) continue;
                if (!allowFake && isFaulty(groupPad)) continue;
                if (!allowGrant && groupPad.isPadGrant()) continue;

                selectedPads.add(groupPad);
                limit++;
            }

            this.selectedPads.put(groupId, selectedPads);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true when all four filters are relaxed or the group is not loaded. Otherwise the
     * first pad that fails any filter makes it false.
     */
    public final boolean canSelectAllInGroup(long groupId) {
        if (ignoreStatus && skipMountCheck && allowFake && allowGrant) return true;

        GroupPadDetailBean[] groupPads = this.groupPads.get(groupId);
        if (groupPads == null) return true;
        for (GroupPadDetailBean groupPad : groupPads) {
            if (!ignoreStatus && !PadStateHelper.isUsable(groupPad)) return false;
            if (!skipMountCheck && !isMountable(groupPad)) return false;
            if (!allowFake && isFaulty(groupPad)) return false;
            if (!allowGrant && groupPad.isPadGrant()) return false;
        }
        return true;
    }

    /**
     * Ticking selects every pad when all of them qualify; otherwise it selects only the qualifying
     * ones and shows a toast that some pads were left out. Unticking drops the whole group. The
     * limit is not checked here, because onGroupClick handles it before toggling.
     */
    private void onGroupCheckChanged(GroupBean item, CompoundButton buttonView, boolean isChecked) {
        GroupPadDetailBean[] groupPads = this.groupPads.get(item.getGroupId());
        if (isChecked) {
            if (canSelectAllInGroup(item.getGroupId())) {
                List<GroupPadDetailBean> pads = (groupPads != null) ? new ArrayList<>(Arrays.asList(groupPads))
                        : new ArrayList<GroupPadDetailBean>();
                this.selectedPads.put(item.getGroupId(), pads);
            } else {
                if (groupPads != null) {
                    selectGroupPads(item.getGroupId(), groupPads.length);
                    updateSelectTotal();
                    // toast 提示
                    ToastHelper.show("此分组下有部分云手机异常未勾选，请展开查看");
                }
            }
        } else {
            this.selectedPads.remove(item.getGroupId());
        }
        notifyDataSetChanged();
        updateSelectTotal();
    }

    public final boolean isMountable(GroupPadDetailBean item) {
        // A null mount status counts as mountable, and only status 2 (mount finished) passes
        // otherwise.
        return item.getMountStatus() == null || item.getMountStatus() == 2; // 2挂载完成
    }

    public final boolean isFaulty(GroupPadDetailBean item) {
        return item.getIsFack() == 1;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View cv, ViewGroup parent) {
        PadHolder holder;
        if (cv == null) {
            cv = LayoutInflater.from(context).inflate(R.layout.device_item_pad_select, parent, false);
            holder = new PadHolder(cv);
            cv.setTag(holder);
        } else {
            holder = (PadHolder) cv.getTag();
        }
        GroupBean group = groups.get(groupPosition);
        GroupPadDetailBean[] padDetail = groupPads.get(group.getGroupId());
        GroupPadDetailBean item = padDetail[childPosition];
        holder.tvPadName.setText(item.getPadName());
        holder.tvTime.setText(String.format("剩余时间：%s", item.getLeftTime()));

        // Union type 1 uses a local grade icon; any other type loads an icon URI.
        if (item.getUnionType() == 1) {
            holder.ivVip.setImageDrawable(context.getResources().getDrawable(PadLevelHelper.getPadSmallIcon(item.getGradeName())));
        } else {
            holder.ivVip.setImageURI(PadLevelHelper.getPadSmallIconUri(item.getIcons()));
        }

        List<GroupPadDetailBean> selectedPads = this.selectedPads.get(group.getGroupId());
        // A row is ticked when any selected pad of its group has the same instance code.
        boolean isChecked = false;
        if (selectedPads != null) {
            for (GroupPadDetailBean selectedPad : selectedPads) {
                if (TextUtils.equals(item.getInstanceCode(), selectedPad.getInstanceCode())) {
                    isChecked = true;
                    break;
                }
            }
        }
        holder.cbSelect.setOnCheckedChangeListener(null);
        holder.cbSelect.setChecked(isChecked);
        // An unusable pad is shown unticked even if it is stored as selected. This happens while
        // no listener is attached, so the stored selection does not change.
        if (holder.cbSelect.isChecked() && !ignoreStatus && !PadStateHelper.isUsable(item)) {
            holder.cbSelect.setChecked(false);
        }
        cv.setOnClickListener(v -> onPadClick(holder, item, v));
        holder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked1) -> onPadCheckChanged(item, group, buttonView, isChecked1));
        // Only the first child shows the divider, and only the last gets the rounded bottom
        // background, so each group's pads look like one card.
        holder.ivDivider.setVisibility(childPosition != 0 ? View.GONE : View.VISIBLE);
        if (childPosition == padDetail.length - 1) {
            cv.setBackground(context.getResources().getDrawable(R.drawable.basic_bg_fillet_white_7_bottom));
        } else {
            cv.setBackgroundColor(Color.WHITE);
        }
        return cv;
    }

    /**
     * A row tap is ignored within 500 ms of the previous one, and when it would add a pad past the
     * limit. A pad that fails a filter is ticked for a moment only: the tick's callback returns
     * early on the same filter, and message 10001 redraws the row unticked after 500 ms, while a
     * toast or tip explains why.
     */
    private void onPadClick(PadHolder holder, GroupPadDetailBean item, View v) {
        if (ClickUtil.isFastDoubleClick(500)) return;
        if (!holder.cbSelect.isChecked() && isSelectLimitReached()) return;

        if (!holder.cbSelect.isChecked() && !ignoreStatus && !PadStateHelper.isUsable(item)) {
            holder.cbSelect.setChecked(true);
            handler.sendEmptyMessageDelayed(10001, 500);

            // The toast reason is chosen by priority: disabled first, then under maintenance, then
            // faulty.
            boolean enableStatus = TextUtils.equals(item.getEnableStatus(), "1"); // 1启用
            boolean maintStatus = item.getMaintStatus() == 1; // 1维护中
            boolean fakeStatus = item.getPadStatus() == 0; // 0故障

            if (!enableStatus) {
                ToastHelper.show("云手机已禁用");
            } else if (maintStatus) {
                ToastHelper.show("云手机维护中");
            } else if (fakeStatus) {
                ToastHelper.show("云手机故障");
            }
            return;
        }

        // The mount and fake rejections only show the flash and the tip when a listener exists;
        // without one the tap just does nothing.
        if (!holder.cbSelect.isChecked() && !skipMountCheck && !isMountable(item)) {
            if (listener != null) {
                holder.cbSelect.setChecked(true);
                handler.sendEmptyMessageDelayed(10001, 500);
                SelectPadListFragment.SelectPadListCallback callback = ((SelectCallbackImpl) listener).fragment.callback;
                if (callback != null) {
                    callback.showSelectFaultTips();
                }
            }
            return;
        }

        if (!holder.cbSelect.isChecked() && !allowFake && item.getIsFack() == 1) {
            if (listener != null) {
                holder.cbSelect.setChecked(true);
                handler.sendEmptyMessageDelayed(10001, 500);
                SelectPadListFragment.SelectPadListCallback callback = ((SelectCallbackImpl) listener).fragment.callback;
                if (callback != null) {
                    callback.showSelectFaultTips();
                }
            }
            return;
        }

        if (!holder.cbSelect.isChecked() && !allowGrant && item.isPadGrant()) {
            if (listener != null) {
                holder.cbSelect.setChecked(true);
                handler.sendEmptyMessageDelayed(10001, 500);
                ToastHelper.show(String.format("被授权云手机不支持%s", featureName));
            }
            return;
        }

        // A pad that passes every check toggles its box, and onPadCheckChanged then updates the
        // selection.
        holder.cbSelect.setChecked(!holder.cbSelect.isChecked());
    }

    /**
     * Filtered pads are never added or removed here, which is what lets onPadClick's brief tick
     * leave the selection unchanged.
     */
    private void onPadCheckChanged(GroupPadDetailBean item, GroupBean group, CompoundButton buttonView, boolean isChecked) {
        if (!ignoreStatus && !PadStateHelper.isUsable(item)) return; // 故障云手机key不显示对勾
        if (!skipMountCheck && !isMountable(item)) return; // 挂载失败云手机key不显示对勾
        if (!allowFake && item.getIsFack() == 1) return; // 故障云手机key不显示对勾
        if (!allowGrant && item.isPadGrant()) return;

        List<GroupPadDetailBean> selectedPads = this.selectedPads.get(group.getGroupId());
        if (selectedPads == null) {
            selectedPads = new ArrayList<>();
        }
        if (isChecked) {
            // Ticking appends without a duplicate check, and unticking relies on remove's equals
            // matching.
            selectedPads.add(item);
        } else {
            selectedPads.remove(item);
        }
        // An emptied list is removed rather than stored, so this path never leaves an empty
        // selection entry for a group.
        if (selectedPads.size() > 0) {
            this.selectedPads.put(group.getGroupId(), selectedPads);
        } else {
            this.selectedPads.remove(group.getGroupId()); // 删除经过删除操作不存在选中云手机的分组记录
        }
        notifyDataSetChanged();
        updateSelectTotal();
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Holds one group header's views, found by ButterKnife in the row view passed to the
     * constructor.
     */
    public static class GroupBeanHolder {
        @BindView(4505)
        public TextView tvGroupName;
        @BindView(4442)
        public TextView tvCount;
        @BindView(3283)
        public CheckBox cbSelect;
        @BindView(3451)
        public FrameLayout flSelect;
        @BindView(3815)
        public LinearLayout llGroup;
        @BindView(3699)
        public ImageView ivUpDownShow;

        public GroupBeanHolder(View cv) {
            ButterKnife.bind(this, cv);
        }
    }

    /**
     * Holds one pad row's views, bound the same way as GroupBeanHolder.
     */
    public static class PadHolder {
        @BindView(3283)
        public CheckBox cbSelect;
        @BindView(3707)
        public SimpleDraweeView ivVip;
        @BindView(4568)
        public TextView tvPadName;
        @BindView(4652)
        public TextView tvTime;
        @BindView(3451)
        public FrameLayout flSelect;
        @BindView(3593)
        public ImageView ivDivider;

        public PadHolder(View cv) {
            ButterKnife.bind(this, cv);
        }

    }

}
