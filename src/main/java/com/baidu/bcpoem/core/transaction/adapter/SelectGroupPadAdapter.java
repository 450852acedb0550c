/*
 * Drives a two-level expandable list in which each group row holds pad rows with checkboxes, and
 * keeps the selection per group id in selectedPads. Pad arrays are supplied per group through
 * setPads. Taps go through onPadClick or onGroupClick, which check the limit and the four allow
 * filters before toggling a checkbox. The checkbox listeners, onPadChecked and onGroupChecked,
 * edit selectedPads, redraw and call updateSelectedCount. A tap on a group whose pads are not
 * loaded yet stores the wanted state in pendingStates and requests a load, and applyPendingStates
 * later turns those entries into selections.
 */
package com.baidu.bcpoem.core.transaction.adapter;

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

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.helper.PadLevelHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import om.BuilderMarker;
import om.SelectedPadPresenter;

public final class SelectGroupPadAdapter extends BaseExpandableListAdapter implements BaseOuterHandler.IMsgCallback {

    /**
     * Holds a group row's views. ButterKnife.bind fills the annotated fields from the inflated
     * view, and the holder is kept as the view's tag so recycled rows skip the lookups.
     */
    public static class GroupBeanHolder {

        @BindView(R2.id.tv_group_name)
        public TextView tvGroupName;

        @BindView(R2.id.cb_select)
        public CheckBox cbSelect;

        @BindView(R2.id.fl_select)
        public FrameLayout flSelect;

        @BindView(R2.id.ll_group)
        public LinearLayout llGroup;

        @BindView(R2.id.iv_up_down_show)
        public ImageView ivUpDownShow;

        public GroupBeanHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one pad row's views, bound and reused through the view tag in the same way as
     * GroupBeanHolder.
     */
    public static class PadHolder {

        @BindView(R2.id.tv_pad_name)
        public TextView tvPadName;

        @BindView(R2.id.tv_time)
        public TextView tvTime;

        @BindView(R2.id.cb_select)
        public CheckBox cbSelect;

        @BindView(R2.id.iv_vip)
        public SimpleDraweeView ivVip;

        @BindView(R2.id.fl_select)
        public FrameLayout flSelect;

        @BindView(R2.id.iv_divider)
        public ImageView ivDivider;

        public PadHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declares no methods, and code that calls back through listener casts it to BuilderMarker, so
     * any other implementation would throw ClassCastException on those paths.
     */
    public interface SelectCallback {
    }

    /**
     * Message id that makes handleMessage redraw the list shortly after a refused pad was shown
     * checked.
     */
    private static final int MSG_TOAST_ERROR_PADS_CANCELED = 10001;

    public Context context;

    public List<GroupBean> groups;

    /**
     * Loaded pads per group id. A missing key means that group's pads have not been supplied,
     * which several methods treat differently from an empty array.
     */
    public LongSparseArray<GroupPadDetailBean[]> padsByGroup;

    /**
     * Created with this adapter as its callback target, so delayed MSG_TOAST_ERROR_PADS_CANCELED
     * messages come back through handleMessage.
     */
    public BaseOuterHandler<SelectGroupPadAdapter> handler;

    /**
     * A maxCount below zero means no limit, and zero means nothing may be added. selectedCount is
     * the total of all selected lists, and updateSelectedCount refreshes it only while a listener
     * is set.
     */
    public int maxCount = -1, selectedCount = 0;

    /**
     * Selected pads per group id; checkbox states are rebuilt from this map on every redraw.
     */
    public LongSparseArray<List<GroupPadDetailBean>> selectedPads = new LongSparseArray<>();

    /**
     * Wanted group checkbox state, stored as "true" or "false", for groups tapped before their
     * pads loaded. applyPendingStates sets a handled entry to null.
     */
    public LongSparseArray<String> pendingStates = new LongSparseArray<>();

    public SelectCallback listener;

    /**
     * Each allow flag turns off one filter: availability, mount state, fake flag or granted flag.
     * While a flag is false, pads failing that test are never added to selectedPads.
     */
    public boolean allowUnavailable;

