package app.util3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

public final class DialUtil {
    /**
     * Opens the dialer prefilled with the trimmed number without placing the call. An empty number
     * does nothing.
     */
    public static void dialNumber(Object obj, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        dial(obj, Uri.parse("tel:" + str.trim()));
    }

    /**
     * Only Fragment and Activity hosts start the intent; any other object is ignored. Failures
     * such as no dialer app are only logged.
     */
    public static void dial(Object obj, Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.DIAL", uri);
            if (obj instanceof Fragment) {
                ((Fragment) obj).startActivity(intent);
            } else if (obj instanceof Activity) {
                ((Activity) obj).startActivity(intent);
            }
        } catch (Exception e) {
            LogUtils2.debugMessage("catch a exception when dialing: " + e.toString());
        }
    }
}
