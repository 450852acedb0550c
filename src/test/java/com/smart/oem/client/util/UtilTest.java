/*
 * Checks Util's remaining-time texts against deadlines set from the current clock, and that its
 * file MD5 keeps leading zeros.
 */
package com.smart.oem.client.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Half a second is added so the time spent before Util reads the clock does not lose a whole
     * second. For example, in(93780) is 86400 + 7200 + 180 seconds ahead: one day, two hours,
     * three minutes.
     */
    private static long in(long seconds) {
        return System.currentTimeMillis() + seconds * 1000 + 500;
    }

    @Test
    public void remainingTimeCountsDaysHoursMinutesAndEnds() {
        assertEquals("1d 2 hours 3 minutes", Util.getRemainTime(context, in(93780), 0));
        assertEquals("1 minutes", Util.getRemainTime(context, in(30), 0));
        assertEquals("Expired", Util.getRemainTime(context, in(-60), 0));
        assertEquals("0d 0h 0m", Util.getRemainTimeShort(context, in(-60), 0));
        assertEquals("", Util.getRemainTimeName(context, in(1800)));
        // This form takes a length in seconds rather than a deadline: 90000 is 86400 + 3600, one
        // day and one hour.
        assertEquals("1d 1 hours ", Util.getRemainTimeWithoutCurrentTime(context, 90000));
    }

    @Test
    public void md5KeepsLeadingZeros() throws Exception {
        File file = folder.newFile("x83");
        Files.write(file.toPath(), "x83".getBytes("UTF-8"));
        // The expected digest begins with a zero byte, so all 32 hex digits appear only if each
        // byte is padded to two.
        assertEquals("00832731e98c486829fc618e71d0b60b", Util.getMD5(file));
    }
}
