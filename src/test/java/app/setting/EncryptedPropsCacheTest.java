/*
 * Exercises EncryptedPropsCache against real files. A value written by one instance is read back
 * by a fresh instance with the same file name and user, an empty value deletes the key, and a
 * value encrypted under another user's cipher reads as null. Each test uses its own file name, so
 * the tests do not see each other's entries.
 */
package app.setting;

import android.app.Application;

import com.netease.yanxuan.application.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

// The cache runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class EncryptedPropsCacheTest {

    @Test
    public void aValueIsStoredEncryptedAndReadBackFromTheFileByAnotherCache() throws Exception {
        // AppContext.init runs in each test before any cache is constructed.
        AppContext.init(RuntimeEnvironment.getApplication());
        EncryptedPropsCache writer = new EncryptedPropsCache(".yx_session", "user-1");

        writer.putEncrypted("token", "abc123");

        // The raw file is read as UTF-8 text, and neither the key nor the value may appear in it,
        // so both must be stored encrypted.
        String onDisk = new String(Files.readAllBytes(Paths.get(writer.getFilePath())), StandardCharsets.UTF_8);
        assertFalse(onDisk.contains("abc123"));
        assertFalse(onDisk.contains("token"));
        // A second instance with the same name and user reads the value back.
        assertEquals("abc123", new EncryptedPropsCache(".yx_session", "user-1").readValue("token"));
    }

    @Test
    public void anEmptyValueRemovesTheKey() {
        AppContext.init(RuntimeEnvironment.getApplication());
        EncryptedPropsCache cache = new EncryptedPropsCache(".yx_remove", "user-1");
        cache.putEncrypted("token", "abc123");

        // putEncrypted returns the previous value, here abc123, when the empty string removes the
        // key.
        assertEquals("abc123", cache.putEncrypted("token", ""));
        assertNull(new EncryptedPropsCache(".yx_remove", "user-1").readValue("token"));
    }

    @Test
    public void aValueEncryptedUnderAnotherKeyReadsAsNull() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        EncryptedPropsCache cache = new EncryptedPropsCache(".yx_rekeyed", "user-1");
        // The key is encrypted with user-1's cipher and the value with user-2's, written straight
        // through writeProperty.
        cache.writeProperty(cache.cipher.encrypt("token"), new EncryptedPropsCache(".yx_rekeyed", "user-2").cipher.encrypt("abc123"));

        // A value decrypted with the wrong user's key reads as null.
        assertNull(new EncryptedPropsCache(".yx_rekeyed", "user-1").readValue("token"));
    }
}
