package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;

/**
 * 推荐词
 */
public class SuggestWordVO extends BaseModel {
    /**
     * 推荐词类型
     */
    public int type;

    /**
     * 中间展示词
     */
    public String showName;

    /**
     * 拼接词
     */
    public String concatName;

    /**
     * 扩展字段
     */
    public String extra;
}
