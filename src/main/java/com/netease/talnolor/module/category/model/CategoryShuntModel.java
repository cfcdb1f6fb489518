/*
 * Wraps a public list of CategoryIndexShuntVO entries in a BaseModel subclass with no behavior.
 */
package com.netease.talnolor.module.category.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryIndexShuntVO;

import java.util.List;

public class CategoryShuntModel extends BaseModel {
    public List<CategoryIndexShuntVO> shuntList;
}
