package hm;

import android.view.View;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * Lays the play screen out for its mode: the side and top keys show in professional mode only.
 */
public class ScreenPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public void refreshScreen() {
        int keys = mHostFragment.getControlMode() ? View.GONE : View.VISIBLE;
        if (mHostFragment.mRightPanel != null) mHostFragment.mRightPanel.setVisibility(keys);
        if (mHostFragment.mTopPane != null) mHostFragment.mTopPane.setVisibility(keys);
    }
}
