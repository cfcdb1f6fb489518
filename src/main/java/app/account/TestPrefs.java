/*
 * Boolean debug switches stored in the "test_info" module through PrefsUtils, each exposed as a
 * getter and setter pair that share one key. The value a setter writes is what the matching getter
 * returns next. A key string must therefore be changed in both methods together, or the getter
 * will only ever see its default.
 */
package app.account;

import app.setting.PrefsUtils;

public class TestPrefs {
    public static boolean isWebviewVconsole() {
        return PrefsUtils.getModuleBoolean("test_info", "webview_vconsole", false);
    }

    public static void setWebviewVconsole(boolean value) {
        PrefsUtils.putModuleBoolean("test_info", "webview_vconsole", value);
    }

    public static boolean isFloatDebugToolsMenu() {
        return PrefsUtils.getModuleBoolean("test_info", "float_debug_tools_menu", false);
    }

    public static void setFloatDebugToolsMenu(boolean value) {
        PrefsUtils.putModuleBoolean("test_info", "float_debug_tools_menu", value);
    }

    public static boolean isCharlesIntercept() {
        return PrefsUtils.getModuleBoolean("test_info", "charles_intercept", false);
    }

    public static void setCharlesIntercept(boolean value) {
        PrefsUtils.putModuleBoolean("test_info", "charles_intercept", value);
    }

    /**
     * Stored under its own key, so this switch is read and written apart from the one above.
     */
    public static boolean isCharlesInterceptMock() {
        return PrefsUtils.getModuleBoolean("test_info", "charles_intercept_mock", false);
    }

    public static void setCharlesInterceptMock(boolean value) {
        PrefsUtils.putModuleBoolean("test_info", "charles_intercept_mock", value);
    }

    /**
     * Unlike the other switches here, this one reads as true when nothing has been stored yet, so
     * it stays on until explicitly set to false.
     */
    public static boolean isChromeIntercept() {
        return PrefsUtils.getModuleBoolean("test_info", "chrome_intercept", true);
    }

    public static void setChromeIntercept(boolean value) {
        PrefsUtils.putModuleBoolean("test_info", "chrome_intercept", value);
    }

    public static boolean isTangramMock() {
        return PrefsUtils.getModuleBoolean("test_info", "tangram_mock", false);
    }

    public static void setTangramMock(boolean value) {
        PrefsUtils.putModuleBoolean("test_info", "tangram_mock", value);
    }
}
