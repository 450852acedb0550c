/*
 * Queries the server for an order's status by order number and reports the answer to the purchase
 * screen that hosts this presenter. Either outcome first stops the host's loading indicator, then
 * passes on the order data or reports failure.
 */
package order;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;

/**
 * Asks the server, after the user confirms a payment, what state the new order is in.
 */
public class OrderPresenter extends BaseActBizPresenter<PurchaseActivity, BaseActBizModel> {

    public void getOrderQuery(String orderNo) {
        DataManager.instance().findOrderStatus(orderNo)
                .subscribeWith(new ObjectObserver<OrderConfirm>("findOrderStatus", OrderConfirm.class) {
                    @Override
                    public void onSuccess(OrderConfirm data) {
                        // The answer arrives asynchronously and may come after the screen has
                        // closed, so the host is touched only while isHostSurvival reports it
                        // alive.
                        if (isHostSurvival()) {
                            mHostActivity.stopLoading();
                            mHostActivity.onOrderDetailSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (isHostSurvival()) {
                            mHostActivity.stopLoading();
                            // The error message is not passed on; the host is told only that the
                            // query failed.
                            mHostActivity.onOrderDetailFail();
                        }
                    }
                });
    }
}
