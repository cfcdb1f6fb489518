/*
 * Adds an "env" error FC8804 whenever SdkConfig.isTestUrl() returns true; otherwise the collector
 * is left untouched.
 */
package diagnostics;

import com.netease.epay.sdk.base.core.SdkConfig;

public class TestUrlCheck implements SdkCheck {

    @Override
    public void check(CheckCollector collector) {
        if (SdkConfig.isTestUrl()) {
            CheckError error = new CheckError();
            error.category = "env";
            error.code = "FC8804";
            error.message = "当前环境配置错误";
            error.tip = "正式包请删除环境配置接口setEpaySdkUrl";
            collector.addError(error);
        }
    }
}
