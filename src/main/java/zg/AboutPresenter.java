package zg;

import android.content.Intent;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.common.activity.AboutUsActivity;
import com.baidu.bcpoem.core.home.activity.HomeActivity;

/**
 * Where the build supports it, the home screen opens with the part's "about" page.
 */
public class AboutPresenter extends BaseActBizPresenter<HomeActivity, BaseActBizModel> {

    public void show() {
        mHostActivity.startActivity(new Intent(mHostActivity, AboutUsActivity.class));
    }
}
