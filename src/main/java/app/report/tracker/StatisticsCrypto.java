/*
 * Encrypts and decrypts statistics payloads for the Tracker with a fixed key made from the bytes
 * of a literal string. Every failure is logged and never thrown to the caller.
 */
package app.report.tracker;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;

import app.util3.LogUtils2;
import yxs.core.DataCipher;

public class StatisticsCrypto implements DataCipher {

    @Override
    public String encrypt(String content) {
        try {
            String s = CryptoUtil.getInstance().encrypt(content, "STATISTICS_KEY16".getBytes());
            return s;
        } catch (Throwable e) {
            LogUtils2.error("StatisticsCrypto", e.getMessage());
            // If encryption fails, the plain content is returned, so the caller still has data to
            // send.
            return content;
        }
    }

    @Override
    public String decrypt(String data) {
        try {
            String s = CryptoUtil.getInstance().decrypt(data, "STATISTICS_KEY16".getBytes());
            return s;
        } catch (Throwable e) {
            LogUtils2.error("StatisticsCrypto", e.getMessage());
            // Data that fails with the fixed key is tried again with the library's no-key decrypt.
            // If that also fails, the input comes back unchanged.
            try {
                //兼容之前的加密
                String s = CryptoUtil.getInstance().decrypt(data);
                return s;
            } catch (Throwable e1) {
                LogUtils2.error("StatisticsCrypto", e1.getMessage());
                return data;
            }
        }
    }
}
