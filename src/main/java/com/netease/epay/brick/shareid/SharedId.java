package com.netease.epay.brick.shareid;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the device's shared id (DeviceUtil.getIdentifier) from its android_id: the SHA-256 of
 * the id's UTF-8 bytes, so the same device gives the same 32 bytes in every app that asks.
 */
public final class SharedId {

    private static volatile SharedId instance;

    private SharedId() {
    }

    public static SharedId get(Context context) {
        if (instance == null) {
            synchronized (SharedId.class) {
                if (instance == null) {
                    instance = new SharedId();
                }
            }
        }
        return instance;
    }

    /**
     * @return the 32-byte digest of deviceId, or null when deviceId is null
     */
    public byte[] sharedId(String deviceId) {
        if (deviceId == null) {
            return null;
        }
        try {
            return MessageDigest.getInstance("SHA-256").digest(deviceId.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
