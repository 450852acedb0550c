package sh;

import androidx.fragment.app.Fragment;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.core.home.activity.HomeActivity;

/**
 * Holds the home screen's pad fragment of one display mode (grid or list).
 */
public abstract class PadFragmentPresenter extends BaseActBizPresenter<HomeActivity, BaseActBizModel> {

    public abstract Fragment getFragment();

    /**
     * Loads the pads of the group into the fragment.
     */
    public abstract void requestDevices(GroupBean groupBean);
}
