/*
 * Gives one shared object whose native methods, backed by the yxsec library, return stored keys
 * and ids, and uses one of them to check the app signature. The library is loaded in the
 * constructor. That constructor runs once, when InstanceHolder is first touched through
 * getInstance, so every native call goes through that instance. isSignatureValid compares the
 * native original key with resolveSigKey. resolveSigKey prefers a non-empty cachedKey over the
 * signature MD5 computed from the context.
 */
package com.netease.security.key;

import android.content.Context;
import android.text.TextUtils;

import app.security.SignatureUtil;

public class YxKeyUtil {
    /**
     * Public and static; any non-empty value put here replaces the computed signature in
     * resolveSigKey.
     */
    public static String cachedKey = null;

    public YxKeyUtil() {
        System.loadLibrary("yxsec");
    }

    public static class InstanceHolder {
        public static final YxKeyUtil INSTANCE = new YxKeyUtil();

        public static YxKeyUtil getInstance() {
            return INSTANCE;
        }
    }

    public static YxKeyUtil getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns false when the native key is null or empty, even if the signature is empty too.
     */
    public static boolean isSignatureValid(Context context) {
        String key = getInstance().getOriginSigKey();
        String signature = getInstance().resolveSigKey(context);
        return !TextUtils.isEmpty(key) && key.equals(signature);
    }

    public String resolveSigKey(Context context) {
        if (!TextUtils.isEmpty(cachedKey)) {
            return cachedKey;
        }
        return SignatureUtil.getSignatureMd5(context);
    }

    public native String getOriginSigKey();

    public native String getWxAppId();

    public native String getWxAppSecret();

    public native String getWxMiniId();

    public native String getWxPetMiniId();

    public native String getWeiboKey();

    public native String getWeiboSecret();

    public native String getWxMiniUserName();

    public native String getQQSigKey();

    public native String getUrsPrivateKey();

    public native String getUrsOnePassKey();

    public native String getUrsPubKey();

}
