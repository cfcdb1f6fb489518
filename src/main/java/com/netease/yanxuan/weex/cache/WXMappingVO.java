/*
 * Pairs a string key with a bundle ID, and both start out null.
 */
package com.netease.yanxuan.weex.cache;

import com.netease.libs.neimodel.BaseModel;

public class WXMappingVO extends BaseModel {
    public String key;
    public String bundleId;
}
