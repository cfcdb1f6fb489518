/*
 * Lets a host app supply the SharedPreferences used for a given file name.
 */
package sdk.storage;

import android.content.SharedPreferences;

public interface SharedPreferencesProvider {
    SharedPreferences getPreferences(String name);
}
