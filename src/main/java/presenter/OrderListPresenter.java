/*
 * Loads orders page by page into the activity's adapter: page 1 replaces the contents and later
 * pages append. Afterwards it toggles the list or the empty-state views by the adapter's total.
 * Deleting one order and clearing all orders share delete(). On success the view reloads from page
 * 1 instead of patching the list, and the view's stopLoading runs on both outcomes.
 */
package presenter;

import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.transaction.activity.OrderListActivity;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.List;

import contract.OrderListContract;

/**
 * Loads the user's orders a page at a time, and deletes one or all of them at the server.
 */
public class OrderListPresenter extends OrderListContract {
    /**
     * The number of rows asked for in every getOrderList request.
     */
    public static final int PAGE_ROWS = 10;

    @Override
    public void loadOrderList(XRefreshView refreshView, int page) {
        addSubscribe(DataManager.instance().getOrderList(page, PAGE_ROWS)
                .subscribeWith(new ListObserver<OrderBean>("getOrderList", OrderBean.class) {
                    @Override
                    public void onSuccess(List<OrderBean> list) {
                        if (mView != null) {
                            // Both are stopped because this single callback answers
                            // pull-to-refresh as well as load-more.
                            refreshView.stopRefresh();
                            refreshView.stopLoadMore();
                            showOrders(mView, page, list);
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) {
                            refreshView.stopLoadMore();
                            mView.showLoadFailure(errorMsg);
                        }
                    }
                }));
    }

    private void showOrders(OrderListActivity activity, int page, List<OrderBean> list) {
        // Page 1 replaces the adapter contents, so a refresh drops stale rows; any other page
        // number appends.
        if (page == 1) {
            activity.mAdapter.setData(list);
        } else {
            activity.mAdapter.addData(list);
        }
        activity.mAdapter.notifyDataSetChanged();
        // Emptiness is judged on all data in the adapter, not on this page, so an empty later page
        // after earlier rows keeps the list visible.
        boolean empty = activity.mAdapter.getData().isEmpty();
        activity.mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.mLoadLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.mBtnToPay.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The hint text is set only in the empty case; otherwise its layout is hidden anyway.
        if (empty) {
            activity.mTextHintView.setText("暂无购买记录");
        }
    }

    @Override
    public void clearOrderList() {
        // An empty order id together with flag 1 is the delete-all request.
        delete("", 1);
    }

    @Override
    public void deleteOrder(OrderBean orderBean) {
        delete(orderBean.getOrderId(), 0);
    }

    /**
     * isAll is 0 for one order or 1 for all, as the two callers above pass.
     */
    private void delete(String orderId, int isAll) {
        addSubscribe(DataManager.instance().delOrders(orderId, isAll)
                .subscribeWith(new ObjectObserver<String>("delOrders", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.stopLoading();
                            // Reloads from the first page so the list matches the server after
                            // deleting, rather than removing rows locally.
                            mView.reloadFirstPage();
                        }
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (mView != null) {
                            mView.stopLoading();
                            ToastHelper.show(errorMsg);
                        }
                    }
                }));
    }
}
