/*
 * Runs the group management screen: it lists groups in an expandable list, lets the user add,
 * rename and delete groups, and sends selected pads to SelectGroupActivity to be moved. User
 * actions go to the AbsGroupManagePresenter, and the public show and on methods take results back
 * into the view. The groups list is shared with GroupManageAdapter. Pads for a group are fetched
 * lazily, when the group expands or, for the first group, right after the group list arrives. A
 * rename, a delete or an OK activity result each trigger a full reload of the groups.
 */
package com.baidu.bcpoem.core.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.dialog.LoadingDialog;
import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.adapter.GroupManageAdapter;
import com.baidu.bcpoem.core.device.dialog.ModifyNameDialog;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.InputMethodUtil;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

import cache.GroupCache;
import contract.AbsGroupManagePresenter;
import presenter.GroupManagePresenter;

public class GroupManageActivity extends BaseMvpActivity implements View.OnClickListener {


    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.tv_add_group)
    public TextView mTvAddGroup;
    @BindView(R.id.expandable_list_view)
    public ExpandableListView mListView;
    @BindView(R.id.ll_pad_move_group)
    public LinearLayout mLlPadMoveGroup;
    @BindView(R.id.tv_selected_tip)
    public TextView tvSelectedTip;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_warn)
    public TextView tvWarn;
    @BindView(R.id.load_gif_view)
    public AVLoadingIndicatorView mLoadGifView;
    @BindView(R.id.load_layout)
    public RelativeLayout loadLayout;
    @BindView(R.id.text_hint)
    public TextView textHint;
    @BindView(R.id.btn_refresh)
    public TextView btnRefresh;
    @BindView(R.id.iv_no_signal)
    public ImageView ivNoSignal;

    /**
     * Created once and reused for pad loading; loadGroupPads checks isAdded before showing it so
     * the same fragment is not shown twice.
     */
    public LoadingDialog loadingDialog = new LoadingDialog();
    public GroupManageAdapter adapter;

    /**
     * Backing list handed to the adapter; showGroups replaces its contents in place rather than
     * swapping in a new list.
     */
    public ArrayList<GroupBean> groups = new ArrayList<>();
    public LoadingHelper loadingHelper;

    /**
     * Shows the loading state, asks the presenter for groups and hides the no-signal icon. Does
     * nothing before onCreate has built loadingHelper, or once the views have been unbound to
     * null.
     */
    public final void reloadGroups() {
        if (mPresenter == null || loadingHelper == null || ivNoSignal == null) {
            return;
        }
        loadingHelper.starLoad();
        ((AbsGroupManagePresenter) mPresenter).loadGroups();
        ivNoSignal.setVisibility(View.GONE);
    }


    /**
     * Closes any open loading dialog before the toast, so a message also ends the wait.
     */
    public final void showMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastHelper.show(message);
    }

    public final void showLoadFailure(String error) {
        if (loadingHelper != null) {
            // Falls back to the generic server-failure text when error is null or empty, then
            // shows the no-signal icon along with the failure view.
            if (TextUtils.isEmpty(error)) {
                error = getResources().getString(R.string.basic_connect_to_server_fail_refresh);
            }
            ivNoSignal.setVisibility(View.VISIBLE);
            loadingHelper.failureLoad(error);
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_activity_group_manage;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads, whatever the request code; the adapter is reset before the fresh
        // groups arrive.
        if (resultCode == RESULT_OK) {
            // reload groups..
            if (adapter != null) {
                adapter.reset();
            }
            reloadGroups();
        }
    }

    @OnClick({R.id.tv_submit, R.id.tv_add_group, R.id.btn_refresh})
    public void onClick(View view) {
        // A second guard on top of the debouncing listeners, so rapid repeat clicks are dropped
        // here too.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_submit) {
            StatisticsHelper.statisticsStatInfo("click_moving_group_btn", null);
            if (adapter == null) {
                return;
            }
            ArrayList<GroupPadDetailBean> selectedPads = adapter.getSelectedPads();
            // Nothing selected means nothing to move, so no screen is opened.
            if (selectedPads.size() == 0) {
                return;
            }
            Intent intent = SelectGroupActivity.getStartIntent(this, selectedPads);
            // Request code 200 is not checked on return; onActivityResult reacts only to
            // resultCode.
            ActivityCompat.startActivityForResult(this, intent, 200, null);
        } else if (id == R.id.tv_add_group) {
            StatisticsHelper.statisticsStatInfo("click_add_new_group_btn", null);
            ModifyNameDialog dialog = new ModifyNameDialog();
            dialog.setOkClickListener((newName) -> {
                addGroupConfirmed(dialog, newName);
            });
            // The initial text is empty, since a new group has no name yet.
            Bundle bundle = dialog.getArgumentsBundle(getResources().getString(R.string.device_group_add_title),
                    "", getResources().getString(R.string.device_group_add_edit_hint),
                    getResources().getString(R.string.device_group_add_empty_hint), null, null);
            openDialog(dialog, bundle);
        } else if (id == R.id.btn_refresh) {
            reloadGroups();
        }
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new GroupManagePresenter();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "分组管理");
        // Uses the bound load and content views, so they must already be set at this point.
        loadingHelper = new LoadingHelper(loadLayout, flContent, textHint, mLoadGifView, btnRefresh);

        // groups
        mListView.setDivider(null);
        // Dividers and the default expand indicator are removed; expanding a group then fetches
        // its pads.
        mListView.setChildDivider(null);
        mListView.setGroupIndicator(null);
        mListView.setOnGroupExpandListener(this::onGroupExpanded);


        adapter = new GroupManageAdapter(this, groups);
        // Row actions from the adapter open dialogs here, and the dialog callbacks hand the change
        // to the presenter.
        adapter.groupActionListener = new GroupManageAdapter.GroupActionListener() {
            @Override
            public final void onModify(GroupBean bean) {
                StatisticsHelper.statisticsStatInfo("click_modify_group_btn", null);
                ModifyNameDialog dialog = new ModifyNameDialog();
                dialog.setOkClickListener((newName) -> renameGroup(dialog, bean, newName));
                // The rename dialog starts filled with the group's current name.
                Bundle bundle = dialog.getArgumentsBundle("修改分组名", bean.getGroupName(),
                        "请输入分组名称", "分组名称不能为空", null, null);
                openDialog(dialog, bundle);
            }

            @Override
            public final void onDelete(GroupBean bean) {
                StatisticsHelper.statisticsStatInfo("click_delete_group_btn", null);
                NewCommonDialog dialog = new NewCommonDialog();
                dialog.isContentCenter(true);
                dialog.setOkClickeListener(() -> deleteGroup(bean));
                Bundle bundle = dialog.getArgumentsBundle("删除分组",
                        String.format(getResources().getString(R.string.device_group_delete_tip), bean.getGroupName()),
                        "确认", "取消");
                openDialog(dialog, bundle);
            }

            private void deleteGroup(GroupBean bean) {
                if (mPresenter != null) {
                    ((AbsGroupManagePresenter) mPresenter).deleteGroup(bean, bean.getGroupName());
                }
            }

            private void renameGroup(ModifyNameDialog dialog, GroupBean bean, String newName) {
                // Hides the keyboard before dismissing; a failure to hide it is printed and
                // ignored, so the rename still goes ahead.
                try {
                    InputMethodUtil.hideActivitySoftInput(GroupManageActivity.this);
                } catch (Exception e) {
                    SystemPrintUtil.out(e.getMessage());
                }
                dialog.dismiss();
                if (mPresenter != null) {
                    ((AbsGroupManagePresenter) mPresenter).renameGroup(bean, newName);
                }
            }
        };
        mListView.setAdapter(adapter);
        // The first load runs only after the adapter is attached, so showGroups finds one to
        // update.
        reloadGroups();
    }

    private void onGroupExpanded(int groupPosition) {
        Rlog.d("select_pad", "setOnGroupExpandListener");
        loadGroupPads(groupPosition);
    }

    /**
     * Returns when there is no group at that position. Uses the adapter's cached pads when their
     * count matches the group's padCount; otherwise it shows the loading dialog and asks the
     * presenter. For example, padCount 5 with 3 cached pads refetches, while 5 cached pads skip
     * the request.
     */
    public final void loadGroupPads(int groupPosition) {
        GroupBean group = (GroupBean) adapter.getGroup(groupPosition);
        if (group == null) {
            return;
        }
        GroupPadDetailBean[] cached = adapter.getPadsForGroup(group.getGroupId());
        if (cached == null || cached.length == 0 || group.getPadCount() != cached.length) {
            // load dialog..
            if (loadingDialog != null && !loadingDialog.isAdded()) {
                openDialog(loadingDialog, null);
            }
            ((AbsGroupManagePresenter) mPresenter).loadGroupPads(group);
        }
    }

    public final void onGroupRenamed(String newName) {
        // Sets the global refresh flag before reloading this screen's own list.
        GlobalUtil.needRefreshPadGroupAndPad = true;
        ToastHelper.show(String.format("分组名称已修改为%s", newName));
        reloadGroups();
    }

    private void addGroupConfirmed(ModifyNameDialog dialog, String groupName) {
        // Same keyboard handling as a rename: an exception is printed and the add still proceeds.
        try {
            InputMethodUtil.hideActivitySoftInput(this);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        dialog.dismiss();
        if (mPresenter != null) {
            ((AbsGroupManagePresenter) mPresenter).addGroup(groupName);
        }
    }

    public final void onGroupDeleted(String deletedGroupName) {
        GlobalUtil.needRefreshPadGroupAndPad = true;
        ToastHelper.show(String.format("分组%s删除成功", deletedGroupName));
        reloadGroups();
    }

    public final void showGroups(List<GroupBean> models) {
        // Results that arrive after the activity is gone are dropped.
        if (!LifeCycleChecker.isActivitySurvival(this)) {
            return;
        }
        if (loadingHelper != null) {
            loadingHelper.successLoad();
        }
        if (ivNoSignal != null) {
            ivNoSignal.setVisibility(View.GONE);
        }
        // GroupCache keeps the list it was given, while groups gets a copy of its contents.
        GroupCache.Holder.instance.groups = models;
        groups.clear();
        groups.addAll(models);
        adapter.groups = groups;
        adapter.notifyDataSetChanged();
        // Preloads pads for the first group, going through the same cache check as an expanded
        // group.
        loadGroupPads(0);
    }

    public final void showGroupPads(List<GroupPadDetailBean> pads, long groupId) {
        // Closes the dialog opened by loadGroupPads, then stores the pads under groupId and
        // redraws the list.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (adapter != null) {
            adapter.setPadsForGroup(pads, groupId);
            adapter.notifyDataSetChanged();
        }
    }

}
