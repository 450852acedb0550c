package payview;

import com.baidu.bcpoem.basic.bean.OrderConfirm;

/**
 * What the pay result screen shows of the server's answer about an order.
 */
public interface PayResultView {
    void getOrderQuerySuccess(OrderConfirm orderConfirm);

    void getOrderQueryFail();
}
