package padmanage;

import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.basic.bean.PadBean;

/**
 * The pad list as the management sheet's commands see it: a loading spinner, a reload, its
 * fragment for dialogs and screens.
 */
public interface PadDevice {
    void startLoad();

    void endLoad();

    void padRefresh();

    void padScreenShare(PadBean padBean);

    BaseFragment getFragment();

    boolean isHostSurvival();
}
