/*
 * Presenter contract for the group picker activity: load the groups to choose from, and move a
 * list of pads into the chosen group.
 */
package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.core.device.activity.SelectGroupActivity;

import java.util.List;

/**
 * What the group picker asks of its presenter.
 */
public abstract class GroupPresenter extends AbsPresenter<SelectGroupActivity> {
    public abstract void loadGroups();

    public abstract void movePadsToGroup(List<GroupPadDetailBean> pads, GroupBean group);
}
