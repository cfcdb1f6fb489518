/*
 * Describes one resource task: a numeric type, an IndexIconResourceVO, page whitelists held as
 * both a list and a set, a pop switch, and untyped fastjson extras.
 */
package com.netease.talnolor.httptask.festival;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import java.util.Set;

public class ResourceTaskVO extends BaseModel {
    public int type;
    public IndexIconResourceVO indexIcon;
    public List<String> pageWhiteList;
    public Set<String> localWhiteList;
    public boolean popSwitch;
    public JSONObject extra;
}
