// Stand-in for the NOS upload SDK's small store: the resumable-upload context kept per file.
package netutil;

import android.content.Context;

public class NetworkUtil2 {

    private static final String PREFS = "nos_upload_context";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
