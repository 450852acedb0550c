package zg;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.core.home.activity.HomeActivity;

/**
 * Where the build supports "about", the home's title names the app, as its About page (opened from Settings) does.
 */
public class AboutPresenter extends BaseActBizPresenter<HomeActivity, BaseActBizModel> {

    public void show() {
        mHostActivity.title.setText(AppBuildConfig.appName);
    }
}
