/*
 * Holds a list of key-to-bundle mappings and a list of strings, both null until assigned.
 */
package com.netease.yanxuan.weex.cache;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class WXMapVO extends BaseModel {
    public List<WXMappingVO> popupMappings;
    public List<String> prefetchList;
}
