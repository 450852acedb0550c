/*
 * Presenter contract for the order history activity: load a numbered page of orders alongside an
 * XRefreshView, clear the loaded list, and delete one order.
 */
package contract;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.core.transaction.activity.OrderListActivity;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;

/**
 * What the order history asks of its presenter.
 */
public abstract class OrderListContract extends AbsPresenter<OrderListActivity> {
    public abstract void loadOrderList(XRefreshView refreshView, int page);

    public abstract void clearOrderList();

    public abstract void deleteOrder(OrderBean orderBean);
}