    public boolean allowUnmounted;

    public boolean allowFake;

    public boolean allowGranted;

    /**
     * Inserted into the toast shown when a granted pad is refused.
     */
    public String unsupportedTip;

    public SelectGroupPadAdapter(Context context) {
        this.context = context;
        groups = new ArrayList<>();
        padsByGroup = new LongSparseArray<>();
        handler = new BaseOuterHandler<>(this);
    }

    /**
     * Assumes the group's pads are loaded; if there is no array for that group id, indexing it
     * throws NullPointerException.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return padsByGroup.get(groups.get(groupPosition).getGroupId())[childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The row the list passes back and its tagged holder are reused, and a new row is inflated
        // only when none is passed.
        PadHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.transaction_item_pad_select, parent, false);
            holder = new PadHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PadHolder) convertView.getTag();
        }

        GroupBean group = (GroupBean) getGroup(groupPosition);
        GroupPadDetailBean pad = getPadsByGroup(group.getGroupId())[childPosition];
        holder.tvPadName.setText(pad.getPadName());
        holder.tvTime.setText(String.format("剩余时间：%s", pad.getLeftTime()));
        // Union type 1 takes a local drawable chosen by grade name, and other pads load their icon
        // from a URI built from getIcons.
        if (pad.getUnionType() == 1) {
            holder.ivVip.setImageDrawable(context.getResources().getDrawable(PadLevelHelper.getPadSmallIcon(pad.getGradeName())));
        } else {
            holder.ivVip.setImageURI(PadLevelHelper.getPadSmallIconUri(pad.getIcons()));
        }

        // A pad counts as checked when its group's selected list holds a pad with the same
        // instance code, so the match goes by code rather than object identity.
        boolean checked = false;
        List<GroupPadDetailBean> pads = selectedPads.get(group.getGroupId());
        if (pads != null) {
            for (GroupPadDetailBean selectedAll : pads) {
                if (TextUtils.equals(pad.getInstanceCode(), selectedAll.getInstanceCode())) {
                    checked = true;
                    break;
                }
            }
        }

        // The listener is removed first so that setting the checkbox for this recycled row does
        // not run onPadChecked and change the selection.
        holder.cbSelect.setOnCheckedChangeListener(null);
        holder.cbSelect.setChecked(checked);

        // A selected pad that is unavailable while allowUnavailable is false is shown unchecked.
        // No listener is attached at this point, so the stored selection still holds it.
        if (holder.cbSelect.isChecked() && !allowUnavailable && !isPadAvailable(pad)) {
            holder.cbSelect.setChecked(false);
        }

        // Row taps go through onPadClick's checks, and only its final toggle or a refused-pad
        // flash reaches the checkbox listener set next.
        convertView.setOnClickListener(v -> onPadClick(holder, pad, v));
        holder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onPadChecked(pad, group, buttonView, isChecked));

        // Only the first child draws the divider. The last child gets the bottom-rounded
        // background and the other children get plain white.
        holder.ivDivider.setVisibility(childPosition == 0 ? View.VISIBLE : View.GONE);
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            convertView.setBackground(context.getResources().getDrawable(R.drawable.basic_bg_fillet_white_7_bottom));
        } else {
            convertView.setBackgroundColor(Color.WHITE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Groups whose pads are not loaded report zero children, so they expand to nothing until
        // setPads supplies an array.
        GroupBean group = (GroupBean) getGroup(groupPosition);
        GroupPadDetailBean[] pads = getPadsByGroup(group.getGroupId());
        return pads != null ? pads.length : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupBeanHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.transaction_item_group_select, parent, false);
            holder = new GroupBeanHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupBeanHolder) convertView.getTag();
        }

        GroupBean group = (GroupBean) getGroup(groupPosition);
        holder.tvGroupName.setText(group.getGroupName());
        // This local count covers this group only and shadows the field selectedCount, which holds
        // the total.
        List<GroupPadDetailBean> subList = selectedPads.get(group.getGroupId());
        int selectedCount = subList != null ? subList.size() : 0;
        int availableCount = getAvailableCount(group.getGroupId());

        holder.cbSelect.setOnCheckedChangeListener(null);
        // Example: four pads with one unavailable and allowUnavailable false give availableCount
        // 3, so the box shows checked once three are selected. A group with no eligible pads never
        // shows checked.
        holder.cbSelect.setChecked(subList != null && availableCount != 0 && availableCount == selectedCount);

        // Taps land on the frame around the checkbox and go through onGroupClick, which may load
        // pads or clip to the limit before toggling.
        holder.flSelect.setOnClickListener(v -> onGroupClick(group, holder, v));

        holder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onGroupChecked(group, buttonView, isChecked));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.llGroup.getLayoutParams();
        // Every group except the first gets a 16 dp top gap.
        layoutParams.topMargin = groupPosition == 0 ? 0 : DpToPxUtil.dip2px(SingletonHolder.application, 16);
        holder.llGroup.setLayoutParams(layoutParams);
        holder.llGroup.setSelected(isExpanded);
        if (isExpanded) {
            holder.ivUpDownShow.setImageResource(R.drawable.basic_icon_top_arrow);
        } else {
            holder.ivUpDownShow.setImageResource(R.drawable.basic_icon_up_down);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are never selectable in the list sense, because selection is tracked only through
        // the checkboxes.
        return false;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_TOAST_ERROR_PADS_CANCELED:
                // redraw so a box that was only shown checked for a moment goes back to unchecked
                handler.removeMessages(MSG_TOAST_ERROR_PADS_CANCELED);
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Replaces any earlier array for the group, so the old pads drop out of getChild and the
     * counts. The selection stored for that group is left untouched.
     */
    public void setPads(List<GroupPadDetailBean> source, long groupId) {
        padsByGroup.put(groupId, source.toArray(new GroupPadDetailBean[0]));
    }

