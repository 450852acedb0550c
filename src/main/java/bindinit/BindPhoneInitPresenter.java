/*
 * Prepares the bind-phone screen when it opens. The host activity sets its background and shows
 * the phone-number page rather than the code page.
 */
package bindinit;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.user.activity.BindPhoneActivity;

/**
 * Opens the bind-phone screen on its phone page.
 */
public class BindPhoneInitPresenter extends BaseActBizPresenter<BindPhoneActivity, BaseActBizModel> {

    public void init() {
        mHostActivity.setBackground();
        mHostActivity.isShowPhoneNumPager(true);
    }
}
