/*
 * Fetches the user's groups and, if the host fragment is still alive, builds a PadListDialog set
 * to the playing pad and its group. showSwitchDialog first hides the function dialog. On success
 * the request calls show, which makes one PadListActions object the dialog's three listeners,
 * picks the current group, shows the dialog and forces the pending transaction through before the
 * pad list loads.
 */
package gh;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.core.device.biz.play.PlayDataHolder;
import com.baidu.bcpoem.core.device.dialog.PadListDialog;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.List;

import presenter.PadListActions;

/**
 * Switching the play screen to another pad: the pad picker on the user's groups, the current group first.
 */
public class PadSwitchPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    /**
     * Replaced by a new dialog on each successful fetch, so it holds only the latest one.
     */
    public PadListDialog switchPadDialog;

    public void showSwitchDialog() {
        mHostFragment.hideFunctionDialog();
        DataManager.instance().getGroupList(null, null, null).subscribe(new ListObserver<GroupBean>("getGroupList", GroupBean.class) {
            @Override
            public void onSuccess(List<GroupBean> groups) {
                // The answer can arrive after the fragment is gone, and show uses its fragment
                // manager, so show is skipped then.
                if (isHostSurvival()) show(groups);
            }

            @Override
            public void onErrorCode(String errorMsg) {
                ToastHelper.show(errorMsg);
            }
        });
    }

    private void show(List<GroupBean> groups) {
        PlayDataHolder data = mHostFragment.dataHolder();
        switchPadDialog = new PadListDialog();
        PadListActions actions = new PadListActions(mHostFragment, switchPadDialog);
        switchPadDialog.quickSwitchListener = actions;
        switchPadDialog.groupSelectListener = actions;
        switchPadDialog.deviceSelectListener = actions;
        switchPadDialog.groups = groups;
        switchPadDialog.selectedPadCode = data.mPadCode;
        // Without a pad bean the id is 0, so the loop below keeps the first group unless some
        // group has id 0.
        long groupId = data.padBean == null ? 0 : data.padBean.getGroupId();
        for (GroupBean group : groups) {
            // The first group is taken as a fallback, and a group matching the pad's group id
            // replaces it; for example, groups 5, 9 and 12 with pad group 9 end on 9.
            if (switchPadDialog.currentGroup == null || group.getGroupId() == groupId) switchPadDialog.currentGroup = group;
            // Stopping at the match keeps later groups from overwriting it; with no match the loop
            // runs to the end and the first group stays.
            if (group.getGroupId() == groupId) break;
        }
        switchPadDialog.show(mHostFragment.getChildFragmentManager(), "PadListDialog");
        // Runs the pending show now, so the dialog is attached before refreshPadList is called on
        // it.
        mHostFragment.getChildFragmentManager().executePendingTransactions();
        switchPadDialog.refreshPadList();
    }
}
