/*
 * Picks a ROM-specific adapter by scanning a fixed, ordered list and taking the first whose
 * isAvailable returns true. Each public method repeats that scan on every call and then returns
 * the adapter's permission intent, its jump result or an instanceof check. Because the first match
 * wins, list order decides which adapter is used when more than one reports available.
 */
package com.netease.libs.permissioncompat.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.base.lib.permission.rom.FifthRomAdapter;
import app.rom.HuaweiRomChecker;
import app.rom.RomBase;
import app.base.lib.permission.rom.SecondRomAdapter;
import app.base.lib.permission.rom.SeventhRomAdapter;
import app.base.lib.permission.rom.SixthRomAdapter;
import app.base.lib.permission.rom.ThirdRomAdapter;
import app.rom.VivoRomChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Rom兼容工具类
 */

public class RomUtil {

    /**
     * Static list built with an anonymous ArrayList subclass; its order is the priority order for
     * every lookup below.
     */
    public static final List<RomBase> romAdapters = new ArrayList<RomBase>() {{
        add(new HuaweiRomChecker());
        add(new SecondRomAdapter());
        add(new ThirdRomAdapter());
        add(new VivoRomChecker());
        add(new FifthRomAdapter());
        add(new SixthRomAdapter());
        add(new SeventhRomAdapter());
    }};

    /**
     * Returns null when no adapter is available, so callers must handle the no-match case.
     */
    public static RomBase getActiveRomAdapter() {
        for (RomBase adapter : romAdapters) {
            if (adapter.isAvailable())
                return adapter;
        }
        return null;
    }

    /**
     * Uses the first available adapter's intent, falling back to the platform app-details settings
     * screen when none matches.
     */
    public static Intent getPermissionSettingsIntent(Context context) {
        for (RomBase adapter : romAdapters) {
            if (adapter.isAvailable())
                return adapter.getPermissionIntent(context);
        }
        // Builds a package: URI from the caller's package name so the settings screen opens for
        // this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    /**
     * These checks return false when no adapter is available, since instanceof on null is false.
     */
    public static boolean isHuaweiRom() {
        return getActiveRomAdapter() instanceof HuaweiRomChecker;
    }
    public static boolean isThirdRom() {
        return getActiveRomAdapter() instanceof ThirdRomAdapter;
    }
    public static boolean isSecondRom() {
        return getActiveRomAdapter() instanceof SecondRomAdapter;
    }
    public static boolean isFifthRom() {
        return getActiveRomAdapter() instanceof FifthRomAdapter;
    }
    public static boolean isVivoRom() {
        return getActiveRomAdapter() instanceof VivoRomChecker;
    }

    /**
     * Result comes from the first available adapter's jumpToPermissionPage; returns false when no
     * adapter matches.
     */
    public static boolean hasPermission(Context context) {
        for (RomBase adapter : romAdapters) {
            if (adapter.isAvailable()) {
                return adapter.jumpToPermissionPage(context);
            }
        }
        return false;
    }
}
