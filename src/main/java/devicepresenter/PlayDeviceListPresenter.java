package devicepresenter;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.core.device.view.impl.PlayDeviceListFragment;

/**
 * Loads the pads of a group for a page of the pad picker.
 */
public abstract class PlayDeviceListPresenter extends AbsPresenter<PlayDeviceListFragment> {
    public abstract void findAllDeviceList(GroupBean groupBean, int pageNum);
}