    /**
     * Example: maxCount -1 is never full, 0 is always full, and 5 is full once selectedCount
     * reaches 5.
     */
    public boolean isSelectionFull() {
        if (maxCount < 0) {
            return false;
        } else if (maxCount == 0) {
            return true;
        } else {
            return selectedCount >= maxCount;
        }
    }

    public GroupPadDetailBean[] getPadsByGroup(long key) {
        return padsByGroup.get(key);
    }

    /**
     * Flattens every group's selection into one list and stamps each pad with the group id it was
     * selected under, so the flat result still records each pad's group.
     */
    public List<GroupPadDetailBean> getSelectedPads() {
        List<GroupPadDetailBean> result = new ArrayList<>();
        for (int i = 0; i < selectedPads.size(); ++i) {
            List<GroupPadDetailBean> pads = selectedPads.valueAt(i);
            if (pads != null) {
                long groupId = selectedPads.keyAt(i);
                for (GroupPadDetailBean pad : pads) {
                    pad.setGroupId(groupId);
                }
                result.addAll(pads);
            }
        }
        return result;
    }

    /**
     * Replaces the group's selection with the first count pads, in array order, that pass every
     * filter whose allow flag is false. It only redraws when the pads are not loaded, count is not
     * positive or count exceeds the array length.
     */
    public void selectPads(long groupId, int count) {
        GroupPadDetailBean[] pads = padsByGroup.get(groupId);
        if (pads != null && count > 0 && pads.length >= count) {
            ArrayList<GroupPadDetailBean> selectedList = new ArrayList<>();
            int selected = 0;
            for (GroupPadDetailBean pad : pads) {
                if (allowUnavailable || isPadAvailable(pad)) {
                    if (allowUnmounted || isMountNormal(pad)) {
                        if (allowFake || !isFake(pad)) {
                            if (allowGranted || !pad.isPadGrant()) {
                                selectedList.add(pad);
                                selected++;
                                // Example: count 3 over [ok, faulty, ok, ok, ok] takes the first,
                                // third and fourth pads. When too few pads are eligible, the list
                                // ends up shorter than count.
                                if (count == selected) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            selectedPads.put(groupId, selectedList);
        }
        notifyDataSetChanged();
    }

    /**
     * For groups whose pads are now loaded, turns each pending "true" into a selection clipped to
     * the room left under maxCount, and each "false" into a cleared selection. Groups still
     * unloaded keep their entry for a later call.
     */
    public void applyPendingStates() {
        boolean empty = true;
        for (int i = 0; i < pendingStates.size(); ++i) {
            long groupId = pendingStates.keyAt(i);
            String stateString = pendingStates.get(groupId);
            if (!TextUtils.isEmpty(stateString)) {
                boolean state = Boolean.parseBoolean(stateString);
                GroupPadDetailBean[] pads = getPadsByGroup(groupId);
                if (pads != null) {
                    if (state) {
                        // Example: maxCount 10, selectedCount 4 and eight pads give limit 6, so
                        // six pads are taken and onExceedLimit runs. maxCount -1, a negative
                        // limit, or a limit of eight or more takes the whole group.
                        int limit = maxCount - selectedCount;
                        if (maxCount < 0 || limit < 0 || limit >= pads.length) {
                            // When some pads fail a filter, selectPads takes every eligible one
                            // and a toast asks the user to expand the group.
                            if (!canSelectAll(groupId)) {
                                selectPads(groupId, pads.length);
                                ToastHelper.show("此分组下有部分云手机异常未勾选，请展开查看");
                            } else {
                                selectedPads.put(groupId, new ArrayList<>(Arrays.asList(pads)));
                            }
                        } else {
                            selectPads(groupId, limit);
                            if (listener != null) {
                                ((BuilderMarker) listener).onExceedLimit();
                            }
                        }
                    } else {
                        selectedPads.remove(groupId);
                    }
                    // The entry is marked handled with null instead of being removed, which keeps
                    // the map's size and the index loop steady.
                    pendingStates.put(groupId, null);
                    empty = false;
                }
            }
        }
        if (empty) {
            pendingStates.clear();
        }
        updateSelectedCount();
    }

    /**
     * Recounts from selectedPads rather than adjusting by deltas, then notifies the host. Without
     * a listener, selectedCount keeps its old value.
     */
    public void updateSelectedCount() {
        if (listener != null) {
            int count = 0;
            for (int i = 0; i < selectedPads.size(); ++i) {
                List<GroupPadDetailBean> pads = selectedPads.valueAt(i);
                if (pads != null) {
                    count += pads.size();
                }
            }
            selectedCount = count;
            ((BuilderMarker) listener).host.onCheckChanged();
        }
    }

    /**
     * Counts pads with the same filters selectPads uses, so the group box is compared against what
     * could actually be selected.
     */
    private int getAvailableCount(long groupId) {
        int count = 0;
        GroupPadDetailBean[] pads = getPadsByGroup(groupId);
        if (pads != null) {
            for (GroupPadDetailBean pad : pads) {
                if (allowUnavailable || isPadAvailable(pad)) {
                    if (allowUnmounted || isMountNormal(pad)) {
                        if (allowFake || !isFake(pad)) {
                            if (allowGranted || !pad.isPadGrant()) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * A pad is available only with enable status "1", a maintenance status other than 1 and a pad
     * status other than 0. onPadClick repeats these tests to choose its toast.
     */
    public static boolean isPadAvailable(GroupPadDetailBean pad) {
        boolean enabled = TextUtils.equals(pad.getEnableStatus(), "1");
        boolean maint = pad.getMaintStatus() == 1;
        boolean faulty = pad.getPadStatus() == 0;
        return enabled && !maint && !faulty;
    }

    public boolean isFake(GroupPadDetailBean pad) {
        return pad.getIsFack() == 1;
    }

    /**
     * A null mount status counts as normal, so pads without that value pass.
     */
    public boolean isMountNormal(GroupPadDetailBean pad) {
        return pad.getMountStatus() == null || pad.getMountStatus() == 2;
    }

    /**
     * Three outcomes are possible: unloaded pads with a nonzero count, an unchecked group under a
     * limit that would overflow, or the plain toggle at the end.
     */
    private void onGroupClick(GroupBean group, GroupBeanHolder holder, View v) {
        GroupPadDetailBean[] pads = getPadsByGroup(group.getGroupId());
        // The tap is stored in pendingStates unless the limit is reached, and a load is requested.
        // The box is not toggled here because there are no pads to select yet.
        if (group.getPadCount() > 0 && pads == null) {
            if (!isSelectionFull()) {
                pendingStates.put(group.getGroupId(), String.valueOf(!holder.cbSelect.isChecked()));
            } else if (!holder.cbSelect.isChecked()) {
                if (listener != null) {
                    ((BuilderMarker) listener).onExceedLimit();
                }
            }
            if (listener != null) {
                BuilderMarker marker = (BuilderMarker) listener;
                SelectedPadPresenter.from(marker.host).loadGroupPads(group, marker.host.selectType, marker.requestTag);
            }
            return;//分组下未加载不能更改选中
        } else {
            if (pads != null && maxCount >= 0 && !holder.cbSelect.isChecked()) {
                if (isSelectionFull()) {
                    if (listener != null) {
                        ((BuilderMarker) listener).onExceedLimit();
                    }
                    return;
                }
                List<GroupPadDetailBean> subList = selectedPads.get(group.getGroupId());
                int selectedCount = subList != null ? subList.size() : 0;
                // Example: 3 selected in total, 1 of them in this group, six pads and maxCount 5
                // give overCount 3, so three pads are taken here and the total lands on 5. When
                // overCount is zero or reaches the array length, the plain toggle below runs
                // instead.
                int overCount = this.selectedCount - selectedCount + pads.length - maxCount;
                if (overCount > 0 && overCount < pads.length) {
                    selectPads(group.getGroupId(), pads.length - overCount);
                    updateSelectedCount();
                    if (listener != null) {
                        ((BuilderMarker) listener).onExceedLimit();
                    }
                    return;
                }
            }
        }
        holder.cbSelect.setChecked(!holder.cbSelect.isChecked());
    }

    /**
     * Checking takes the whole group when canSelectAll allows it, or else only the eligible pads
     * plus a toast. Unchecking drops the group's selection.
     */
    private void onGroupChecked(GroupBean group, CompoundButton buttonView, boolean isChecked) {
        GroupPadDetailBean[] pads = getPadsByGroup(group.getGroupId());
        if (isChecked) {
            if (canSelectAll(group.getGroupId())) {
                // If the pads are unloaded, an empty list is stored.
                ArrayList<GroupPadDetailBean> padList = pads != null ? new ArrayList<>(Arrays.asList(pads)) : new ArrayList<>();
                selectedPads.put(group.getGroupId(), padList);
            } else {
                if (pads != null) {
                    selectPads(group.getGroupId(), pads.length);
                    updateSelectedCount();
                    ToastHelper.show("此分组下有部分云手机异常未勾选，请展开查看");
                }
            }
        } else {
            selectedPads.remove(group.getGroupId());
        }
        notifyDataSetChanged();
        updateSelectedCount();
    }

    /**
     * A refusal sets the box checked for a moment and posts a delayed redraw. onPadChecked applies
     * the same filters and ignores the pad, so the redraw shows it unchecked again.
     */
    private void onPadClick(PadHolder holder, GroupPadDetailBean pad, View v) {
        // Taps that ClickUtil.isFastDoubleClick rejects with 500 are ignored.
        if (ClickUtil.isFastDoubleClick(500)) {
            return;
        }
        if (!holder.cbSelect.isChecked() && isSelectionFull()) {
            if (listener != null) {
                ((BuilderMarker) listener).onExceedLimit();
            }
            return;
        }

        // Only this refusal names its reason, and its toasts follow the same tests as
        // isPadAvailable, in the same order.
        if (!holder.cbSelect.isChecked() && !allowUnavailable && !isPadAvailable(pad)) {
            holder.cbSelect.setChecked(true);
            handler.sendEmptyMessageDelayed(MSG_TOAST_ERROR_PADS_CANCELED, 500);
            boolean enabled = TextUtils.equals(pad.getEnableStatus(), "1");
            boolean maint = pad.getMaintStatus() == 1;
            boolean faulty = pad.getPadStatus() == 0;
            if (!enabled) {
                ToastHelper.show("云手机已禁用");
            } else if (maint) {
                ToastHelper.show("云手机维护中");
            } else if (faulty) {
                ToastHelper.show("云手机故障");
            }
            return;
        }

        // The unmounted and fake refusals flash the box only when a listener is set, and they show
        // no toast.
        if (!holder.cbSelect.isChecked() && !allowUnmounted && !isMountNormal(pad)) {
            if (listener != null) {
                holder.cbSelect.setChecked(true);
                handler.sendEmptyMessageDelayed(MSG_TOAST_ERROR_PADS_CANCELED, 500);
            }
            return;
        }

        if (!holder.cbSelect.isChecked() && !allowFake && isFake(pad)) {
            if (listener != null) {
                holder.cbSelect.setChecked(true);
                handler.sendEmptyMessageDelayed(MSG_TOAST_ERROR_PADS_CANCELED, 500);
            }
            return;
        }

        // The granted refusal also shows a toast that includes unsupportedTip.
        if (!holder.cbSelect.isChecked() && !allowGranted && pad.isPadGrant()) {
            if (listener != null) {
                holder.cbSelect.setChecked(true);
                handler.sendEmptyMessageDelayed(MSG_TOAST_ERROR_PADS_CANCELED, 500);
                ToastHelper.show(String.format("被授权云手机不支持%s", unsupportedTip));
            }
            return;
        }

        holder.cbSelect.setChecked(!holder.cbSelect.isChecked());
    }

    /**
     * Pads that fail any filter leave selectedPads untouched, which is how the brief checks from
     * onPadClick are undone on redraw.
     */
    private void onPadChecked(GroupPadDetailBean pad, GroupBean group, CompoundButton buttonView, boolean isChecked) {
        if (allowUnavailable || isPadAvailable(pad)) {
            if (allowUnmounted || isMountNormal(pad)) {
                if (allowFake || !isFake(pad)) {
                    if (allowGranted || !pad.isPadGrant()) {
                        List<GroupPadDetailBean> subList = selectedPads.get(group.getGroupId());
                        if (subList == null) {
                            subList = new ArrayList<>();
                        }
                        if (isChecked) {
                            subList.add(pad);
                        } else {
                            // remove matches by the pad's equals, unlike getChildView, which
                            // matches by instance code.
                            subList.remove(pad);
                        }
                        // A group left empty loses its key, so getGroupView and getSelectedPads
                        // treat it as unselected.
                        if (subList.size() > 0) {
                            selectedPads.put(group.getGroupId(), subList);
                        } else {
                            selectedPads.remove(group.getGroupId());
                        }
                        notifyDataSetChanged();
                        updateSelectedCount();
                    }
                }
            }
        }
    }

    /**
     * Returns true when every filter is off or the pads are not loaded, and false as soon as one
     * pad fails an active filter.
     */
    public boolean canSelectAll(long groupId) {
        if (allowUnavailable && allowUnmounted && allowFake && allowGranted) {
            return true;
        }
        GroupPadDetailBean[] pads = getPadsByGroup(groupId);
        if (pads == null) {
            return true;
        }
        for (GroupPadDetailBean pad : pads) {
            if (!allowUnavailable && !isPadAvailable(pad)) {
                return false;
            }
            if (!allowUnmounted && !isMountNormal(pad)) {
                return false;
            }
            if (!allowFake && isFake(pad)) {
                return false;
            }
            if (!allowGranted && pad.isPadGrant()) {
                return false;
            }
        }
        return true;
    }

}
