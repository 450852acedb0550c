/*
 * Builds the bind-phone screen's loading overlay from the host activity's load layout, text and
 * gif views; loadingUtils stays null until initLoading runs, so that call must come before any
 * use.
 */
package loading;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.user.activity.BindPhoneActivity;
import com.baidu.bcpoem.core.user.view.impl.LoadingView;
import com.baidu.bcpoem.libcommon.uiutil.LoadingUtils;

/**
 * The loading overlay of the bind-phone screen.
 */
public class LoadingPresenter extends BaseActBizPresenter<BindPhoneActivity, BaseActBizModel> {
    public LoadingUtils loadingUtils;

    public void initLoading() {
        loadingUtils = new LoadingView(mHostActivity.mLoadLayout, mHostActivity.mLoadTv, mHostActivity.mLoadGifView);
    }
}
