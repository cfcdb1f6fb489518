/*
 * A search egg item with two KeywordEggItemElementVO lines, a button name and URL, an activation
 * code, an activity id, a toast URL, a fastjson extra object and an integer source.
 */
package com.netease.talnolor.httptask.search;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class KeywordEggItemVO extends BaseModel {
    public KeywordEggItemElementVO elementLine1;
    public KeywordEggItemElementVO elementLine2;
    public String buttonName;
    public String buttonUrl;
    public String activationCode;
    public String searchEggActivityId;
    public String toastUrl;
    public JSONObject extra;
    public int source;
}
