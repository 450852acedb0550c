/*
 * Checks that the message list shows the signed-in user's notices as served by BackendStandIn.
 * setUp adds two unread notices with numbered titles and contents. The test waits for the
 * presenter's adapter to hold both notices, lays out the RecyclerView and reads the first row's
 * title.
 */
package com.baidu.bcpoem.core.user;

import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.baidu.bcpoem.core.user.activity.MessageListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
        AccountTestSupport.signIn(backend, "device-1");
        for (int i = 1; i <= 2; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("noticeId", i);
            // 7001 is the userId that signing in with PHONE gives in the login tests, so these
            // notices belong to the signed-in user.
            notice.addProperty("userId", "7001");
            notice.addProperty("readStatus", 0);
            notice.addProperty("title", "通知" + i);
            notice.addProperty("content", "内容" + i);
            backend.messages.add(notice);
        }
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void listsTheUsersNotices() throws Exception {
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        waitUntil(() -> activity.presenter.adapter.getData().size() == 2);
        // Laying out by hand creates the row views, and the first row is expected to be notice 1.
        activity.mRecyclerView.measure(0, 0);
        activity.mRecyclerView.layout(0, 0, 1080, 1920);
        TextView title = activity.mRecyclerView.getChildAt(0).findViewById(com.baidu.packagesdk.R.id.tv_title);
        assertEquals("通知1", title.getText().toString());
    }
}
