package strings;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Matches a page's url against the url of a resource it loads.
 */
public class StringMatchUtil {

    /** True when both urls name the same host; false when either has none. */
    public static boolean isMatch(String pageUrl, String resourceUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(resourceUrl)) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        return !TextUtils.isEmpty(pageHost) && pageHost.equalsIgnoreCase(Uri.parse(resourceUrl).getHost());
    }
}
