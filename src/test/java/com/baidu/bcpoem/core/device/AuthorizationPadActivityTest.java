/*
 * Walks the grant screen for one bound pad in five steps. First a phone grant is rejected, then a
 * code grant with control rights goes through. The code is then copied, the grant is found in the
 * authorization list, and finally it is cancelled. Each step waits on the backend's pad JSON or on
 * view text, because the screen's requests complete away from the test thread.
 */
package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.core.device.activity.AuthorizationManageActivity;
import com.baidu.bcpoem.core.device.activity.AuthorizationPadActivity;
import com.baidu.packagesdk.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationPadActivityTest {
    @Rule
    public SignedInRule rule = new SignedInRule();
    /**
     * Used to build the start intent and to reach the system clipboard.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void aCodeIsGrantedCopiedListedAndCancelled() throws Exception {
        // bindPad returns the code of a pad newly added to the signed-in account on the backend.
        String padCode = rule.bindPad();
        AuthorizationPadActivity activity = Robolectric.buildActivity(AuthorizationPadActivity.class,
                AuthorizationPadActivity.getStartIntent(app, padCode, false)).setup().get();
        // The device code appears only after a load, so the form is not touched before it shows.
        waitUntil(() -> padCode.equals(activity.tvDeviceCode.getText().toString()));

        // an account must have 11 digits: nothing is sent
        activity.cbPhoneSelect.setChecked(true);
        // Terms are accepted and three days entered, so only the 7-digit phone number can fail the
        // check.
        activity.cbAgreeToTerms.setChecked(true);
        activity.etInputDays.setText("3");
        activity.etInputPhone.setText("1390000");
        click(activity.findViewById(R.id.tv_confirm_auth));
        // The toast is the only result here. The backend pad gets no authorization until the code
        // option is chosen below.
        assertEquals("授权账号为11位!", ShadowToast.getTextOfLatestToast());

        // Switching to the code option with control allowed sends a grant for the same three days
        // still in the field.
        activity.cbCodeSelect.setChecked(true);
        activity.cbAllowControl.setChecked(true);
        click(activity.findViewById(R.id.tv_confirm_auth));
        JsonObject pad = rule.backend.pads.get(padCode);
        // Both conditions are needed because the backend record and the displayed code are updated
        // at different times.
        waitUntil(() -> pad.has("authorization") && activity.tvAuthorizationCode.getText().length() > 0);
        String code = pad.getAsJsonObject("authorization").get("authorizationCode").getAsString();
        assertEquals(code, activity.tvAuthorizationCode.getText().toString());
        // Allowing control is stored on the backend as grantControl CONTROL.
        assertEquals("CONTROL", pad.getAsJsonObject("authorization").get("grantControl").getAsString());

        // The copy icon must put exactly the displayed code as the first item of the primary clip.
        click(activity.ivAuthorizationCodeCopy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the grant is in the user's own tab, not in the received one
        AuthorizationManageActivity list = Robolectric.buildActivity(AuthorizationManageActivity.class).setup().get();
        // Tab 0 lists grants the account made and tab 1 those it received. The wait covers both
        // loads, the second ending in its empty-state hint.
        TextView receivedHint = list.mContentViews.get(1).findViewById(R.id.text_hint);
        waitUntil(() -> list.getRecyclerView(0).getAdapter().getItemCount() == 1
                && "暂无授权记录".equals(receivedHint.getText().toString()));
        assertEquals(0, list.getRecyclerView(1).getAdapter().getItemCount());

        click(activity.llCancleInfo);
        // Confirming the NewCommonDialog's ok button is what sends the cancellation.
        click(SignedInRule.shown(activity, NewCommonDialog.class).getDialog().findViewById(R.id.ok));
        waitUntil(activity::isFinishing);
        // RESULT_OK together with the authorization gone from the backend pad shows the cancel
        // reached the server.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(pad.has("authorization"));
    }
}
