/*
 * Model for the pay-mode presenter: loadPayModes requests the list once and forwards either the
 * list or the error message to the presenter.
 */
package model;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.basic.bean.PayMode;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.core.transaction.biz.purchase.paymode.PayModePresenter;

import java.util.List;

/**
 * Loads the pay modes the merchant offers.
 */
public class PayModeBizModel extends BaseActBizModel<PayModePresenter> {

    public void loadPayModes() {
        // photoSize asks for the pay-mode icons in the size this screen draws them.
        addSubscribe(DataManager.instance().getPayMode(3)
                .subscribeWith(new ListObserver<PayMode>("getPayMode", PayMode.class) {
                    @Override
                    public void onSuccess(List<PayMode> list) {
                        // Both callbacks check only that a presenter is attached, not that its
                        // host is alive, unlike HomeMessageModel.
                        if (mPresenter != null) {
                            mPresenter.getPayModesSuccess(list);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mPresenter != null) {
                            mPresenter.getPayModesFailed(errorMsg);
                        }
                    }
                }));
    }
}
