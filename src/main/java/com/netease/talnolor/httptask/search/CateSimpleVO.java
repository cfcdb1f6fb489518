/*
 * A simple category entry with scheme URL, name, picture, integer styleType, topItemId and a
 * free-form fastjson extra object.
 */
package com.netease.talnolor.httptask.search;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public final class CateSimpleVO extends BaseModel {

    /**
     * name : 食在中华，十八城市特色小吃
     * topItemId : 100
     */

    public String schemeUrl;
    public String name;
    public String picUrl;
    public int styleType;
    /**
     * Kept as a String even though the sample value above is numeric.
     */
    public String topItemId;
    public JSONObject extra;
}
