/*
 * Asks the server for the pad list with group -1 and no other filters, and for the renewal of one
 * pad by activation code, instance code and user pad id. Each request is registered through
 * addSubscribe, and every callback checks mView first because the view may be detached before the
 * answer arrives.
 */
package presenter;

import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;

import java.util.List;

import contract.ActivationPadPresenter;

/**
 * Lists the user's pads, and renews the chosen one with an activation code at the server.
 */
public class ActivationPresenterImpl extends ActivationPadPresenter {

    @Override
    public void loadDevices() {
        addSubscribe(DataManager.instance().getPadListByGroup(-1, null, null, null)
                .subscribeWith(new ListObserver<PadBean>("getPadListByGroup", PadBean.class) {
                    @Override
                    public void onSuccess(List<PadBean> list) {
                        if (mView != null) {
                            // The view receives only the pad list inside a fresh DeviceBean; no
                            // other fields are set.
                            DeviceBean deviceBean = new DeviceBean();
                            deviceBean.setPadList(list);
                            mView.onDeviceListLoaded(deviceBean);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) {
                            // A failed list load is reported through the activation-failure
                            // callback.
                            mView.onActivateFailed(errorMsg);
                        }
                    }
                }));
    }

    @Override
    public void renewPad(String activationCode, String instanceCode, String userPadId) {
        // Result handling comes from the shared codeAnswer helper, given the request name and the
        // success and failure actions.
        addSubscribe(DataManager.instance().renew(activationCode, instanceCode, userPadId).subscribeWith(
                presenterimpl.ActivationPresenterImpl.codeAnswer("renew",
                        answer -> {
                            if (mView != null) mView.onActivateSuccess(answer);
                        },
                        msg -> {
                            if (mView != null) mView.onActivateFailed(msg);
                        })));
    }
}
