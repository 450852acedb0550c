/*
 * Checks that the Me tab, hosted in a bare AppCompatActivity while SignedInRule keeps a user
 * signed in, shows that user's nickname and opens the matching screen from each of its entries.
 * The nickname arrives asynchronously, so the test polls with waitUntil before it clicks anything.
 * Each click is checked by taking the next started activity from the host's shadow.
 */
package com.baidu.bcpoem.core.home;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.bcpoem.core.common.activity.SettingsActivity;
import com.baidu.bcpoem.core.home.view.MeFragment;
import com.baidu.bcpoem.core.transaction.activity.OrderListActivity;
import com.baidu.bcpoem.core.device.SignedInRule;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.bcpoem.core.user.activity.MessageListActivity;
import com.baidu.packagesdk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @Rule
    public SignedInRule rule = new SignedInRule();

    @Test
    public void showsTheSignedInUserAndOpensItsEntries() throws Exception {
        // setup() takes the host through create, start and resume, so the fragment is added to a
        // live activity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment me = new MeFragment();
        // commitNow attaches the fragment synchronously, so its views and tvUserName exist before
        // the next lines read them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // No pager hosts the fragment here, so it is marked visible by hand before the nickname is
        // awaited.
        me.setUserVisibleHint(true);
        // The expected name is read from the rule's backend record for AccountTestSupport.PHONE,
        // so the check follows whatever data the rule seeded.
        String nickName = rule.backend.users.get(AccountTestSupport.PHONE).get("nickName").getAsString();
        waitUntil(() -> nickName.equals(me.tvUserName.getText().toString()));

        click(me.getView().findViewById(R.id.ll_item_setting));
        // getNextStartedActivity consumes the queued intent, so each later assertion sees only the
        // intent that its own click produced.
        assertEquals(SettingsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(me.getView().findViewById(R.id.rl_message));
        assertEquals(MessageListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(me.getView().findViewById(R.id.ll_item_order));
        assertEquals(OrderListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
