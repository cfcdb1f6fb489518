package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.search.KeywordVO;

import java.util.List;

/**
 * Plain field holder; left unset, actId reads 0 and text reads null.
 */
public class JsSearchBar extends BaseModel {
    /**
     * 搜索框暗提示信息
     */
    public String text;
    public int actId;
    /**
     * The keywords the search bar shows in turn.
     */
    public List<KeywordVO> searchTips;

}
