package app.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The MD5 hex that DeviceUtil makes the device id from. */
@RunWith(RobolectricTestRunner.class)
public class Md5VibrateUtilTest {

    @Test
    public void md5KeepsLeadingZeroOfEachByte() {
        // The digest of "abc" holds the byte 0x01.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5VibrateUtil.md5("abc", "UTF-8"));
    }
}
