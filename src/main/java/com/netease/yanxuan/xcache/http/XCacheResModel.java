/*
 * Server config response: file version, update flag, and resource entries keyed by string to
 * XCacheModel.
 */
package com.netease.yanxuan.xcache.http;

import com.netease.libs.neimodel.BaseModel;

import java.util.Map;

public class XCacheResModel extends BaseModel {
    public String version;  /*配置文件版本号*/
    public boolean update;  /*更新标记*/
    public Map<String, XCacheModel> resourcemap; /*资源配置,对应XCacheModel*/
}
