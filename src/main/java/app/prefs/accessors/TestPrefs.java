/*
 * Reads and writes debug switches, a mock base URL and an intercept port, all in the store derived
 * from module "test_info", which is "test_infoModule". Each setting has a setter and a getter that
 * share one key. Renaming a key on one side alone makes the getter fall back to its default.
 */
package app.prefs.accessors;

import app.debug.mock.MockConfig;
import app.prefs.PreferenceHelper;

public class TestPrefs {
    public static void setMockSwitch(boolean mockSwitch) {
        PreferenceHelper.putBooleanInModule("test_info", "mock_switch", mockSwitch);
    }

    public static boolean isMockSwitch() {
        // Like every switch getter here except isAbt2Control, this reads false until the switch is
        // set.
        return PreferenceHelper.getBooleanInModule("test_info", "mock_switch", false);
    }

    public static void setMockBaseUrl(String url) {
        PreferenceHelper.putStringInModule("test_info", "mock_base_url", url);
    }

    public static String getMockBaseUrl() {
        // The fallback is fetched from MockConfig on each call, before the store is read. It is
        // what the caller gets until a URL is saved.
        return PreferenceHelper.getStringInModule("test_info", "mock_base_url", MockConfig.getInstance().getDevHost());
    }

    public static void setMiuiPushKey(boolean isOpen) {
        // This key is upper case while the others are lower case, so the getter and setter must
        // keep the same spelling.
        PreferenceHelper.putBooleanInModule("test_info", "MIUI_PUSH_KEY", isOpen);
    }

    public static boolean isMiuiPushKey() {
        return PreferenceHelper.getBooleanInModule("test_info", "MIUI_PUSH_KEY", false);
    }

    public static void setTangramMock(boolean tangramMock) {
        PreferenceHelper.putBooleanInModule("test_info", "tangram_mock", tangramMock);
    }

    public static boolean isTangramMock() {

        return PreferenceHelper.getBooleanInModule("test_info", "tangram_mock", false);

    }

    public static void setSaveIndexJsonData(boolean saveIndexJsonData) {
        PreferenceHelper.putBooleanInModule("test_info", "save_index_json_data", saveIndexJsonData);
    }

    public static boolean isSaveIndexJsonData() {
        return PreferenceHelper.getBooleanInModule("test_info", "save_index_json_data", false);
    }

    public static void setDelegateHomeAbt2(boolean delegateHomeAbt2) {
        PreferenceHelper.putBooleanInModule("test_info", "delegate_home_abt2", delegateHomeAbt2);
    }

    public static boolean isDelegateHomeAbt2() {
        return PreferenceHelper.getBooleanInModule("test_info", "delegate_home_abt2", false);
    }

    public static void setFloatDebugToolsMenu(boolean floatDebugToolsMenu) {

        PreferenceHelper.putBooleanInModule("test_info", "float_debug_tools_menu", floatDebugToolsMenu);
    }

    public static boolean isFloatDebugToolsMenu() {
        return PreferenceHelper.getBooleanInModule("test_info", "float_debug_tools_menu", false);
    }

    public static void setCharlesIntercept(boolean enable) {
        PreferenceHelper.putBooleanInModule("test_info", "charles_intercept", enable);
    }

    public static boolean isCharlesIntercept() {
        return PreferenceHelper.getBooleanInModule("test_info", "charles_intercept", false);
    }

    public static void setCharlesInterceptMock(boolean enable) {
        PreferenceHelper.putBooleanInModule("test_info", "charles_intercept_mock", enable);
    }

    public static boolean isCharlesInterceptMock() {
        return PreferenceHelper.getBooleanInModule("test_info", "charles_intercept_mock", false);
    }

    public static void setCharlesInterceptPort(int port) {
        PreferenceHelper.putIntInModule("test_info", "charles_intercept_port", port);
    }

    public static int getCharlesInterceptPort() {
        // 33445 is the port until setCharlesInterceptPort stores another; stored values are kept
        // as given, with no range check.
        return PreferenceHelper.getIntInModule("test_info", "charles_intercept_port", 33445);
    }

    public static void setAbt2Control(boolean enabled) {
        PreferenceHelper.putBooleanInModule("test_info", "abt_2_control", enabled);
    }

    public static boolean isAbt2Control() {
        // Unlike the other switches here, this one defaults to true, so it reads as on until it
        // has been set to false.
        return PreferenceHelper.getBooleanInModule("test_info", "abt_2_control", true);
    }
}
