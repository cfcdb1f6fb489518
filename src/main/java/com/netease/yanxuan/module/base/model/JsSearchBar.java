package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * Plain field holder; left unset, actId reads 0 and text reads null.
 */
public class JsSearchBar extends BaseModel {
    /**
     * 搜索框暗提示信息
     */
    public String text;
    public int actId;

}
