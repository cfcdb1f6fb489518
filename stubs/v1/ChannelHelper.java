// Stub: stands in for the v1-signature channel reader library (no registry serves it): the distribution channel written into the APK as a META-INF entry.
package v1;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper {
    private static final String PREFIX = "META-INF/channel";

    /** The channel the APK carries (META-INF/channel, or the part after META-INF/channel_); "" when none. */
    public static String readChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null || context.getApplicationInfo().sourceDir == null) {
            return "";
        }
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(PREFIX + "_")) {
                    return name.substring(PREFIX.length() + 1);
                }
                if (name.equals(PREFIX)) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(apk.getInputStream(entry), "UTF-8"))) {
                        String line = reader.readLine();
                        return line == null ? "" : line.trim();
                    }
                }
            }
        } catch (IOException e) {
            return "";
        }
        return "";
    }

    public static String getChannel(Context context) {
        return readChannel(context);
    }
}
