/*
 * Holds an item name, an scm string and free-form fastjson extra data.
 */
package com.netease.talnolor.httptask.goods;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class ItemNameVO extends BaseModel {
    public String name;
    public String scm;
    public JSONObject extra;
}
