/*
 * Holds a bundle ID, an md5 string and a file URL. The no-argument constructor leaves all three
 * null, and the other assigns them in parameter order.
 */
package com.netease.yanxuan.weex.cache;

import com.netease.libs.neimodel.BaseModel;

/**
 * 缓存相关的数据结构
 */
public class WXCacheVO extends BaseModel {
    public String bundleId;
    public String md5;
    public String fileUrl;

    public WXCacheVO() {
    }

    public WXCacheVO(String bundleId, String md5, String fileUrl) {
        this.bundleId = bundleId;
        this.md5 = md5;
        this.fileUrl = fileUrl;
    }
}
