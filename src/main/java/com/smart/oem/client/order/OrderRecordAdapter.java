/*
 * Binds one order per row from OrderRecordRes.ListBean. It shows the first item's goods name and
 * count, a status label and the creation time. Pay and cancel buttons appear only for unpaid
 * orders, and taps are forwarded to an optional RecordOpListener set by the screen. Load-more
 * support comes from the library's LoadMoreModule.
 */
package com.smart.oem.client.order;

import android.content.Context;
import android.view.View;

import com.brasalia.six.cloud.phone.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.client.bean.OrderRecordRes;

import java.util.List;

/** Order rows: goods, count and status; an unpaid order offers pay and cancel. */
public class OrderRecordAdapter extends BaseQuickAdapter<OrderRecordRes.ListBean, BaseViewHolder> implements LoadMoreModule {
    private final Context context;
    /**
     * May stay null, in which case pay and cancel taps do nothing.
     */
    private RecordOpListener listener;

    public interface RecordOpListener {
        void onPay(OrderRecordRes.ListBean item);

        void onCancel(OrderRecordRes.ListBean item);
    }

    public OrderRecordAdapter(Context context, int layoutResId, List<OrderRecordRes.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setOnRecordOpListener(RecordOpListener listener) {
        this.listener = listener;
    }

    /**
     * Maps 0 to unpaid, 10 to allocated and 30 to finished. Any other code, such as 20 or -1,
     * shows the closed text.
     */
    private static int statusText(int status) {
        switch (status) {
            case 0: return R.string.recordUnpay;
            case 10: return R.string.recordAllocated;
            case 30: return R.string.recordFinish;
            default: return R.string.recordClose;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderRecordRes.ListBean item) {
        List<OrderRecordRes.ItemsBean> items = item.getItems();
        // Only the first item is shown. A null or empty item list leaves the name and count blank.
        OrderRecordRes.ItemsBean first = items == null || items.isEmpty() ? null : items.get(0);
        holder.setText(R.id.tv_goods_name, first == null ? "" : first.getSpuName());
        holder.setText(R.id.tv_goods_count, first == null ? "" : context.getString(R.string.orderCount, first.getCount()));
        holder.setText(R.id.tv_order_status, statusText(item.getStatus()));
        holder.setText(R.id.tv_order_time, item.getCreateTime());
        // Status 0 shows both buttons. Every other status hides them, and GONE removes them from
        // the layout.
        int unpaid = item.getStatus() == 0 ? View.VISIBLE : View.GONE;
        holder.getView(R.id.tv_pay).setVisibility(unpaid);
        holder.getView(R.id.tv_cancel).setVisibility(unpaid);
        // Listeners are set again on each bind because holders are recycled. The current item is
        // captured, so a tap acts on the row's present order.
        holder.getView(R.id.tv_pay).setOnClickListener(v -> {
            if (listener != null) listener.onPay(item);
        });
        holder.getView(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel(item);
        });
    }
}
