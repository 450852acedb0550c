package presenter;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.core.transaction.activity.OrderPadAssignmentActivity;

/**
 * The order's pads come with the order itself; the server offers no refund call to send from here.
 */
public class OrderPadAssignmentPresenter extends AbsPresenter<OrderPadAssignmentActivity> {
}
