/*
 * Statistics record pairing a URL and version with a count and hit tally.
 */
package com.netease.yanxuan.xcache.http;

import com.netease.libs.neimodel.BaseModel;

/**
 * 统计信息
 */
public class XCacheStatisticModel extends BaseModel {

    public String url;
    public String version;
    public int count;
    public int hit;
}
