/*
 * Supplies the home screen's grid fragment, made once and tied to the host activity, and passes a
 * group's pad request on to it with the host's pad status mode.
 */
package sh;

import androidx.fragment.app.Fragment;

import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.core.device.view.impl.PadGridListFragment;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;

public class PadGridFragmentPresenter extends PadFragmentPresenter {
    public PadGridListFragment padGridFragment;

    @Override
    public Fragment getFragment() {
        // Built on the first call only, so later calls return the same fragment and its main
        // callback is set once.
        if (padGridFragment == null) {
            padGridFragment = new PadGridListFragment();
            padGridFragment.setMainCallback(mHostActivity);
        }
        return padGridFragment;
    }

    @Override
    public void requestDevices(GroupBean groupBean) {
        // Nothing loads while the fragment is not alive.
        if (LifeCycleChecker.isFragmentSurvival(padGridFragment)) {
            // The mode is set before the group load so that the load uses the current mode.
            padGridFragment.padDataPresenter.padProperty = mHostActivity.getPadStatusMode();
            padGridFragment.getDeviceDataByGroupBean(groupBean);
        }
    }
}
