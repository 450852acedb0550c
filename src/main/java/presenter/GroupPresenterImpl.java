/*
 * Loads the groups for the picker and moves the chosen pads into one group with a single request.
 * The pads travel as their instance codes; results go to the view's success or failure methods
 * only while it is attached.
 */
package presenter;

import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;

import java.util.ArrayList;
import java.util.List;

import contract.GroupPresenter;

/**
 * The group picker's requests: the groups, and moving pads into one of them.
 */
public class GroupPresenterImpl extends GroupPresenter {

    @Override
    public void loadGroups() {
        addSubscribe(DataManager.instance().getGroupList(null, null, null)
                .subscribeWith(new ListObserver<GroupBean>("getGroupList", GroupBean.class) {
                    @Override
                    public void onSuccess(List<GroupBean> list) {
                        if (mView != null) mView.getGroupListSuccess(list);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.getGroupListError(msg);
                    }
                }));
    }

    @Override
    public void movePadsToGroup(List<GroupPadDetailBean> pads, GroupBean group) {
        // Codes keep the selection order; an empty selection still sends a move request.
        ArrayList<String> codes = new ArrayList<>();
        for (GroupPadDetailBean pad : pads) {
            codes.add(pad.getInstanceCode());
        }
        // Only the target group's id is sent along with the codes.
        addSubscribe(DataManager.instance().moveGroup(group.getGroupId(), codes)
                .subscribeWith(new ObjectObserver<String>("moveGroup", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        // The target group bean is handed back with the success.
                        if (mView != null) mView.movePadToGroupSuccess(group);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.movePadToGroupFail(msg);
                    }
                }));
    }
}
