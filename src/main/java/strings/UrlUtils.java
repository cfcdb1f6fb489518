package strings;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Url helpers for metrics.
 */
public class UrlUtils {

    /**
     * The url without its query and fragment: scheme, host, port and path. Empty for an empty url.
     */
    public static String getSimpleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        return uri.buildUpon().clearQuery().fragment(null).build().toString();
    }
}
