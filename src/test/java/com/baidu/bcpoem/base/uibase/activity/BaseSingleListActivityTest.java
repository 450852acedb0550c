/*
 * Checks that a BaseSingleListActivity subclass requests its first page on its own after setup. It
 * also checks that when getDataFromServer reports a failure, the activity shows the load layout
 * with the failure text and hides the list. OrderListActivity records each request as
 * "pageNo/pageSize" and reports a failure for every request.
 */
package com.baidu.bcpoem.base.uibase.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.packagesdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseSingleListActivityTest {

    public static class OrderPresenter extends AbsPresenter<OrderListActivity> {
    }

    public static class OrderListActivity extends BaseSingleListActivity<String, OrderPresenter> {
        final List<String> requests = new ArrayList<>();

        @Override
        public void getDataFromServer(int pageNo, int pageSize) {
            requests.add(pageNo + "/" + pageSize);
            setLoadFailure("暂无订单");
        }

        @Override
        public OrderPresenter initPresenter() {
            return new OrderPresenter();
        }
    }

    @Test
    public void theListLoadsItsFirstPageByItselfAndShowsWhyItIsEmpty() {
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Idling the main looper runs any posted work, so a first-page request that is posted
        // rather than made directly during setup is counted too.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one entry, "1/50", shows that the activity loaded once by itself, asking for
        // page 1 with 50 rows.
        assertEquals(List.of("1/50"), activity.requests);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.load_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
        assertEquals("暂无订单", ((TextView) activity.findViewById(R.id.text_hint)).getText().toString());
    }
}
