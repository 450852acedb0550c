/*
 * Opens the contact activity with a contact passed as an intent extra, then checks its text view
 * and that its image view is shown. A backend from the test support runs for each test and serves
 * the image url.
 */
package com.baidu.bcpoem.core.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.core.common.activity.ContactCustomerActivity;
import com.baidu.bcpoem.core.common.bean.ContactInfo;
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
public class ContactCustomerActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped after it, so every test gets its own backend.
        backend = AccountTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void showsTheContactTextAndItsImage() {
        ContactInfo contact = new ContactInfo();
        contact.setContactText("客服电话 400-000-0000");
        // The image url points at the backend's files path, so any load stays with the local
        // backend.
        contact.setContactImageUrl(backend.url() + "/files/qr.png");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ContactCustomerActivity.class).putExtra("contact", contact);
        ContactCustomerActivity activity = Robolectric.buildActivity(ContactCustomerActivity.class, intent).setup().get();
        assertEquals("客服电话 400-000-0000", ((TextView) activity.findViewById(R.id.tv_contact_content)).getText().toString());
        // Only visibility is checked, not whether the image actually loaded.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_contact_img).getVisibility());
    }
}
