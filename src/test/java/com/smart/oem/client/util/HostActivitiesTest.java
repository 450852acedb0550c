/*
 * Starts each of nine host activities under Robolectric and checks the same layout in each. The
 * first child of the window's content view must be a FrameLayout with exactly three children, each
 * a text, edit-text or image view. A host whose first child is not a FrameLayout fails on the cast
 * with a ClassCastException.
 */
package com.smart.oem.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.oem.client.bean.InputFormActivity;
import com.smart.oem.client.order.ContentContainerActivity;
import com.smart.oem.client.order.RootContainerActivity;
import com.smart.oem.client.order.SearchLayoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HostActivitiesTest {
    @Test
    public void eachHostShowsItsTextImageAndEditTextInOneFrame() {
        List<Class<? extends Activity>> hosts = Arrays.asList(EditHostActivity.class, FrameHostActivity.class,
                ImageHostActivity.class, TextHostActivity.class, ViewHostActivity.class, ContentContainerActivity.class,
                RootContainerActivity.class, SearchLayoutActivity.class, InputFormActivity.class);
        for (Class<? extends Activity> host : hosts) {
            // setup() takes the activity through create, start and resume, so its layout is in
            // place before it is read.
            Activity activity = Robolectric.buildActivity(host).setup().get();
            FrameLayout frame = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // The host's simple name is the assertion message, so a failure names the activity
            // that does not match.
            assertEquals(host.getSimpleName(), 3, frame.getChildCount());
            int views = 0;
            for (int i = 0; i < 3; i++) {
                Object child = frame.getChildAt(i);
                if (child instanceof EditText || child instanceof ImageView || child instanceof TextView) views++;
            }
            assertTrue(host.getSimpleName(), views == 3);
        }
    }
}
