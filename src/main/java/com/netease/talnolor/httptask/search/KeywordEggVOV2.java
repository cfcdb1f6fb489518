/*
 * Flat search egg data with the egg word, toast URL, button name and URL, a fastjson extra object
 * and the activity id; it has no element lines, activation code or source.
 */
package com.netease.talnolor.httptask.search;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

/**
 * 搜索商品之前会先进行搜索关键词查询，搜索关键词查询返回结果，这里就返回了引路蜂式新人logo link（链接）url。
 * 客户端需要时候还需要从本地做权限判断。
 */
public class KeywordEggVOV2 extends BaseModel {

    public String searchEggWord;
    public String toastUrl;
    public String buttonName;
    public String buttonUrl;
    public JSONObject extra;
    public String searchEggActivityId;
}
