/*
 * Drives AddActivationPadActivity in its three start modes against a fresh backend: adding a pad
 * by activation code from the guide, renewing a chosen pad, and adding a pad shared by an
 * authorization code. Each test opens the activity through getStartIntent and waits for it to
 * finish, then checks the backend's pad records. Build.SUPPORTED_ABIS is overwritten to pick the
 * processor branch, and it is put back after every test.
 */
package com.baidu.bcpoem.core.transaction;

import static com.baidu.bcpoem.core.transaction.TransactionTestSupport.tap;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.base.uibase.dialog.BasicDialog;
import com.baidu.bcpoem.core.device.SignedInRule;
import com.baidu.bcpoem.core.transaction.activity.AddActivationPadActivity;
import com.baidu.bcpoem.core.transaction.fragment.ActivationPadContinueFragment;
import com.baidu.bcpoem.core.transaction.fragment.AddAuthorizationPadFragment;
import com.baidu.bcpoem.core.transaction.fragment.AddActivationPadFragment;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.packagesdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AddActivationPadActivityTest {
    private BackendStandIn backend;
    /**
     * Captured when each test instance is built, which happens before that test changes the static
     * field, so tearDown can restore the value the platform gave.
     */
    private final String[] abis = Build.SUPPORTED_ABIS;

    @Before
    public void setUp() throws Exception {
        backend = TransactionTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        // Restores the static field so that a forced ABI list does not leak into later tests.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);
        AccountTestSupport.stop(backend);
    }

    /**
     * index picks the screen the activity starts on, and renewPadCode names the pad to renew;
     * tests that do not renew pass an empty code.
     */
    private AddActivationPadActivity open(int index, String renewPadCode) {
        return Robolectric.buildActivity(AddActivationPadActivity.class, AddActivationPadActivity.getStartIntent(
                ApplicationProvider.getApplicationContext(), index, renewPadCode)).setup().get();
    }

    @Test
    public void theGuideLeadsToAddingAPadByCode() throws Exception {
        AddActivationPadActivity activity = open(AddActivationPadActivity.JUMP_ACTIVATION_GUIDE, "");
        // The guide's add button swaps in AddActivationPadFragment, which shown then returns.
        tap(activity.findViewById(R.id.tv_guide_add));
        AddActivationPadFragment add = TransactionTestSupport.shown(activity, AddActivationPadFragment.class);
        assertEquals("激活码新增云手机", activity.getTitleView().getText().toString());

        // on a processor that may not play well, the user confirms first
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"x86_64"});
        // The backend issues a 30-day VIP code for the form to submit.
        add.mActivationCode.setText(backend.issueActivationCode("VIP", 30));
        tap(add.mApply);
        // With only x86_64 reported, a BasicDialog asks for confirmation, and OK lets the apply go
        // ahead.
        tap(TransactionTestSupport.shown(activity, BasicDialog.class).getDialog().findViewById(R.id.ok));
        waitUntil(activity::isFinishing);
        // A single apply adds exactly one pad on the backend.
        assertEquals(1, backend.pads.size());
    }

    @Test
    public void aCodeRenewsTheChosenPad() throws Exception {
        String padCode = SignedInRule.bindPad(backend);
        // The expiry before renewal, kept so the extension can be measured.
        long expiry = backend.pads.get(padCode).get("expireTimeLong").getAsLong();
        // With an arm64 ABI, the test taps no confirmation dialog before it waits for the activity
        // to finish.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        AddActivationPadActivity activity = open(AddActivationPadActivity.JUMP_ACTIVATION_RENEW_PAD, padCode);
        ActivationPadContinueFragment renew = TransactionTestSupport.shown(activity, ActivationPadContinueFragment.class);
        // The pad list loads asynchronously and must hold the one bound pad before a code is
        // applied.
        waitUntil(() -> renew.padList.size() == 1);
        renew.mActivationCode.setText(backend.issueActivationCode("VIP", 30));
        tap(renew.mApply);
        waitUntil(activity::isFinishing);
        // 30 * 24 * 3600 = 2,592,000 stays in int range, and multiplying by 1000L makes it
        // 2,592,000,000 ms as a long, which would overflow an int. The >= check still passes if
        // the new expiry is counted from a later point than the old one.
        assertTrue(backend.pads.get(padCode).get("expireTimeLong").getAsLong() >= expiry + 30 * 24 * 3600 * 1000L);
        assertEquals("续费成功，已延长30天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAuthorizationCodeAddsTheSharedPad() throws Exception {
        String padCode = SignedInRule.bindPad(backend);
        // The authorization code comes from the backend's authorize endpoint for the bound pad,
        // with time 3600 and grantControl 1.
        String code = AccountTestSupport.post(backend, "/client-api/resource/instance-authorize-by-code", "{\"instanceCode\":\""
                + padCode + "\",\"time\":3600,\"grantControl\":1}").getAsJsonObject("data").get("authorizationCode").getAsString();
        AddActivationPadActivity activity = open(AddActivationPadActivity.JUMP_ACTIVATION_AUTHORIZATION_PAD, "");
        AddAuthorizationPadFragment add = TransactionTestSupport.shown(activity, AddAuthorizationPadFragment.class);
        View apply = activity.findViewById(R.id.apply);
        // Apply stays disabled until a code is typed, and setting the text enables it at once.
        assertFalse(apply.isEnabled());
        add.mAuthorizationCode.setText(code);
        assertTrue(apply.isEnabled());
        tap(apply);
        waitUntil(activity::isFinishing);
        // After apply, the backend records grantee 7001 on the pad's authorization.
        assertEquals("7001", backend.pads.get(padCode).getAsJsonObject("authorization").get("grantee").getAsString());
    }
}
