package zl;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.basic.bean.ErrorBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.BaseJSONObserver;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

/**
 * Reboots the pad being played, through the backend.
 */
public class RebootPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public void reboot() {
        mHostFragment.hideFunctionDialog();
        DataManager.instance().batch39OpRebootPad(mHostFragment.dataHolder().mPadCode).subscribe(new BaseJSONObserver("padReboot") {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastHelper.show("云手机重启中");
                if (isHostSurvival()) mHostFragment.stopPlay(false);
            }

            @Override
            public void onErrorCode(JSONObject jsonObject) {
                ToastHelper.show(jsonObject.getString("resultInfo"));
            }

            @Override
            public void onFail(ErrorBean errorBean) {
                ToastHelper.show(errorBean.getErrorMsg());
            }
        });
    }
}
