/*
 * Sends the requests of the order details screen and returns each result to the view through a
 * matching success or failure callback. Every callback first checks mView, because the answer can
 * arrive after the screen has detached. Neither request changes any presenter state.
 */
package presenter;

import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;

import contract.OrderDetailsPresenter;

/**
 * Deletes the order at the server, and asks for its state after a repayment.
 */
public class OrderDetailsActivityPresenter extends OrderDetailsPresenter {

    @Override
    public void deleteOrder(OrderBean orderBean) {
        // The 0 flag asks the server to delete a single order, matching OrderListPresenter, where
        // 0 goes with one order id and 1 with an empty id to delete all.
        addSubscribe(DataManager.instance().delOrders(orderBean.getOrderId(), 0)
                .subscribeWith(new ObjectObserver<String>("delOrders", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            // Returns the same OrderBean that was passed in, not anything from the
                            // server reply, which is ignored.
                            mView.delOrderSuccess(orderBean);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) {
                            mView.delOrderFail(errorMsg);
                        }
                    }
                }));
    }

    @Override
    public void queryOrder(String orderId) {
        addSubscribe(DataManager.instance().findOrderStatus(orderId)
                .subscribeWith(new ObjectObserver<OrderConfirm>("findOrderStatus", OrderConfirm.class) {
                    @Override
                    public void onSuccess(OrderConfirm data) {
                        if (mView != null) {
                            // The OrderConfirm from the server goes straight to the view
                            // unchanged; this presenter does not interpret it.
                            mView.getOrderQuerySuccess(data);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) {
                            mView.getOrderQueryFail(errorMsg);
                        }
                    }
                }));
    }
}
