/*
 * Presenter contract for the group management activity: load the group list or one group's pads,
 * and add, rename or delete a group. The implementations make the requests.
 */
package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.core.device.activity.GroupManageActivity;

/**
 * What the group screen asks of its presenter.
 */
public abstract class AbsGroupManagePresenter extends AbsPresenter<GroupManageActivity> {
    public abstract void loadGroups();

    public abstract void loadGroupPads(GroupBean group);

    public abstract void addGroup(String name);

    public abstract void renameGroup(GroupBean group, String name);

    public abstract void deleteGroup(GroupBean group, String name);
}
