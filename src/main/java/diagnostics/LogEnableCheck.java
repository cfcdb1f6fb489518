/*
 * Adds a "package" error FC8809 whenever SdkConfig.isLogEnable is true; with logging off it adds
 * nothing.
 */
package diagnostics;

import com.netease.epay.sdk.base.core.SdkConfig;

public class LogEnableCheck implements SdkCheck {

    @Override
    public void check(CheckCollector collector) {
        if (SdkConfig.isLogEnable) {
            CheckError error = new CheckError();
            error.category = "package";
            error.code = "FC8809";
            error.message = "日志输出配置错误";
            error.tip = "正式包请删除配置接口openSdkLog()";
            collector.addError(error);
        }
    }
}
