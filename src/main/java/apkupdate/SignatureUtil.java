/*
 * Reads signing certificates as strings, either for an installed package through PackageManager or
 * for an APK file through the hidden PackageParser reached by reflection. Both return the first
 * signature's toCharsString form, so the patch task can compare them directly.
 */
package apkupdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.DisplayMetrics;

import app.util3.LogUtils2;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class SignatureUtil {

    /**
     * Walks every installed package with signatures and returns the first signature of the one
     * whose name matches; null when none does.
     */
    public static String getInstalledSignature(Context context, String apkPackageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(apkPackageName)) {
                // Only the first certificate is compared; any further signers are ignored.
                return packageInfo.signatures[0].toCharsString();
            }
        }
        return null;
    }

    /**
     * 获取apk包的签名Signature
     *
     * @param archiveFilePath apk绝对路径
     */
    public static String getApkSignature(String archiveFilePath) {

        Object parsedPackage = null;

        try {

            Class<?> clazz = Class.forName("android.content.pm.PackageParser");
            Object packageParser = null;

            // From Lollipop the parser has a no-argument constructor and parsePackage(File, int);
            // the older form takes the path in its constructor, and its parsePackage also needs
            // the path and DisplayMetrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                packageParser = clazz.getConstructor().newInstance();

                Method parsePackageMethod = clazz.getDeclaredMethod("parsePackage", File.class, int.class);
                Object pkg = parsePackageMethod.invoke(packageParser, new File(archiveFilePath), PackageManager.GET_SIGNATURES);

                if (pkg == null) {
                    return null;
                }
                // collectCertificates is invoked on the parsed package before mSignatures is read
                // from it.
                Method collectCertificatesMethod = clazz.getDeclaredMethod("collectCertificates", new Class[]{pkg.getClass(), int.class});
                collectCertificatesMethod.invoke(packageParser, new Object[]{pkg, PackageManager.GET_SIGNATURES});
                // The field is looked up by name on the runtime class of the parsed object.
                Field mSignaturesField = pkg.getClass().getDeclaredField("mSignatures");
                Signature[] signatures = (Signature[]) mSignaturesField.get(pkg);
                return signatures[0].toCharsString();

            } else {

                packageParser = clazz.getConstructor(archiveFilePath.getClass()).newInstance(archiveFilePath);

                // Default metrics only fill the parameter that the older parsePackage requires.
                DisplayMetrics metrics = new DisplayMetrics();
                metrics.setToDefaults();

                final File sourceFile = new File(archiveFilePath);
                Method parsePackageMethod = clazz.getDeclaredMethod("parsePackage", new Class[]{File.class, String.class, DisplayMetrics.class, int.class});
                parsedPackage = parsePackageMethod.invoke(packageParser, sourceFile, archiveFilePath, metrics, PackageManager.GET_SIGNATURES);

                if (parsedPackage == null) {
                    return null;
                }

                Method collectCertificatesMethod = clazz.getDeclaredMethod("collectCertificates", new Class[]{parsedPackage.getClass(), int.class});
                collectCertificatesMethod.invoke(packageParser, new Object[]{parsedPackage, PackageManager.GET_SIGNATURES});
                Field mSignaturesField = parsedPackage.getClass().getDeclaredField("mSignatures");
                Signature[] signatures = (Signature[]) mSignaturesField.get(parsedPackage);
                return signatures[0].toCharsString();
            }

        } catch (Exception ex) {
            LogUtils2.error("SignUtil", ex.toString());
        }
        return null;
    }

}
