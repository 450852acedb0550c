/*
 * Backs the group screen: it loads the group list and a chosen group's pads, and adds, renames or
 * deletes a group at the server. Every answer reaches the view only while it is attached; a
 * group-list failure uses showLoadFailure, and pad-list and edit failures use showMessage. Adding
 * a group shows a message with the new name and asks the view to reload its groups, while rename
 * and delete hand the name back to the view.
 */
package presenter;

import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;

import java.util.List;

import contract.AbsGroupManagePresenter;

/**
 * The group screen's requests: the groups, one group's pads, and adding, renaming and removing a
 * group.
 */
public class GroupManagePresenter extends AbsGroupManagePresenter {

    @Override
    public void loadGroups() {
        // The three optional arguments are left null.
        addSubscribe(DataManager.instance().getGroupList(null, null, null)
                .subscribeWith(new ListObserver<GroupBean>("getGroupList", GroupBean.class) {
                    @Override
                    public void onSuccess(List<GroupBean> list) {
                        if (mView != null) mView.showGroups(list);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.showLoadFailure(msg);
                    }
                }));
    }

    @Override
    public void loadGroupPads(GroupBean group) {
        // The pads are requested by the bean's group id, with the other arguments null.
        addSubscribe(DataManager.instance().getPadListByGroup(group.getGroupId(), null, null, null)
                .subscribeWith(new ListObserver<GroupPadDetailBean>("getPadListByGroup", GroupPadDetailBean.class) {
                    @Override
                    public void onSuccess(List<GroupPadDetailBean> list) {
                        // The id of the group that was asked for travels with the list.
                        if (mView != null) mView.showGroupPads(list, group.getGroupId());
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.showMessage(msg);
                    }
                }));
    }

    @Override
    public void addGroup(String name) {
        addSubscribe(DataManager.instance().addGroup(name)
                .subscribeWith(new ObjectObserver<String>("addGroup", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView == null) return;
                        // The message reads that group name was added; the view is then asked to
                        // reload its groups.
                        mView.showMessage(String.format("分组%s添加成功", name));
                        mView.reloadGroups();
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.showMessage(msg);
                    }
                }));
    }

    @Override
    public void renameGroup(GroupBean group, String name) {
        addSubscribe(DataManager.instance().modifyGroup(group.getGroupId(), name)
                .subscribeWith(new ObjectObserver<String>("modifyGroup", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        // The view gets the new name only after the server accepts the rename.
                        if (mView != null) mView.onGroupRenamed(name);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.showMessage(msg);
                    }
                }));
    }

    /**
     * Only the group id is sent; name is used just for the success callback.
     */
    @Override
    public void deleteGroup(GroupBean group, String name) {
        addSubscribe(DataManager.instance().delGroup(group.getGroupId())
                .subscribeWith(new ObjectObserver<String>("delGroup", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) mView.onGroupDeleted(name);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.showMessage(msg);
                    }
                }));
    }
}
