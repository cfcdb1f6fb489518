/*
 * Opens the phone dialer with a number already filled in, through an ACTION_DIAL intent started
 * from a Fragment or Activity host. dialNumber trims the number and builds a tel: URI, then hands
 * it to dial.
 */
package app.util3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

public final class DialUtil {
    public static void dialNumber(Object host, String number) {
        // Empty or null numbers are ignored. Trimming turns " 123 " into tel:123.
        if (TextUtils.isEmpty(number)) {
            return;
        }
        dial(host, Uri.parse("tel:" + number.trim()));
    }

    public static void dial(Object host, Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.DIAL", uri);
            // A host that is neither a Fragment nor an Activity does nothing. Exceptions such as
            // no app handling the intent are logged and swallowed.
            if (host instanceof Fragment) {
                ((Fragment) host).startActivity(intent);
            } else if (host instanceof Activity) {
                ((Activity) host).startActivity(intent);
            }
        } catch (Exception e) {
            LogUtils2.debugMessage("catch a exception when dialing: " + e.toString());
        }
    }
}
