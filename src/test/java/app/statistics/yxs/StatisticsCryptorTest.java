/*
 * Checks that StatisticsCryptor round-trips a cached list of statistics events. The stored form
 * must not show the event name as plain text, and decrypting it must give back the exact input.
 */
package app.statistics.yxs;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

// The statistics run in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class StatisticsCryptorTest {

    @Test
    public void theEventCacheIsStoredEncryptedAndReadBackAsItWas() {
        StatisticsCryptor cryptor = new StatisticsCryptor();
        String events = "[{\"eventName\":\"click_home_banner\",\"page\":\"home\"}]";

        String stored = cryptor.encrypt(events);

        assertFalse(stored.contains("click_home_banner"));
        // Exact equality, so any change to the JSON's spacing or escaping fails.
        assertEquals(events, cryptor.decrypt(stored));
    }
}
