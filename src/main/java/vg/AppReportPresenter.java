package vg;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.home.activity.HomeActivity;

/**
 * The home screen's app report; nothing in the tree says what it reports, and nothing asks for it.
 */
public class AppReportPresenter extends BaseActBizPresenter<HomeActivity, BaseActBizModel> {

    public void reportApps() {
    }
}
