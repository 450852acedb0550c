package vg;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.home.activity.HomeActivity;

/**
 * One of the home screen's lifecycle presenters; nothing in the tree gives it work of its own.
 */
public class Analytics extends BaseActBizPresenter<HomeActivity, BaseActBizModel> {
}
