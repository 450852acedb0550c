/*
 * Lets the user choose pads across groups in an expandable list. inflateView reads the filter
 * options from the arguments and loads the groups. getGroupSuccess then builds a SelectPadAdapter
 * with those options, preselects the pads passed in and expands their groups. A group's pads are
 * loaded only when needed, either on expand or through SelectCallbackImpl. When they arrive, WATCH
 * entries are dropped, the rest are stored, and check flags queued in the adapter are applied. A
 * loading dialog opens before each request and closes in every success and fault callback.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.adapter.SelectPadAdapter;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import deviceview.SelectPadListView;

import devicepresenter.SelectPadListPresenter;

import devicepresenterimpl.SelectPadListPresenterImpl;

public class SelectPadListFragment extends BaseMvpFragment implements SelectPadListView {

    /**
     * Hooks for the host; in this class only getGroupSuccess is called, with whether the groups
     * loaded.
     */
    public interface SelectPadListCallback {
        void getGroupSuccess(boolean hasGroup);
        void setTotalSelect(int selectCount, int totalCount);
        void showSelectFaultTips();
    }

    /**
     * Argument keys: getArgumentsBundle writes them and inflateView reads them.
     */
    public static final String PARAM_SELECTED_PADS = "selectedPads";
    public static final String PARAM_PAD_GRADE = "padGrade";
    public static final String PARAM_IS_INCLUDE_ABNORMAL = "isIncludeAbnormal";
    public static final String PARAM_IS_INCLUDE_MOUNT_FAULT = "isIncludeMountFault";
    public static final String PARAM_IS_INCLUDE_FAKE = "isIncludeFake";
    public static final String PARAM_IS_PAD_GRANT = "isPadGrant";
    public static final String PARAM_IS_INCLUDE_IOS_PAD = "isIncludeIosPad";
    public static final String PARAM_IS_INCLUDE_FREE_PAD = "isIncludeFreePad";
    public static final String PARAM_FUNCTION_NAME = "functionName";

    public ExpandableListView expandableListView;
    public SelectPadAdapter adapter;
    /**
     * Group id mapped to the pads loaded for that group, with WATCH entries already removed.
     */
    public LongSparseArray<List<GroupPadDetailBean>> groupPadsMap = new LongSparseArray<>();
    /**
     * Sum of getPadCount over all groups, reset on each getGroupSuccess.
     */
    public int totalPadCount; // 总的pad数

    public String padGrade = null; // 云机规格
    public boolean includeAbnormal = false; // 是否包含异常状态云机
    public boolean includeMountFault = false; // 是否包含挂载故障云机
    public boolean includeFake = false; // 是否包含fake云机
    public boolean padGrant = false; // 云机授权标记
    /**
     * Defaults to true, so a missing bundle or key includes iOS pads.
     */
    public boolean includeIosPad = true; // 是否包含ios云机
    public boolean includeFreePad = true; // 是否包含免费云机

    public com.baidu.bcpoem.basic.dialog.LoadingDialog loadingDialog = new com.baidu.bcpoem.basic.dialog.LoadingDialog();
    public TextView mTextHintView;
    public TextView mBtnRefresh;
    public FrameLayout mLoadLayout;
    public String functionName = ""; // 功能名称
    public SelectPadListCallback callback;

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_fragment_select_pad_list;
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new SelectPadListPresenterImpl();
    }

    @Override
    public final void inflateView(View inflate) {
        expandableListView = (ExpandableListView) inflate.findViewById(R.id.expandable_list_view);
        mTextHintView = (TextView) inflate.findViewById(R.id.text_hint);
        mBtnRefresh = (TextView) inflate.findViewById(R.id.btn_refresh);
        mLoadLayout = (FrameLayout) inflate.findViewById(R.id.load_layout);
        // Removes the list's default dividers and expand indicator.
        expandableListView.setDivider(null);
        expandableListView.setChildDivider(null);
        expandableListView.setGroupIndicator(null);
        // Expanding a group triggers the on-demand load of its pads.
        expandableListView.setOnGroupExpandListener(this::onGroupExpand);
        mBtnRefresh.setOnClickListener(new com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener() {
            @Override
            public void onNotDoubleClick(View v) {
                loadGroups();
            }
        });
        // Bundle.getString returns null for a missing key, so padGrade is null in that case but ""
        // when there is no bundle at all.
        padGrade = getArguments() != null ? getArguments().getString(PARAM_PAD_GRADE) : "";
        includeAbnormal = getArguments() != null && getArguments().getBoolean(PARAM_IS_INCLUDE_ABNORMAL, false);
        includeMountFault = getArguments() != null && getArguments().getBoolean(PARAM_IS_INCLUDE_MOUNT_FAULT, false);
        includeFake = getArguments() != null && getArguments().getBoolean(PARAM_IS_INCLUDE_FAKE, false);
        padGrant = getArguments() != null && getArguments().getBoolean(PARAM_IS_PAD_GRANT, false);
        functionName = getArguments() != null ? getArguments().getString(PARAM_FUNCTION_NAME, "") : "";
        // Both a missing bundle and a missing key count as true here.
        includeIosPad = getArguments() == null || getArguments().getBoolean(PARAM_IS_INCLUDE_IOS_PAD, true);
        includeFreePad = getArguments() == null || getArguments().getBoolean(PARAM_IS_INCLUDE_FREE_PAD, true);
        loadGroups();
    }

    /**
     * Asks for platform "ALL" when iOS pads are included, otherwise "ANDROID"; the free-pad flag
     * is sent as the string "true" or "false".
     */
    public final void loadGroups() {
        showLoadingDialog();
        // Hides the failure layout while the request runs; showGroupContent sets it again from the
        // result.
        mLoadLayout.setVisibility(View.GONE);
        ((SelectPadListPresenter) mPresenter).getGroups(includeIosPad ? "ALL" : "ANDROID", padGrade, includeFreePad ? "true" : "false");
    }

    public final void showLoadingDialog() {
        // The isAdded check keeps overlapping requests from opening the same dialog twice.
        if (loadingDialog != null && !loadingDialog.isAdded()) {
            openDialog(this, loadingDialog, null);
        }
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private void onGroupExpand(int groupPosition) {
        Rlog.d("select_pad", "setOnGroupExpandListener");
        GroupBean groupBean = adapter.groups.get(groupPosition);
        if (groupBean == null) {
            return;
        }
        GroupPadDetailBean[] groupPads = adapter.getGroupPads(groupBean.getGroupId());
        // A fetch happens only when the group reports pads and none are held yet, so re-expanding
        // a loaded group or expanding a group with zero pads sends nothing.
        if (groupBean.getPadCount() > 0 && (groupPads == null || groupPads.length == 0)) {
            // 加载分组下的 pad
            if (mPresenter == null) {
                return;
            }
            showLoadingDialog();
            ((SelectPadListPresenter) mPresenter).getPads(groupBean, includeIosPad ? "ALL" : "ANDROID", padGrade);
        }
    }

    /**
     * The cast to Serializable throws ClassCastException if the list's class does not implement
     * Serializable.
     */
    public Bundle getArgumentsBundle(List<PadBean> selectedPads, String padGrade, boolean includeAbnormal, boolean includeMountFault, boolean includeFake, boolean padGrant, boolean includeIosPad, boolean includeFreePad, String functionName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_SELECTED_PADS, (Serializable) selectedPads);
        bundle.putString(PARAM_PAD_GRADE, padGrade);
        bundle.putBoolean(PARAM_IS_INCLUDE_ABNORMAL, includeAbnormal);
        bundle.putBoolean(PARAM_IS_INCLUDE_MOUNT_FAULT, includeMountFault);
        bundle.putBoolean(PARAM_IS_INCLUDE_FAKE, includeFake);
        bundle.putBoolean(PARAM_IS_PAD_GRANT, padGrant);
        bundle.putBoolean(PARAM_IS_INCLUDE_IOS_PAD, includeIosPad);
        bundle.putBoolean(PARAM_IS_INCLUDE_FREE_PAD, includeFreePad);
        bundle.putString(PARAM_FUNCTION_NAME, functionName);
        return bundle;
    }

    @Override
    public void getGroupSuccess(List<GroupBean> groups) {
        dismissLoadingDialog();
        // Recounted from zero on each load; groups with 3, 0 and 5 pads give 8.
        totalPadCount = 0;
        for (GroupBean groupBean : groups) {
            totalPadCount += groupBean.getPadCount();
        }
        showGroupContent(true);
        Bundle arguments = getArguments();
        List<PadBean> selectedPads = null;
        if (arguments != null) {
            selectedPads = (List<PadBean>) arguments.getSerializable(PARAM_SELECTED_PADS);
        }
        // Each success builds a new adapter, so selection state is rebuilt only from the
        // arguments.
        adapter = new SelectPadAdapter(getContext(), groups);
        adapter.ignoreStatus = includeAbnormal;
        adapter.skipMountCheck = includeMountFault;
        adapter.allowFake = includeFake;
        adapter.allowGrant = padGrant;
        adapter.featureName = functionName;
        adapter.listener = new SelectCallbackImpl(this);
        expandableListView.setAdapter(adapter);

        if (selectedPads != null) {
            // addSelectedPads returns the ids of the groups that should be opened.
            List<Long> expandGroupIds = adapter.addSelectedPads(selectedPads);

            // expand group
            for (Long groupId : expandGroupIds) {
                // Finds the group's position by id; expanding it fires onGroupExpand, which loads
                // that group's pads if none are held.
                int groupPosition = -1;
                for (int i = 0; i < adapter.groups.size(); i++) {
                    if (adapter.groups.get(i).getGroupId() == groupId) {
                        groupPosition = i;
                        break;
                    }
                }
                expandableListView.expandGroup(groupPosition);
            }
        }
    }

    /**
     * true shows the list and false shows the failure layout; the callback is told in both cases.
     */
    public final void showGroupContent(boolean show) {
        if (show) {
            mLoadLayout.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);
        } else {
            mLoadLayout.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.getGroupSuccess(show);
        }
    }

    @Override
    public void getGroupFault(String message) {
        dismissLoadingDialog();
        showGroupContent(false);
        ToastHelper.show(message);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getPadsSuccess(List<GroupPadDetailBean> pads, long groupId) {
        dismissLoadingDialog();
        // WATCH entries are removed from the received list itself before it is stored in
        // groupPadsMap or the adapter.
        for (Iterator<GroupPadDetailBean> iterator = pads.iterator(); iterator.hasNext(); ) {
            GroupPadDetailBean groupPadDetailBean = iterator.next();
            if ("WATCH".equals(groupPadDetailBean.getGrantControl())) {
                iterator.remove();
            }
        }
        groupPadsMap.put(groupId, pads);
        if (adapter != null) {
            adapter.groupPads.put(groupId, pads.toArray(new GroupPadDetailBean[0]));
            SelectPadAdapter adapter = this.adapter;
            boolean needReset = true;
            // groupCheckedFlags holds a pending "true" or "false" per group, set before that
            // group's pads were known; each flag whose group now has pads is applied and then set
            // to null.
            for (int i = 0; i < adapter.groupCheckedFlags.size(); i++) {
                long key = adapter.groupCheckedFlags.keyAt(i);
                String val = adapter.groupCheckedFlags.get(key);
                if (!TextUtils.isEmpty(val)) {
                    boolean for_check = Boolean.parseBoolean(val);
                    GroupPadDetailBean[] sources = adapter.groupPads.get(key);
                    if (sources != null) {
                        if (for_check) {
                            // Example: a limit of 10 with 7 already selected leaves 3; for a group
                            // of 5 pads, 3 < 5, so selectGroupPads is called with 3.
                            int remain = adapter.selectLimit - adapter.selectedCount;
                            // With a negative limit or a negative remainder, or room for the whole
                            // group, this branch is skipped.
                            if (adapter.selectLimit >= 0 && remain >= 0 && remain < sources.length) {
                                adapter.selectGroupPads(key, remain);
                            } else if (adapter.canSelectAllInGroup(key)) {
                                // Selects the whole group, stored as a new list copied from the
                                // array.
                                ArrayList<GroupPadDetailBean> selcs = new ArrayList<>(Arrays.asList(sources));
                                adapter.selectedPads.put(key, selcs);
                            } else {
                                // Otherwise selectGroupPads runs with the group size, and the
                                // toast tells the user that some abnormal pads in this group were
                                // left unchecked.
                                adapter.selectGroupPads(key, sources.length);
                                ToastHelper.show("此分组下有部分云手机异常未勾选，请展开查看");
                            }
                        } else {
                            // A "false" flag clears the group's selection.
                            adapter.selectedPads.remove(key);
                        }
                        // A null value marks the flag as used; the entry stays in the array until
                        // a reset removes it.
                        adapter.groupCheckedFlags.put(key, null);
                        needReset = false;
                    }
                }
            }
            // If no flag was applied, the flags with empty values are cleared; pending flags stay.
            if (needReset) {
                // Goes backwards so that removeAt does not shift indices that have not been
                // checked yet.
                for (int i = adapter.groupCheckedFlags.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(adapter.groupCheckedFlags.valueAt(i))) {
                        adapter.groupCheckedFlags.removeAt(i);
                    }
                }
            }
            // Recounts the selection and redraws the list after the changes.
            adapter.updateSelectTotal();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPadsFault(String message) {
        dismissLoadingDialog();
        ToastHelper.show(message);
    }

    public List<GroupPadDetailBean> getSelectDevice() {
        return getSelectedPads();
    }

    public List<GroupPadDetailBean> getSelectedPads() {
        // Returns an empty list before any groups have loaded.
        return adapter != null ? adapter.getSelectedPads() : new ArrayList<>();
    }

    public void removeSelectedPads(List<String> instanceCodes) {
        if (adapter != null) {
            adapter.removeByInstanceCodes(instanceCodes);
        }
    }

    public boolean isAllSelected() {
        return adapter != null && adapter.isAllSelected();
    }

    public void setAllSelected(boolean allSelected) {
        if (adapter != null) {
            adapter.selectAll(allSelected);
        }
    }

    public void setSelectPadListCallback(SelectPadListCallback callback) {
        this.callback = callback;
    }

    /**
     * The adapter's way back to this list: loading a group's pads and the selection callbacks.
     */
    public static class SelectCallbackImpl implements SelectPadAdapter.SelectCallback {
        public final SelectPadListFragment fragment;

        public SelectCallbackImpl(SelectPadListFragment fragment) {
            this.fragment = fragment;
        }

        public void loadGroupPads(GroupBean group) {
            // Sends the same request as onGroupExpand but skips its pad-count, cache and presenter
            // checks.
            fragment.showLoadingDialog();
            ((SelectPadListPresenter) fragment.mPresenter).getPads(group, fragment.includeIosPad ? "ALL" : "ANDROID", fragment.padGrade);
        }
    }
}
