/*
 * Queries the server for an order's payment status and reports the answer to the result view.
 * Success passes the order data on, while an error or a logged-out answer reports failure. The
 * subscription is registered through addSubscribe, and each callback checks that the view is still
 * set.
 */
package paypresenter;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.transaction.activity.PayResultActivity;

/**
 * Asks the server for an order's payment state; only that answer tells the result screen paid.
 */
public class PayResultPresenter extends AbsPresenter<PayResultActivity> {

    public void queryOrder(String orderId) {
        addSubscribe(DataManager.instance().findOrderStatus(orderId)
                .subscribeWith(new ObjectObserver<OrderConfirm>("findOrderStatus", OrderConfirm.class) {
                    @Override
                    public void onSuccess(OrderConfirm data) {
                        // A null body counts as neither success nor failure, so the view hears
                        // nothing.
                        if (mView != null && data != null) {
                            mView.getOrderQuerySuccess(data);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) {
                            mView.getOrderQueryFail();
                        }
                    }

                    @Override
                    public void onLoginOut(String msg) {
                        // Being logged out is reported the same way as any other failed query.
                        if (mView != null) {
                            mView.getOrderQueryFail();
                        }
                    }
                }));
    }
}
