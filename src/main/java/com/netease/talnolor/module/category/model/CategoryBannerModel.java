/*
 * Wraps a public list of CategoryBannerVO entries in a BaseModel subclass with no behavior.
 */
package com.netease.talnolor.module.category.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryBannerVO;

import java.util.List;

public class CategoryBannerModel extends BaseModel {
    public List<CategoryBannerVO> focusList;
}
