/*
 * Carries a list of simplified first-level categories plus one CategoryAllVO object.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 一级类目简化实体
 */

public class CategorySimpleModel extends BaseModel {

    public List<CategoryL1SimpleVO> categoryList;
    public CategoryAllVO categoryAll;
}
