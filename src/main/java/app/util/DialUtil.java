/*
 * Opens the system dialer prefilled with a phone number, started from a Fragment or an Activity
 * passed in as a plain Object.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.netease.talnolor.common.util.LogUtil;

public final class DialUtil {

    /**
     * 拨打号码
     */
    public static void dialNumber(Object object, String number) {
        // Null or empty numbers are ignored; others are trimmed and given the "tel:" scheme, so "
        // 12345 " becomes tel:12345.
        if (TextUtils.isEmpty(number)) {
            return;
        }
        Uri phoneUri = Uri.parse("tel:" + number.trim());
        dialUri(object, phoneUri);
    }

    /**
     * 拨号
     */
    public static void dialUri(Object object, Uri phoneUri) {
        if (phoneUri == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, phoneUri);
            // ACTION_DIAL only shows the number and does not place the call. Any other object type
            // does nothing, and a failure to start is only logged.
            if (object instanceof Fragment) {
                ((Fragment) object).startActivity(intent);
            } else if (object instanceof Activity) {
                ((Activity) object).startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.logDebugMessage("catch a exception when dialing: " + e.toString());
        }
    }
}
