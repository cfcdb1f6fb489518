package com.netease.yanxuan.weex.request;

import com.netease.libs.neimodel.BaseModel;

/**
 * 获取Weex信息时获取到的数据结构
 */
public class BundleResVO extends BaseModel {
    /**
     * Only these two values are named. An unset loadType is 0, which equals LOAD_TYPE_LATER.
     */
    public static final int LOAD_TYPE_LATER    = 0;
    public static final int LOAD_TYPE_RIGHT_NOW = 1;

    // Javascript对应的bundle ID
    public String bundleId;
    // h5 地址
    public String h5Url;
    // js bundle下载地址
    public String jsBundleUrl;
    // js bundle的md5值
    public String jsBundleMd5;
    // 加载时机，见 LOAD_TYPE_*
    public int    loadType;
}
