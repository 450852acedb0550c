/*
 * Binds one pad on a fresh backend and opens the activation log list. It checks that the first row
 * shows that pad's code and the activation type "激活新增".
 */
package com.baidu.bcpoem.core.transaction;

import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.core.device.SignedInRule;
import com.baidu.bcpoem.core.transaction.activity.ActiveLogListActivity;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.packagesdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ActiveLogListActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // A new backend starts before each test and stops in tearDown, so pads bound here do not
        // carry over into other tests.
        backend = TransactionTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void theLogListsTheBoundCodes() throws Exception {
        String padCode = SignedInRule.bindPad(backend);
        ActiveLogListActivity activity = Robolectric.buildActivity(ActiveLogListActivity.class).setup().get();
        // the row as the list lays it out
        waitUntil(() -> activity.mRecyclerView.findViewHolderForAdapterPosition(0) != null
                && activity.activePresenter.adapter.getData().size() == 1);
        // The wait has already required that this holder exists and that the adapter holds exactly
        // one item, so a partial or stale load cannot reach these assertions.
        RecyclerView.ViewHolder row = activity.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(padCode, ((TextView) row.itemView.findViewById(R.id.tv_order_name)).getText().toString());
        assertEquals("激活新增", ((TextView) row.itemView.findViewById(R.id.tv_active_type)).getText().toString());
    }
}
