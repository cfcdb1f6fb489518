/*
 * Groups version strings with the colour replacements that apply to each version in the group.
 */
package com.netease.yanxuan.yxskin.res;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class VersionDescModel extends BaseModel {
    //一组版本号
    public List<String> version;
    public List<SpecialUnit> special;//该组版本对应的色值替换（origin -> changed）

}
