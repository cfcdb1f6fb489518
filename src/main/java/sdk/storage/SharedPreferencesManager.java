/*
 * Chooses where preferences live: an injected provider when one is set, else the Context's private
 * preferences.
 */
package sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {
    public static SharedPreferencesProvider provider;

    public static SharedPreferences defaultPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Falls back to the default when no provider is set or when the provider returns null for this
     * name.
     */
    public static SharedPreferences getPreferences(Context context, String name) {
        if (provider != null) {
            SharedPreferences preferences = provider.getPreferences(name);
            if (preferences != null) {
                return preferences;
            }
        }
        return defaultPreferences(context, name);
    }

    public static void setProvider(SharedPreferencesProvider newProvider) {
        provider = newProvider;
    }
}
