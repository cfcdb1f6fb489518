/*
 * Holds a static map from product identifier to OnePassSdkConfig, filled by init, and builds a new
 * OnePassSdkImpl on every getInstance call. init must run before getInstance, which throws
 * IllegalArgumentException when no config is registered for the lookup.
 */
package com.netease.urs.android.sfl;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 一键登录sdk工厂类
 */
public class OnePassSdkFactory {

    public static Map<String, OnePassSdkConfig> sOnePassSdkConfigs = new HashMap<String, OnePassSdkConfig>();

    public static OnePassSdk getInstance() {
        // With no product given, the first non-empty key in HashMap iteration order wins, and that
        // order is unspecified when several products are registered.
        for (String product:sOnePassSdkConfigs.keySet()) {
            if (!TextUtils.isEmpty(product)) {
                return new OnePassSdkImpl(product, sOnePassSdkConfigs.get(product));
            }
        }
        throw new IllegalArgumentException("Please call SdkFactory#init first");
    }

    /**
     * 获取sdk实例
     * @param product product标识
     * @return sdk实例
     */
    public static OnePassSdk getInstance(String product) {
        OnePassSdkConfig config = sOnePassSdkConfigs.get(product);
        if (config == null) throw new IllegalArgumentException("Please call SdkFactory#init first");
        return new OnePassSdkImpl(product, config);
    }

    /**
     * 手动初始化sdk
     * @param product  product标识
     * @param config 配置实例
     */
    public static void init(String product, OnePassSdkConfig config) {
        // Registering the same product again replaces its earlier config.
        sOnePassSdkConfigs.put(product, config);
    }
}
