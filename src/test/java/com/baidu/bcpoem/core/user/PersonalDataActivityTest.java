/*
 * Checks the personal data screen: it shows the profession seeded on the backend user and saves
 * the gender and location picked from wheel dialogs. The fragment is taken from the activity's
 * fragment manager. The test waits until both userData and locationPicker are loaded, because the
 * location bar works through locationPicker. Each pick is confirmed with the latest AlertDialog's
 * positive button and then checked both on screen and in backend.users.
 */
package com.baidu.bcpoem.core.user;

import static com.baidu.bcpoem.core.user.AccountTestSupport.PHONE;
import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.baidu.bcpoem.core.user.activity.PersonalDataActivity;
import com.baidu.bcpoem.core.user.view.impl.PersonalDataFragment;
import com.baidu.packagesdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
        // The profession is set before signIn, so the screen reads it along with the rest of the
        // user data.
        backend.users.get(PHONE).addProperty("profession", "学生");
        AccountTestSupport.signIn(backend, "device-1");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void showsTheDataAndSavesEachPick() throws Exception {
        PersonalDataActivity activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        PersonalDataFragment page = (PersonalDataFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> page.userData != null && page.locationPicker != null);
        assertEquals("学生", page.mUserProfession.getText().toString());

        click(page.getView().findViewById(R.id.user_gender_bar));
        // Wheel position 1 is expected to show 女 on screen and to send sex 2 to the backend.
        page.genderPicker.wheel1.setValue(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.users.get(PHONE).has("sex"));
        assertEquals("女", page.mUserGender.getText().toString());
        assertEquals(2, backend.users.get(PHONE).get("sex").getAsInt());

        click(page.getView().findViewById(R.id.user_location_bar));
        // The dialog is captured before the wheel changes, and its positive button saves the pick.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        page.locationPicker.wheel1.setValue(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.users.get(PHONE).has("region"));
        // Picking wheel1 position 1 gives the joined place names on screen and region 440106 with
        // province 44 on the backend.
        assertEquals("广东省广州市天河区", page.mUserLocation.getText().toString());
        assertEquals(440106, backend.users.get(PHONE).get("region").getAsInt());
        assertEquals(44, backend.users.get(PHONE).get("province").getAsInt());
    }
}
