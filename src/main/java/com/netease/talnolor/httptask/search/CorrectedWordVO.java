/*
 * Holds a corrected search word and a free-form fastjson extra object.
 */
package com.netease.talnolor.httptask.search;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class CorrectedWordVO extends BaseModel {
    public String correctedWord;
    public JSONObject extra;

}
