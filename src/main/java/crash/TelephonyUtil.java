/*
 * Static phone-state helper. As written, getPhoneState fetches the telephony service through
 * AppContext and returns 0.
 */
package crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.netease.yanxuan.application.AppContext;

public class TelephonyUtil {

    @SuppressLint("MissingPermission")
    public static int getPhoneState(TelephonyManager manager) {
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);

        return 0;
    }

}
