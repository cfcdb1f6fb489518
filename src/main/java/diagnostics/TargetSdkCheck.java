/*
 * Adds an "env" error FC8805 when HostChecker.targetSdkVersion is above 34. A value of 34 passes,
 * and the tip carries the actual value, e.g. 35.
 */
package diagnostics;

import com.netease.epay.sdk.host.HostChecker;

public class TargetSdkCheck implements SdkCheck {

    @Override
    public void check(CheckCollector collector) {
        // targetSdkVersion没适配, 警告
        if (HostChecker.targetSdkVersion > 34) {
            CheckError error = new CheckError();
            error.category = "env";
            error.code = "FC8805";
            error.message = "targetSdkVersion未适配";
            error.tip = "支付SDK支持的targetSdkVersion为34, 当前为" + HostChecker.targetSdkVersion;
            collector.addError(error);
        }
    }

}
