/*
 * Supplies WZP's RSA public key bundle from the app's private file storage, falling back to the
 * built-in bundle in Files. copyWzpRsaKey seeds the file from that bundle when it is absent.
 * readKey opens the file when it exists, otherwise the bundle, and feeds the stream to WZP's key
 * store. It then registers WzpPublicKeyUpdate as the store's persistence hook. Both depend on
 * WirelessZProtocol's application context; copyWzpRsaKey does nothing without it.
 */
package com.netease.mail.android;

import android.content.Context;
import android.util.Log;

import com.netease.mail.android.wzp.WZP;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.wzp.encrypt.RSAKeyStore;
import com.netease.mobimail.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

class KeyUtil {
    static final String WZP_RSA_KEY_FILE_NAME = "wzp.res";
    static final String WZP_RSA_KEY_FILE_NAME_NEW = "wzp.res.new";

    public static void copyWzpRsaKey() {
        Context context = WirelessZProtocol.INSTANCE().getApplicationContext();
        if (context != null) {
            // The literal is the same name as WZP_RSA_KEY_FILE_NAME.
            File keyFile = context.getFileStreamPath("wzp.res");
            if (!keyFile.exists()) {
                FileOutputStream fos = null;
                try {
                    InputStream is = new ByteArrayInputStream(Files.GREAT_MMMM_CJ_FFFF.getBytes("UTF-8"));
                    fos = new FileOutputStream(keyFile);
                    Files.copy(is, fos);
                    fos.flush();
                    fos.close();
                    // Set to null after closing so that the catch block does not close it a second
                    // time.
                    fos = null;
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // A partly written file would later count as existing and block reseeding, so
                    // it is deleted to let the next call retry.
                    keyFile.delete();
                }
            }
        }
    }

    public static boolean isWzpUpdateFileExists() {
        boolean result = false;
        Context context = WirelessZProtocol.INSTANCE().getApplicationContext();
        if (context != null) {
            File updateFile = context.getFileStreamPath(KeyUtil.WZP_RSA_KEY_FILE_NAME);
            result = updateFile.exists();
        }
        return result;
    }

    public static void readKey() {
        InputStream is = null;

        try {
            // With no context the check returns false, the stream stays null, and the default key
            // below is used.
            if (isWzpUpdateFileExists()) {
                is = WirelessZProtocol.INSTANCE().getApplicationContext().openFileInput(KeyUtil.WZP_RSA_KEY_FILE_NAME);
            }
        } catch (Exception e) {
            Log.e("WZP", "read key file failed", e);
        }

        try {
            if (is == null) {
                Logger2.error("WZP", "use default public key");
                is = new ByteArrayInputStream(Files.GREAT_MMMM_CJ_FFFF.getBytes(StringUtils.CHARSET_UTF8));
            }

            WZP.INSTANCE().initKeyStore(is);
            // The persistence hook is registered only after initKeyStore returns. If initKeyStore
            // throws, the error is logged and no hook is set.
            RSAKeyStore.getInstance().setPersistUpdate(new WzpPublicKeyUpdate(WirelessZProtocol.INSTANCE().getApplicationContext()));
        } catch (Exception e) {
            Log.e("WZP", "init key stream failed", e);
        }
    }

    public KeyUtil() {
    }

    public static class WZPConstants {
    }
}
