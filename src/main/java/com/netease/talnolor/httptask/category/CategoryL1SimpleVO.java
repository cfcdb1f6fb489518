/*
 * Light first-level category entry keeping only identity, icon and grouping data, with kind and
 * groupId left as raw numbers and a JSON extra.
 */
package com.netease.talnolor.httptask.category;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

/**
 * <pre>
 *
 * 一级分类轻量级的数据vo
 * </pre>
 */
public class CategoryL1SimpleVO extends BaseModel {
    public int kind;
    public long id;         // 分类ID
    public String name;     // 分类名称
    public String picUrl;   // 分类图标
    public long groupId;
    public JSONObject extra;
}
