package vg;

import android.os.Bundle;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.home.activity.HomeActivity;
import com.baidu.bcpoem.core.version.VersionDownloadController;

import androidx.annotation.Nullable;

/**
 * When the home screen opens, asks the server whether a newer client is offered.
 */
public class LoginBinding extends BaseActBizPresenter<HomeActivity, BaseActBizModel> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        new VersionDownloadController(mHostActivity).checkVersion();
    }
}
