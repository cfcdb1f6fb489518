/*
 * Applies a debug configuration. When enabled is set, trace logs and forced debug mode turn on.
 * Debug logs turn on when either enabled is set or the build is a debug build.
 */
package app.util;

import app.config.AppEnvironment;

import com.netease.talnolor.common.util.LogUtil;

public class DebugHelper {
    /**
     * 应用配置项
     */
    public static class DebugConfig {
        /**
         * 是否强制进入 DEBUG 模式
         */
        public boolean enabled;
    }

    public static void applyDebugConfig(DebugConfig debugConfig) {
        if (debugConfig.enabled) {
            LogUtil.enableTraceLogs();
            AppEnvironment.enableForceDebug();
        }

        if (debugConfig.enabled || AppEnvironment.isDebugBuild()) {
            LogUtil.enableDebugLogs();
        }
    }
}
