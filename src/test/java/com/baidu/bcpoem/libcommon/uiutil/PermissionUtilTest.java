/*
 * canReadWriteSDCard is true only when both external storage permissions are granted. The test
 * grants them one at a time through the shadow Application.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    @Test
    public void theSdCardCountsOnlyWithBothReadAndWrite() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Read permission alone is not enough.
        assertFalse(PermissionUtil.canReadWriteSDCard(app));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Adding write permission makes the check pass.
        assertTrue(PermissionUtil.canReadWriteSDCard(app));
    }
}
