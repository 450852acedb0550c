/*
 * Lets the user pick pads by group on the renew screen. loadGroupPads() builds the expandable list
 * adapter on its first call, then fetches the groups for the selected grade. Opening a group whose
 * pads are not loaded yet fetches them through the GroupPadLoader method. The adapter holds the
 * selection, which the count, names and codes methods read; all requests share one
 * CompositeDisposable, cleared on destroy.
 */
package om;

import android.text.TextUtils;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.core.transaction.activity.DevRenewActivity;
import com.baidu.bcpoem.core.transaction.adapter.SelectGroupPadAdapter;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Pads chosen by group: the user's groups, each group's pads loaded when it is opened or ticked, at most
 * DEV_RENEW_MAX_NUMBER selected in all.
 */
public class SelectedPadPresenter extends BaseActBizPresenter<DevRenewActivity, BaseActBizModel> implements GroupPadLoader {
    public SelectGroupPadAdapter adapter;
    public int selectType;
    private final CompositeDisposable requests = new CompositeDisposable();

    /**
     * Returns this presenter as its GroupPadLoader; no new object is made.
     */
    public static GroupPadLoader from(SelectedPadPresenter host) {
        return host;
    }

    public void loadGroupPads() {
        // The adapter and its listeners are created once; later calls only fetch the groups again.
        if (adapter == null) {
            adapter = new SelectGroupPadAdapter(mHostActivity);
            adapter.maxCount = DevRenewActivity.DEV_RENEW_MAX_NUMBER;
            adapter.unsupportedTip = "续费";
            adapter.listener = new BuilderMarker(this, "DevRenewActivity");
            mHostActivity.elvList.setAdapter(adapter);
            mHostActivity.elvList.setOnGroupExpandListener(position -> {
                GroupBean group = adapter.groups.get(position);
                // A null pad list marks a group that was never loaded, so expanding it again after
                // a load does not fetch twice.
                if (adapter.getPadsByGroup(group.getGroupId()) == null) {
                    loadGroupPads(group, selectType, "DevRenewActivity");
                }
            });
        }
        // endLoad runs in both callbacks, but only while the host is alive.
        mHostActivity.startLoad();
        requests.add(DataManager.instance().getGroupList(mHostActivity.getSelectedPadGrade(), null, null)
                .subscribeWith(new ListObserver<GroupBean>("getGroupList", GroupBean.class) {
                    @Override
                    public void onSuccess(List<GroupBean> list) {
                        if (!isHostSurvival()) return;
                        mHostActivity.endLoad();
                        // The new group list replaces the old one as a whole.
                        adapter.groups = list;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (!isHostSurvival()) return;
                        mHostActivity.endLoad();
                    }
                }));
    }

    @Override
    public void loadGroupPads(GroupBean group, int selectType, String requestTag) {
        // Uses the group's id and the screen's current grade.
        requests.add(DataManager.instance().getPadListByGroup(group.getGroupId(), null, null, mHostActivity.getSelectedPadGrade())
                .subscribeWith(new ListObserver<GroupPadDetailBean>("getPadListByGroup", GroupPadDetailBean.class) {
                    @Override
                    public void onSuccess(List<GroupPadDetailBean> list) {
                        if (!isHostSurvival()) return;
                        // Pads are stored under the group id first, then pending states are
                        // applied, and then the list redraws.
                        adapter.setPads(list, group.getGroupId());
                        adapter.applyPendingStates();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (!isHostSurvival()) return;
                        ToastHelper.show(msg);
                    }
                }));
    }

    public void onCheckChanged() {
        mHostActivity.setPadsCount();
    }

    public int getSelectedCount() {
        // Returns 0 until loadGroupPads has created the adapter.
        return adapter == null ? 0 : adapter.getSelectedPads().size();
    }

    public String getSelectedNames() {
        return join(true);
    }

    public String getSelectedCodes() {
        return join(false);
    }

    private String join(boolean names) {
        if (adapter == null) return "";
        StringBuilder joined = new StringBuilder();
        for (GroupPadDetailBean pad : adapter.getSelectedPads()) {
            // A comma goes before every item but the first, so names A and B give "A,B"; no
            // adapter or no selection gives an empty string.
            if (!TextUtils.isEmpty(joined)) joined.append(',');
            joined.append(names ? pad.getUserInstanceName() : pad.getInstanceCode());
        }
        return joined.toString();
    }

    @Override
    public void onDestroy() {
        // Disposes loads still in flight, so their callbacks do not run after destroy.
        requests.clear();
        super.onDestroy();
    }
}
