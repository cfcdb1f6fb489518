/*
 * Screens an incoming hot-patch before it is applied, on top of the library's default checks.
 * patchCheck runs the base check first. It then rejects a patch whose MD5 has a stored counter of
 * three or more. Finally it compares the ABI list declared in the patch's package meta with the
 * ABI directories of the installed APK that hold libemulator_check.so. The first non-zero code
 * wins, and each later check runs only while the code is still 0.
 */
package app.hotfix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

import java.io.File;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipFile;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public class AbiPatchListener extends DefaultPatchListener {
  public AbiPatchListener(Context context) {
    super(context);
  }

  @Override
  public int patchCheck(String path, String patchMd5) {
    File patchFile = new File(path);
    ShareTinkerLog.i("Tinker.SamplePatchListener", "receive a patch file: %s, file size:%d", path, SharePatchFileUtil.getFileOrDirectorySize(patchFile));

    // The base listener's result is kept; the extra checks below can only turn a 0 into a failure
    // code and never clear an earlier failure.
    int returnCode = super.patchCheck(path, patchMd5);

    if (returnCode == 0) {
      SharedPreferences sp = context.getSharedPreferences("tinker_share_config", Context.MODE_MULTI_PROCESS);
      // The counter is keyed by the patch MD5 in the multi-process preferences file; a missing key
      // reads as 0, so only values of 3 and above reject.
      if (sp.getInt(patchMd5, 0) >= 3) {
        returnCode = -23;
      }
    }

    if (returnCode == 0) {

      Properties patchPackageMeta = ShareTinkerInternals.fastGetPatchPackageMeta(patchFile);
      String patchContainedAbis = patchPackageMeta != null ? patchPackageMeta.getProperty("containedAbis") : null;
      // Splits on commas, trims, and drops blanks: " arm64-v8a, armeabi-v7a ," becomes {arm64-v8a,
      // armeabi-v7a}. A missing meta or property gives an empty set.
      Set<String> patchContainedAbiSet = CollectionsKt.toSet(CollectionsKt.filterNot(
          ArraysKt.map((patchContainedAbis == null ? "" : patchContainedAbis).split(","), String::trim),
          TextUtils::isEmpty));

      ShareTinkerLog.i("Tinker.SamplePatchListener", "patchContainedAbis:" + patchContainedAbiSet);

      // An empty set skips the ABI comparison, and the patch passes with 0.
      if (!patchContainedAbiSet.isEmpty()) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo == null) {
          ShareTinkerLog.w("Tinker.SamplePatchListener", "applicationInfo == null!!!!");
          returnCode = -26;
        } else {
          ZipFile apkFile = null;
          try {
            apkFile = new ZipFile(applicationInfo.sourceDir);
            // apkFile is reassigned, so the lambda needs this effectively final copy.
            final ZipFile openedApk = apkFile;

            Set<String> apkContainedAbis = ArraysKt.filterTo(
                new String[]{"armeabi", "armeabi-v7a", "arm64-v8a", "x86", "x86_64"},
                new HashSet<>(), abi -> hasEmulatorLibrary(openedApk, abi));

            ShareTinkerLog.i("Tinker.SamplePatchListener", "appSupportedAbis:" + apkContainedAbis);

            // The sets must match exactly: a patch with {arm64-v8a} against an APK with
            // {arm64-v8a, armeabi-v7a} fails with -25.
            if (!apkContainedAbis.equals(patchContainedAbiSet)) {
              returnCode = -25;
            }

          } catch (Throwable ignored) {
            // Any failure opening or reading the APK becomes -26, the same code used for a missing
            // ApplicationInfo.
            returnCode = -26;
          } finally {
            SharePatchFileUtil.closeZip(apkFile);
          }
        }
      }
    }
    return returnCode;
  }

  /**
   * APK 中该 ABI 目录下是否包含 libemulator_check.so
   */
  public static Boolean hasEmulatorLibrary(ZipFile apkFile, String abi) {
    String emulator_so_path_in_apk = "lib/" + abi +"/libemulator_check.so";
    return apkFile.getEntry(emulator_so_path_in_apk) != null;
  }
}
