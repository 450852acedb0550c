/*
 * Supplies the home screen's list fragment, made once and tied to the host activity, and passes a
 * group's pad request on to it with the host's pad status mode.
 */
package sh;

import androidx.fragment.app.Fragment;

import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.core.device.view.impl.PadListFragment;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;

public class PadListFragmentPresenter extends PadFragmentPresenter {
    public PadListFragment padListFragment;

    @Override
    public Fragment getFragment() {
        // Built on the first call only, so later calls return the same fragment and its main
        // callback is set once.
        if (padListFragment == null) {
            padListFragment = new PadListFragment();
            padListFragment.setMainCallback(mHostActivity);
        }
        return padListFragment;
    }

    @Override
    public void requestDevices(GroupBean groupBean) {
        // Nothing loads while the fragment is not alive.
        if (LifeCycleChecker.isFragmentSurvival(padListFragment)) {
            // The mode goes in through its own call, with false, before the group load.
            padListFragment.getDeviceDataByPadProperty(mHostActivity.getPadStatusMode(), false);
            padListFragment.getDeviceDataByGroupBean(groupBean);
        }
    }
}
