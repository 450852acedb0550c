/*
 * Shows a paged list of order records filtered by status, and lets the user pay for or cancel an
 * order from a row. Tapping a tab sets statusFilter, and refreshTabs restyles the five tabs and
 * asks for page 1. onResume and a successful cancel also ask for page 1, while the adapter's
 * load-more callback asks for pageNo + 1 with the load-more flag set. Every result comes back
 * through the view model's orderResData into handleOrderResult, which decides whether more pages
 * remain, replaces or extends recordItems, and refreshes the adapter that was built on that same
 * list.
 */
package com.smart.oem.client.order;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasalia.six.cloud.phone.R;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.client.bean.OrderRecordRes;
import com.smart.oem.client.order.buy.BuyDeviceActivity;

import java.util.ArrayList;
import java.util.List;

import binding.ActivityRecordlistBinding;

import util.ToastUtil;
import util.AppLogger;

public class RecordListActivity extends BaseActivity<ActivityRecordlistBinding, OrderViewModule> {

    /**
     * Page number of the last result that handleOrderResult judged to have more pages after it;
     * loadMore requests the page after this one.
     */
    public int pageNo = 1;
    public OrderRecordAdapter adapter;
    /**
     * Backing list handed to the adapter in initData; it is cleared and appended in place and
     * never reassigned.
     */
    public ArrayList<OrderRecordRes.ListBean> recordItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recordlist;
    }

    /**
     * -1 selects the all tab, and the tab handlers set 0, 10, 30 or 40; every getOrderList call
     * sends this value, and refreshTabs compares against it to pick the highlighted tab.
     */
    public int statusFilter = -1;

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.orderRecord));
        binding.layoutTitle.imageBack.setOnClickListener(this::onBackClick);
        // Only the all tab is styled here because statusFilter starts at -1; the other tabs keep
        // their layout styling until refreshTabs first runs.
        binding.recordAllTv.setTextColor(getColor(R.color.black));
        binding.recordAllV.setBackgroundResource(R.drawable.shape_ret_black_r2);
        binding.recordAllCb.setOnClickListener(this::onAllClick);
        binding.recordUnpayCb.setOnClickListener(this::onUnpayClick);
        binding.recordAllocatedCb.setOnClickListener(this::onAllocatedClick);
        binding.recordFinishCb.setOnClickListener(this::onFinishClick);
        binding.recordCloseCb.setOnClickListener(this::onCloseClick);
        recordItems = new ArrayList<>();
        binding.recordListRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderRecordAdapter(this, R.layout.adapter_record_item, recordItems);
        binding.recordListRv.setAdapter(adapter);
        // Inflated with no parent because the adapter attaches the empty view itself.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_buy_record_empty, null, false);
        View tvTip = emptyView.findViewById(R.id.tv_tip);
        tvTip.setBackgroundResource(R.drawable.shape_bg_theme_r8);
        adapter.setEmptyView(emptyView);
        // With no records, tapping the empty area opens BuyDeviceActivity and closes this screen.
        adapter.getEmptyLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RecordListActivity.this, BuyDeviceActivity.class));
                RecordListActivity.this.finish();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.setOnRecordOpListener(new OrderRecordAdapter.RecordOpListener() {
            @Override
            public void onPay(OrderRecordRes.ListBean item) {
                // Only the first item of the order feeds the payment screen; an order with no
                // items does nothing when paid.
                List<OrderRecordRes.ItemsBean> items = item.getItems();
                if (items == null || items.isEmpty())
                    return;
                OrderRecordRes.ItemsBean bean = items.get(0);
                String phoneModel = bean.getSpuName();
                int payCount = bean.getCount();
                int totalCount = bean.getPhoneCount();
                Intent intent = new Intent(RecordListActivity.this, PaymentActivity.class);
                // The empty strings and zero goods id are fixed values; the record's own identity
                // reaches PaymentActivity only through tradeOrderId and payOrderId.
                intent.putExtra("orderBizType", "");
                intent.putExtra("goodsId", 0L);
                intent.putExtra("goodsSkuName", phoneModel);
                intent.putExtra("totalCount", totalCount);
                intent.putExtra("goodsCount", payCount);
                intent.putExtra("systemName", "");
                intent.putExtra("tradeOrderId", item.getId());
                intent.putExtra("payOrderId", item.getPayOrderId());
                startActivity(intent);
            }

            @Override
            public void onCancel(OrderRecordRes.ListBean item) {
                // deleteOrder runs only when the confirm button is pressed; its outcome arrives
                // through deleteOrderResult, which the observer in initViewObservable turns into a
                // toast and a reload.
                TwoButtonAlertDialog.showDialog(RecordListActivity.this, getString(R.string.tip),
                        getString(R.string.cancelPayConfirmTips), getString(R.string.determine),
                        getString(R.string.cancel), new Runnable() {
                            @Override
                            public void run() {
                                viewModel.deleteOrder(item.getId());
                            }
                        });
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Each tab handler only changes statusFilter and calls refreshTabs, which both restyles the
     * tabs and reloads page 1.
     */
    private void onAllClick(View view) {
        statusFilter = -1;
        refreshTabs();
    }

    private void onUnpayClick(View view) {
        statusFilter = 0;
        refreshTabs();
    }

    private void onAllocatedClick(View view) {
        statusFilter = 10;
        refreshTabs();
    }

    private void onFinishClick(View view) {
        statusFilter = 30;
        refreshTabs();
    }

    private void onCloseClick(View view) {
        statusFilter = 40;
        refreshTabs();
    }

    private void loadMore() {
        AppLogger.e("onLoadMore");
        // The true flag is returned in the result as isLoadMore, so handleOrderResult appends
        // these rows instead of replacing the list.
        viewModel.getOrderList((pageNo + 1), statusFilter, true);
    }

    /**
     * Ends load-more when a page is empty, shorter than pageSize, or the total cannot fill this
     * page; otherwise it records the page and allows another. With pageSize 10: page 2 has 10 rows
     * and a total of 25, and since 10 < 10 and 25 < 20 are both false, pageNo becomes 2. Page 3
     * then has 5 rows, and 5 < 10 ends loading with pageNo still 2.
     */
    private void handleOrderResult(OrderRecordRes orderRecordRes) {
        // A null result leaves the list and the load-more state unchanged.
        if (orderRecordRes == null) return;
        int firstTotal = orderRecordRes.getTotal();
        int firstListSize = orderRecordRes.getList() == null ? 0 : orderRecordRes.getList().size();
        if (firstListSize == 0) {
            adapter.getLoadMoreModule().loadMoreEnd();
            Log.e("TAG", "initViewObservable: loadMoreEnd");
        } else {
            if (firstListSize < viewModel.pageSize ||
                    firstTotal < viewModel.pageSize * orderRecordRes.getPageNo()) {
                adapter.getLoadMoreModule().loadMoreEnd();
                Log.e("TAG", "initViewObservable: loadMoreEnd");
            } else {
                pageNo = orderRecordRes.getPageNo();
                adapter.getLoadMoreModule().loadMoreComplete();
                Log.e("TAG", "initViewObservable: loadMoreComplete");
            }
        }
        // The paging decision above runs before the clear, and the new rows are appended after it,
        // so a fresh result leaves exactly its own rows in the list.
        if (!orderRecordRes.isLoadMore()) {
            adapter.getLoadMoreModule().loadMoreComplete();
            //不是loadMore就需要清空
            AppLogger.e("TAG", "onSuccess:value.clear() ");
            recordItems.clear();
        }
        if (null != orderRecordRes.getList()) {
            recordItems.addAll(orderRecordRes.getList());
        }
        // A full refresh is used because rows may have been both removed and added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.orderResData.observe(this, this::handleOrderResult);
        viewModel.deleteOrderResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Only a true value shows the toast and reloads page 1 with the current filter; a
                // false value does nothing.
                if (value) {
                    ToastUtil.showToast(RecordListActivity.this.getString(R.string.orderCancelSuccess));
                    viewModel.getOrderList(1, getStatusFilter(RecordListActivity.this), false);
                }
            }
        });
    }

    /**
     * Static accessor for statusFilter, used by the delete observer.
     */
    public static int getStatusFilter(RecordListActivity recordListActivity) {
        return recordListActivity.statusFilter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after PaymentActivity, and initData
        // itself sends no request, so this is also where the first page is loaded.
        viewModel.getOrderList(1, statusFilter, false);
    }

    /**
     * Each of the five tabs gets black text, bold style 2 and a visible underline when its value
     * equals statusFilter, and grey text, style 0 and an invisible underline otherwise. Because it
     * ends by reloading page 1, calling it also fires a network request.
     */
    public final void refreshTabs() {
        binding.recordAllTv.setTextColor(
                (statusFilter == -1) ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B)
        );
        binding.recordAllTv.setBold((statusFilter == -1) ? 2 : 0);
        binding.recordAllV.setVisibility((statusFilter == -1) ? View.VISIBLE : View.INVISIBLE);
        binding.recordAllV.setBackgroundResource(R.drawable.shape_ret_black_r2);
        binding.recordUnpayTv.setTextColor(
                (statusFilter == 0) ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B)
        );
        binding.recordUnpayTv.setBold((statusFilter == 0) ? 2 : 0);
        binding.recordUnpayV.setVisibility((statusFilter == 0) ? View.VISIBLE : View.INVISIBLE);
        binding.recordUnpayV.setBackgroundResource(R.drawable.shape_ret_black_r2);
        binding.recordAllocatedTv.setTextColor(
                (statusFilter == 10) ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B)
        );
        binding.recordAllocatedTv.setBold((statusFilter == 10) ? 2 : 0);
        binding.recordAllocatedV.setVisibility((statusFilter == 10) ? View.VISIBLE : View.INVISIBLE);
        binding.recordAllocatedV.setBackgroundResource(R.drawable.shape_ret_black_r2);
        binding.recordFinishTv.setTextColor(
                (statusFilter == 30) ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B)
        );
        binding.recordFinishTv.setBold((statusFilter == 30) ? 2 : 0);
        binding.recordFinishV.setVisibility((statusFilter == 30) ? View.VISIBLE : View.INVISIBLE);
        binding.recordFinishV.setBackgroundResource(R.drawable.shape_ret_black_r2);
        binding.recordCloseTv.setTextColor(
                (statusFilter == 40) ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B)
        );
        binding.recordCloseTv.setBold((statusFilter == 40) ? 2 : 0);
        binding.recordCloseV.setVisibility((statusFilter == 40) ? View.VISIBLE : View.INVISIBLE);
        binding.recordCloseV.setBackgroundResource(R.drawable.shape_ret_black_r2);
        viewModel.getOrderList(1, statusFilter, false);
    }

}
