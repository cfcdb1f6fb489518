/*
 * Holds a rating together with its chosen and candidate problem tags, star words, selling-point
 * tags and two text fields.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 评分
 */
public class StarVO extends BaseModel {
    //套装 id
    public long packageId;
    //用户评分
    public int star;
    //选择的标签
    public List<String> problemsSelectedList;
    //候选标签
    public List<String> problemsList;
    //评分词
    public List<String> starWordList;
    //卖点标签
    public List<String> sellingPointTags;
    // 挽留提示文案
    public String retainNotice = "";

    /**
     * Defaults to an empty string, like retainNotice, when the reply leaves it out.
     */
    public String complainTargetUrl = "";
}
