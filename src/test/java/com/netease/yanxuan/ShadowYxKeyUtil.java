package com.netease.yanxuan;

import com.netease.security.key.YxKeyUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The app's key holder lives in a native library (yxsec) that the JVM can't load: the start runs
 * with a holder that loads nothing and knows no key (each key reads as null).
 */
@Implements(YxKeyUtil.class)
public class ShadowYxKeyUtil {

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected String getOriginSigKey() {
        return null;
    }
}
