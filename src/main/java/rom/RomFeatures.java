package rom;

import com.netease.libs.romutil.rom.RomUtil;

/**
 * Which navigation-bar settings a ROM keeps in Settings.Global: EMUI's "navigationbar_is_min"
 * (bar hidden by the user) and MIUI's "force_fsg_nav_bar" (full-screen gestures).
 */
public class RomFeatures {

    public static boolean hasNavigationBarMinSetting() {
        return RomUtil.isHuawei();
    }

    public static boolean hasForceGestureNavSetting() {
        return RomUtil.isXiaomi();
    }
}
