/*
 * Tests the order-record screen: its rows, its pay button, its unpaid filter and how it pages.
 * page() builds an OrderRecordRes from JSON in the shape of one server page. The paging test
 * pushes such pages into the view model's orderResData by hand. It marks the later pages as
 * load-more, so their records are added to the ones already shown.
 */
package com.smart.oem.client.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.bcpoem.basic.BackendRule;
import com.brasalia.six.cloud.phone.R;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.smart.oem.client.bean.OrderRecordRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.SignedInKt;
import identity.IdentityRepository;

@RunWith(RobolectricTestRunner.class)
public class RecordListActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** A page as the server answers it: count orders from id first, total orders in all. */
    private static OrderRecordRes page(int pageNo, int count, int total, long first) {
        // Order i of the page gets id first + i and payOrderId 900 + first + i. page(2, 10, 25,
        // 11) thus holds ids 11 to 20 with pay ids 911 to 920.
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            list.append(i == 0 ? "" : ",").append("{\"id\":").append(first + i).append(",\"payOrderId\":")
                    .append(900 + first + i).append(",\"status\":0,\"items\":[{\"spuName\":\"VIP\",\"count\":2,\"phoneCount\":3}]}");
        }
        return new Gson().fromJson("{\"pageNo\":" + pageNo + ",\"total\":" + total + ",\"list\":[" + list + "]}",
                OrderRecordRes.class);
    }

    @Test
    public void showsOrdersAndPaysOne() {
        SignedInKt.signIn("13500000000");
        // An unpaid order 41 of three items belongs to the signed-in user, so the screen's first
        // request returns it as the only record.
        server.backend.orders.put("41", JsonParser.parseString("{orderId:'41',goodsId:G1,goodsName:'Month card',itemCount:'3',"
                + "createTime:1765000000000,orderStatus:NON_PAYMENT,userId:'" + IdentityRepository.INSTANCE.currentSession().getUserId() + "'}").getAsJsonObject());
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        BackendRule.await(() -> activity.recordItems.size() == 1);

        shadowOf(Looper.getMainLooper()).idle();
        View row = activity.binding.recordListRv.getChildAt(0);
        assertEquals("Month card", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
        // The day and clock digits are matched by pattern, since how createTime maps to them
        // depends on the time zone.
        assertTrue(((TextView) row.findViewById(R.id.tv_order_time)).getText().toString().matches("2025-12-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        row.findViewById(R.id.tv_pay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // Paying passes the order id 41 as both the trade and the pay order id, and the itemCount
        // of '3' as the total count.
        assertEquals(41L, pay.getLongExtra("tradeOrderId", 0));
        assertEquals(41L, pay.getLongExtra("payOrderId", 0));
        assertEquals(3, pay.getIntExtra("totalCount", 0));

        // Choosing the unpaid tab sets statusFilter to 0 and moves the visible underline from the
        // all tab to the unpaid one.
        activity.binding.recordUnpayCb.performClick();
        assertEquals(0, activity.statusFilter);
        assertEquals(View.VISIBLE, activity.binding.recordUnpayV.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.recordAllV.getVisibility());
    }

    @Test
    public void fullPagesAskForMoreAndAShortOneEndsPaging() {
        IdentityRepository.INSTANCE.signOut();  // the screen's own first page is refused: these pages are the only ones
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        // The first page carries no load-more flag and holds 10 of 25 orders, so loading more
        // stays available (Complete).
        activity.viewModel.orderResData.setValue(page(1, 10, 25, 1));
        assertEquals(LoadMoreStatus.Complete, activity.adapter.getLoadMoreModule().getLoadMoreStatus());

        OrderRecordRes more = page(2, 10, 25, 11);
        more.setLoadMore(true);
        activity.viewModel.orderResData.setValue(more);
        // A load-more page is appended, giving 10 + 10 = 20 records, and pageNo follows the page
        // to 2.
        assertEquals(2, activity.pageNo);
        assertEquals(20, activity.recordItems.size());

        OrderRecordRes last = page(3, 5, 25, 21);
        last.setLoadMore(true);
        activity.viewModel.orderResData.setValue(last);
        assertEquals(25, activity.recordItems.size());
        // The third page holds only 5 orders, fewer than the 10 before it, and brings the count to
        // the total of 25, so paging ends.
        assertEquals(LoadMoreStatus.End, activity.adapter.getLoadMoreModule().getLoadMoreStatus());
    }
}
