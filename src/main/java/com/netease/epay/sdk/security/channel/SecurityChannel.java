/*
 * Registers the Spongy Castle provider and loads the native library once, on first use of the
 * class, then exposes native calls that take a byte payload with app and merchant identifiers.
 */
package com.netease.epay.sdk.security.channel;

import androidx.annotation.Keep;

import java.security.Security;

import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * Keep stops code shrinking from renaming or removing these members, which JNI binding by name
 * depends on.
 */
@Keep
public class SecurityChannel {

    static {
        Security.insertProviderAt(new BouncyCastleProvider(), 0);
        System.loadLibrary("sdk-scrty-chnnl");
    }

    public static native void init(String param);

    public static native byte[] encrypt(byte[] raw, String appId, long limitSec, String mchNo);

    public static native byte[] decrypt(byte[] raw, String appId, long limitSec, String mchNo, String ticket);

    public static native byte[] reqSig(byte[] raw, String appId, long limitSec, String mchNo);

    public static native byte[] respSig(byte[] raw, String appId, long limitSec, String mchNo, String n, String sec);

    public static native long getT();

    public static native String getN();
}
