/*
 * Checks how a pad's icon is picked: the built-in drawable chosen from the system type, the grade
 * and the trial flag, and the icon URI, where a server-supplied url wins over the packaged
 * resource.
 */
package com.baidu.bcpoem.basic.helper;

import static org.junit.Assert.assertEquals;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.PadGradeIconBean;
import com.brasalia.six.cloud.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PadLevelHelperTest {

    @Test
    public void gradeTypeAndTrialPickTheIcon() {
        // A paid GVIP pad gets its grade icon, a trial (1) KVIP pad gets the free KVIP icon, a
        // trial SVIP or null grade falls to the free experience icon, and an IOS pad gets the iOS
        // icon whatever its grade.
        assertEquals(R.drawable.basic_icon_pad_gvip, PadLevelHelper.getPadIcon("ANDROID", "GVIP", 0));
        assertEquals(R.drawable.basic_icon_free_pad_kvip, PadLevelHelper.getPadIcon("ANDROID", "KVIP", 1));
        assertEquals(R.drawable.basic_icon_free_pad_experience, PadLevelHelper.getPadIcon("ANDROID", "SVIP", 1));
        assertEquals(R.drawable.basic_icon_free_pad_experience, PadLevelHelper.getPadIcon("ANDROID", null, 1));
        assertEquals(R.drawable.basic_icon_pad_ios_vip, PadLevelHelper.getPadIcon("IOS", "OTHER", 0));
    }

    @Test
    public void serverIconWinsOverTheBuiltInOne() {
        // The fallback URI is built from this application's package name, so the holder must be
        // set before it is read.
        SingletonHolder.application = RuntimeEnvironment.getApplication();
        PadGradeIconBean empty = new PadGradeIconBean();
        empty.setName("instance_grade_icon2");
        PadGradeIconBean icon = new PadGradeIconBean();
        icon.setName("instance_grade_icon2");
        icon.setUrl("http://127.0.0.1/icon2.png");

        assertEquals("http://127.0.0.1/icon2.png", PadLevelHelper.getPadIconUri(Arrays.asList(empty, icon)).toString());
        assertEquals("res://" + SingletonHolder.application.getPackageName() + "/" + R.drawable.basic_icon_device_vip,
                PadLevelHelper.getPadIconUri(Arrays.asList(empty)).toString());
    }
}
