/*
 * Follows the image-read permission flow under Robolectric. The manager first shows an explanation
 * dialog, and tapping its confirm view starts the system request. The test then answers that
 * request itself and checks that the grant reaches the callback.
 */
package com.baidu.bcpoem.basic.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brasalia.six.cloud.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PermissionMgrTest {

    @Test
    public void explainsThenAsksForImageReadingAndReportsTheGrant() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicReference<String> result = new AtomicReference<>();
        PermissionMgr.getInstance(new PermissionMgr.PermissionCallback() {
            public void permissionGranted(String permission) { result.set("granted " + permission); }
            public void permissionRefuse(String permission) { result.set("refused " + permission); }
        }).checkImageReadPermission(activity);
        // Idling lets the dialog fragment attach, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();

        PermissionRequestDialog dialog = (PermissionRequestDialog) activity.getSupportFragmentManager().findFragmentByTag("PermissionRequestDialog");
        dialog.getDialog().findViewById(R.id.tv_auth).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only READ_MEDIA_IMAGES is requested, the image permission of newer Android releases.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, asked);
        // Granting in the shadow application keeps any later permission check in line with the
        // result delivered next.
        shadowOf(activity.getApplication()).grantPermissions(asked);
        Fragment requester = activity.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        // The request went through a fragment tagged RxPermissions, so the grant is delivered to
        // that fragment directly.
        requester.onRequestPermissionsResult(42, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("granted " + Manifest.permission.READ_MEDIA_IMAGES, result.get());
    }
}
