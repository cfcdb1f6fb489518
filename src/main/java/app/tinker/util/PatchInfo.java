/*
 * Holds a patch's settings parsed from string inputs. Each field that fails to parse is logged and
 * keeps its default, 0 for numbers and false for flags, so construction never fails because of bad
 * text.
 */
package app.tinker.util;

import app.util3.LogUtils2;

public class PatchInfo {
    public int patchVersion = 0;
    public String tinkerId;
    public int apiLevel;
    public boolean enabled = false;
    public boolean debugMode = false;

    public PatchInfo(String patchPath, String apiLevelStr, String patchVersionStr, String id, String enable, String debug) {
        // A null apiLevelStr skips parsing and leaves apiLevel at 0.
        if (apiLevelStr != null) {
            try {
                apiLevel = Integer.parseInt(apiLevelStr);
            } catch (NumberFormatException e) {
                LogUtils2.error("TINKER PatchInfo", e.toString());
            }
        }
        try {
            // A null or non-numeric patchVersionStr throws NumberFormatException, which is caught
            // here, leaving patchVersion at 0.
            patchVersion = Integer.parseInt(patchVersionStr);
        } catch (NumberFormatException e) {
            LogUtils2.error("TINKER PatchInfo", e.toString());
        }

        tinkerId = id;
        try {
            // Boolean.parseBoolean does not throw: it returns true only for "true" in any letter
            // case, and null or any other text gives false.
            enabled = Boolean.parseBoolean(enable);
        } catch (NumberFormatException e) {
            LogUtils2.error("TINKER PatchInfo", e.toString());
        }
        try {
            debugMode = Boolean.parseBoolean(debug);
        } catch (NumberFormatException e) {
            LogUtils2.error("TINKER PatchInfo", e.toString());
        }
    }

    public String getTinkerId() {
        return tinkerId;
    }

    public int getPatchVersion() {
        return patchVersion;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
