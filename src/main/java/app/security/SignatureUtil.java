/*
 * Computes the MD5 of the app's first signing certificate as a lowercase hex string. getSignature
 * reads the certificate bytes from the package manager, md5Hex hashes and formats them, and
 * getSignatureMd5 chains the two.
 */
package app.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class SignatureUtil {

  /**
   * 获取签名信息
   */
  public static byte[] getSignature(Context context) {
    try {
      String pkgName = context.getPackageName();
      PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
      // Only the first signature is used; any failure, including an empty array, returns null.
      return info.signatures[0].toByteArray();
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * 将二进制转换成 MD5
   */
  public static String md5Hex(byte[] sign) {
    try {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      md5.update(sign);
      byte[] digest = md5.digest();
      StringBuilder sb = new StringBuilder();

      for (byte b : digest) {
        int c = b;
        // Java bytes are signed; adding 256 maps e.g. -1 to 255, so it prints as "ff".
        if (c < 0) {
          c += 256;
        }
        // Pads single-digit values so each byte takes two characters, e.g. 10 becomes "0a", giving
        // 32 characters for the 16-byte digest.
        if (c < 16) {
          sb.append("0");
        }
        sb.append(Integer.toHexString(c));
      }
      return sb.toString();
    } catch (Exception e) {
      // Any failure returns an empty string rather than throwing.
      return "";
    }
  }

  public static String getSignatureMd5(Context context) {
    return md5Hex(getSignature(context));
  }
}
