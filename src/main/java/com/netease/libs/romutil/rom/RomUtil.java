/*
 * Picks the device's vendor ROM by walking romList in order and taking the first checker whose
 * isAvailable is true, then uses that checker to build or open the ROM's permission settings page.
 * With no match, getSettingsIntent falls back to the system app details screen. Every public
 * method rescans the list, so nothing is cached.
 */
package com.netease.libs.romutil.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import rom.permission.HuaweiRomChecker;
import rom.permission.XiaomiRomChecker;
import rom.permission.MeizuRomChecker;
import rom.permission.OppoRomChecker;
import rom.permission.GioneeRomChecker;
import rom.permission.RomChecker;
import rom.permission.SmartisanRomChecker;
import rom.permission.VivoRomChecker;

import java.util.ArrayList;
import java.util.List;

public class RomUtil {

  /**
   * Order matters: the first available checker wins, so a device that matches two checkers is
   * treated as the earlier one.
   */
  public static final List<RomChecker> romList = new ArrayList<RomChecker>() {{
      // 华为系统
      add(new HuaweiRomChecker());
      // 小米系统
      add(new XiaomiRomChecker());
      // 魅族系统
      add(new MeizuRomChecker());
      // vivo
      add(new VivoRomChecker());
      // oppo
      add(new OppoRomChecker());
      // 金立
      add(new GioneeRomChecker());
      // 锤子
      add(new SmartisanRomChecker());
    }};

  /**
   * 获取当前环境系统
   *
   * @return RomChecker当前环境系统
   */
  public static RomChecker getCurrentRom() {
    for (RomChecker romChecker : romList) {
      if (romChecker.isAvailable()) {
        return romChecker;
      }
    }
    // No checker matched, so callers must handle null.
    return null;
  }

  /**
   * 获取各个系统对应的权限界面intent
   *
   * @return Intent系统intent
   */
  public static Intent getSettingsIntent(Context context) {
    for (RomChecker romChecker : romList) {
      if (romChecker.isAvailable()) {
        return romChecker.resolveIntent(context);
      }
    }

    // Fallback when no ROM matched: the standard app details settings page for this app's package.
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
    return intent;
  }

  /**
   * 尝试显示悬浮窗权限界面
   *
   * @return boolean 是否成功
   */
  public static boolean hasRomPermission(Context context) {
    for (RomChecker romChecker : romList) {
      if (romChecker.isAvailable()) {
        // Returns the matched checker's own result.
        return romChecker.openPermissionSettings(context);
      }
    }
    // No ROM matched, so nothing was opened.
    return false;
  }

  /**
   * 判断是否为华为系统
   *
   * @return 是否为华为系统
   */
  public static boolean isHuawei() {
    // Each isX check goes through getCurrentRom, so it is false on a device that no checker
    // matches.
    return getCurrentRom() instanceof HuaweiRomChecker;
  }

  /**
   * 判断是否为魅族系统
   *
   * @return 是否为魅族系统
   */
  public static boolean isMeizu() {
    return getCurrentRom() instanceof MeizuRomChecker;
  }

  /**
   * 判断是否为小米系统
   *
   * @return 是否为小米系统
   */
  public static boolean isXiaomi() {
    return getCurrentRom() instanceof XiaomiRomChecker;
  }

  /**
   * 判断是否为oppo
   *
   * @return 是否为oppo系统
   */
  public static boolean isOppo() {
    return getCurrentRom() instanceof OppoRomChecker;
  }

  /**
   * 判断是否为vivo系统
   *
   * @return 是否为VIVO系统
   */
  public static boolean isVivo() {
    return getCurrentRom() instanceof VivoRomChecker;
  }


}
