/*
 * Adds an "env" error FC8805 when the app's declared minSdkVersion is below 21.
 */
package diagnostics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public class MinSdkCheck implements SdkCheck {

    public ApplicationInfo applicationInfo;

    public MinSdkCheck(Context context) {
        applicationInfo = context.getApplicationInfo();
    }

    @Override
    public void check(CheckCollector collector) {
        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so on older devices this
        // check passes silently. For example, minSdkVersion 19 gives a tip ending in 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (applicationInfo.minSdkVersion < 21) {
                CheckError error = new CheckError();
                error.category = "env";
                error.code = "FC8805";
                error.message = "低于最低支持系统版本";
                error.tip = "支付SDK支持的minSdkVersion为21, 当前为" + applicationInfo.minSdkVersion;
                collector.addError(error);
            }
        }
    }

}
