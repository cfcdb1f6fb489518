/*
 * Wraps a single list of KeywordVO entries and nothing else.
 */
package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 搜索个性化
 */

public class AssociateModel extends BaseModel {
    public List<KeywordVO> keywordVOList;

}
