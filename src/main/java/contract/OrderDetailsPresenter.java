package contract;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.core.transaction.activity.OrderDetailsActivity;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;

/**
 * What the order details screen asks of its presenter.
 */
public abstract class OrderDetailsPresenter extends AbsPresenter<OrderDetailsActivity> {
    public abstract void deleteOrder(OrderBean orderBean);

    public abstract void queryOrder(String orderId);
}
