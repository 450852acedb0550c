/*
 * Presenter contract for replacing pads: fetch configuration for the selected pads, then request a
 * replacement by mode with lists of old instance codes, ROM versions and zone ids, then get
 * connection info for the new instance.
 */
package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.core.device.activity.ChangePadActivity;

import java.util.List;

/**
 * What the change-pad screen asks of its presenter.
 */
public abstract class ChangePadPresenter extends AbsPresenter<ChangePadActivity> {
    public abstract void getConfigInfo(List<GroupPadDetailBean> pads);

    public abstract void normalInstanceReplace(int replaceMode, List<String> oldInstanceCodes, List<String> romVersions, List<Long> zoneIds);

    public abstract void getConnectInfo(String newInstanceCode);
}
