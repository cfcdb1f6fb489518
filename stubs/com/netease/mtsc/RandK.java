// Stand-in for the device-parameter signer of the maker's native security library (com.netease.mtsc), which no registry serves.
package com.netease.mtsc;

import android.util.Pair;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class RandK {

    /**
     * Returns the device time as given and a device number signed over the time, device hash and
     * user id (hex SHA-256), the pair the order requests send as deviceTime and deviceNum headers.
     */
    public Pair<String, String> generateDeviceParams(String time, String deviceHash, String userId) {
        String source = time + "|" + deviceHash + "|" + userId;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return new Pair<>(time, sb.toString());
        } catch (Exception e) {
            return new Pair<>(time, "");
        }
    }

    public Pair<String, String> generate(String time, String deviceHash, String userId) {
        return generateDeviceParams(time, deviceHash, userId);
    }
}
