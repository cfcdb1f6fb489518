package app.util.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The form in which SpUtils keeps its values in SharedPreferences: Base64 of the UTF-8 text.
 */
public class StringCodec {
    public static String encode(String value) {
        return value == null ? null : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** A value that is not Base64 (null, or stored before encoding) comes back as it is. */
    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
