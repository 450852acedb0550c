/*
 * Presenter contract for the batch-selection activity: reboot, or factory-reset, every pad in a
 * given list of group pad details.
 */
package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.core.device.activity.BatchOpSelectPadsActivity;

import java.util.List;

/**
 * What the batch screen asks of its presenter.
 */
public abstract class BatchOpPresenterApi extends AbsPresenter<BatchOpSelectPadsActivity> {
    public abstract void batchRebootPads(List<GroupPadDetailBean> pads);

    public abstract void batchResetPads(List<GroupPadDetailBean> pads);
}
