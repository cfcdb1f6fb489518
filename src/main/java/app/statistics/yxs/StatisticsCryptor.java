/*
 * Encrypts and decrypts statistics strings with CryptoUtil, using a fixed key made from a string's
 * platform-default bytes. Neither method throws: on failure each returns its input.
 */
package app.statistics.yxs;

import analytics.ValueTransformer;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;

public class StatisticsCryptor implements ValueTransformer {
    @Override
    public String encrypt(String data) {
        try {
            return CryptoUtil.getInstance().encrypt(data, "REPLACE_WITH_KEY".getBytes());
        } catch (Throwable t) {
            try {
                // If encryption with the fixed key fails, it retries with CryptoUtil's default
                // encrypt. If both fail, the plain input is returned.
                return CryptoUtil.getInstance().encrypt(data);
            } catch (Throwable t1) {
            }
        }
        return data;
    }

    @Override
    public String decrypt(String data) {
        try {
            // Decryption has no fallback, so data that fails to decrypt is passed through as is.
            return CryptoUtil.getInstance().decrypt(data, "REPLACE_WITH_KEY".getBytes());
        } catch (Throwable t) {
            //ignore
        }
        return data;
    }
}
