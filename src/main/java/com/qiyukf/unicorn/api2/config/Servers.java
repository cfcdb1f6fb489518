/*
 * Supplies server endpoints as constants and static getters. The storage getters read the address
 * set held by BaseSdk and fall back to a built-in host when that set is null or the field is null
 * or empty. The link getter takes a system property first, and the LBS getter returns a fixed
 * value.
 */
package com.qiyukf.unicorn.api2.config;

import android.text.TextUtils;

import com.qiyukf.basesdk.BaseSdk;

/**
 * 服务地址配置
 */
public class Servers {

    /**
     * 默认Link地址
     */
    public static final String DEFAULT_LINK = "link.chat-service.example:8080";

    /**
     * 预发布Link地址
     */
    public static final String DEFAULT_LINK_PRE = "203.0.113.10:8080";

    /**
     * 测试Link地址
     */
    public static final String DEFAULT_LINK_TEST = "203.0.113.20:2000";

    /**
     * 默认LBS地址
     */
    public static final String LBS = "https://lbs.chat-service.example/lbs/conf.jsp";

    /**
     * 预发布LBS地址
     */
    public static final String LBS_PRE = "http://203.0.113.30/lbsrc/conf.jsp";

    /**
     * 测试LBS地址
     */
    public static final String LBS_TEST = "http://203.0.113.30/lbs/conf";

    // 默认nos上传地址
    public static final String NOS_UPLOAD = "nosup-hz1.storage-cdn.example";

    /**
     * This is the storage LBS fallback that getNosLbs uses when BaseSdk supplies no lbs value.
     */
    private static final String NOS_LBS = "https://wanproxy.storage-cdn.example/lbs";

    // 获取nos LBS地址
    public static final String getNosLbs() {
        // getAddresses() is called twice, once for the null check and once to read the field; a
        // missing address set is handled the same way as a missing field.
        String lbs = BaseSdk.getAddresses() == null ? null : BaseSdk.getAddresses().lbs;
        // TextUtils.isEmpty is true for both null and "", so a blank configured value also falls
        // back to NOS_LBS.
        return TextUtils.isEmpty(lbs) ? NOS_LBS : lbs;
    }

    // 获取nos下载地址
    public static final String getNosDown() {
        String nosDownload = BaseSdk.getAddresses() == null ? null : BaseSdk.getAddresses().nosDownload;
        // Unlike the upload and LBS getters, the fallback here is an inline literal rather than a
        // named constant.
        return TextUtils.isEmpty(nosDownload) ? "nos.vendor-storage.example" : nosDownload;
    }

    // 获取nos上传地址
    public static final String getNosUpload() {
        String nosUpload = BaseSdk.getAddresses() == null ? null : BaseSdk.getAddresses().nosUpload;
        // The fallback is the public NOS_UPLOAD constant, so callers that read the constant
        // directly get the same value as this default.
        return TextUtils.isEmpty(nosUpload) ? NOS_UPLOAD : nosUpload;
    }

    public static final String getNosAccess() {
        return null;
    }

    /**
     * Neither BaseSdk addresses nor the DEFAULT_LINK constants are consulted.
     */
    public static final String getLink() {
        // A run names its own link server ("host:port") in this property; it takes the place of the built-in one.
        String localServer = System.getProperty("qiyu.link.server");
        // An empty property value counts as unset, just like a missing one, so the built-in shop
        // link is returned.
        return TextUtils.isEmpty(localServer) ? "link-shop.chat-service.example:8080" : localServer;
    }

    public static final String getLBS() {
        // Returns the same fixed value on every call, independent of BaseSdk and of the LBS,
        // LBS_PRE and LBS_TEST constants.
        return "https://lbs.chat-service.example/shoplbs/conf.jsp";
    }
}
