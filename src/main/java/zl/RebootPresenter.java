/*
 * Reboots the pad now playing, then restarts its play session. The function dialog closes first,
 * and the reboot request covers just that one pad. On success a toast is shown, and play stops and
 * resumes only if the host fragment is still alive. On an error the server's message is shown.
 */
package zl;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.Collections;

/**
 * Reboots the pad being played, through the backend; play stops and starts again, the player connecting to
 * the pad's control node once more.
 */
public class RebootPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public void reboot() {
        mHostFragment.hideFunctionDialog();
        // A singleton list is passed because the request takes a list of pad codes.
        DataManager.instance().rebootDevice(Collections.singletonList(mHostFragment.dataHolder().mPadCode))
                .subscribe(new ObjectObserver<String>("rebootDevice", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        // The toast comes before the survival check, so it shows even when the
                        // play screen has gone.
                        ToastHelper.show("云手机重启中");
                        if (!isHostSurvival()) return;
                        // Play is stopped before onContinueControl, so the session restarts
                        // against the rebooting pad rather than running alongside the old one.
                        mHostFragment.stopPlay(false);
                        mHostFragment.onContinueControl();
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        // The error message is shown as the server gives it.
                        ToastHelper.show(msg);
                    }
                });
    }
}
