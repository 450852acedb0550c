package ch;

import android.view.View;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * Switches the play screen between normal mode (float button) and professional mode (key bars).
 */
public class IosTipClickableSpan extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public void enterProfessional() {
        if (mHostFragment.mBottomPane != null) mHostFragment.mBottomPane.setVisibility(View.VISIBLE);
    }

    public void enterNormal() {
        if (mHostFragment.mBottomPane != null) mHostFragment.mBottomPane.setVisibility(View.GONE);
    }
}
