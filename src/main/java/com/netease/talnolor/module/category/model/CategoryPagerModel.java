/*
 * Carries the second-level category list that feeds a pager, a flag marking the revised layout,
 * and the activity or fragment that owns the pager.
 */
package com.netease.talnolor.module.category.model;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryL2VO;

import java.util.List;

/**
 * ViewPager + PagerAdapter 数据源
 */
public class CategoryPagerModel extends BaseModel {
    public List<CategoryL2VO> categoryList;
    private Object mOwner;
    public boolean isNew = false; // 是否属于分类改版

    /**
     * Accepts only a FragmentActivity or a Fragment; any other object, including null, throws
     * IllegalArgumentException.
     */
    public void setOwner(Object owner) {
        if (owner instanceof FragmentActivity || owner instanceof Fragment) {
            mOwner = owner;
        } else {
            throw new IllegalArgumentException("owner must be FragmentActivity or Fragment");
        }
    }

    /**
     * Returns null until setOwner succeeds. It is typed as Object, so a caller must check which of
     * the two types it holds.
     */
    public Object getOwner() {
        return mOwner;
    }
}
