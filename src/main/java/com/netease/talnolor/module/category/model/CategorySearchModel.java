/*
 * Holds the search keyword for the category screen and the activity that owns it. The keyword can
 * be replaced through setKeywordVO, while the owner has no setter.
 */
package com.netease.talnolor.module.category.model;

import androidx.fragment.app.FragmentActivity;

import com.netease.talnolor.httptask.search.KeywordVO;

public class CategorySearchModel {

    private KeywordVO keywordVO;
    private FragmentActivity owner;

    public CategorySearchModel(KeywordVO keywordVO, FragmentActivity owner) {
        this.keywordVO = keywordVO;
        this.owner = owner;
    }

    public KeywordVO getKeywordVO() {
        return keywordVO;
    }

    public FragmentActivity getOwner() {
        return owner;
    }

    public void setKeywordVO(KeywordVO keywordVO) {
        this.keywordVO = keywordVO;
    }
}
