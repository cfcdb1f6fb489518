package app.util;

import java.security.GeneralSecurityException;

/**
 * Decrypts the app's hidden key strings. Those strings stay hidden in this build (no decoder is
 * written for them): decrypt refuses every input and returns null, so a caller that needs a key
 * treats it as missing.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    public static String decrypt(String key, String cipherText) throws GeneralSecurityException {
        return null;
    }
}
