/*
 * Holds one CategoryRcmdModuleVO and its integer moduleSequence as public fields of a BaseModel
 * subclass.
 */
package com.netease.talnolor.module.category.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryRcmdModuleVO;

/**
 * 推荐模块
 */
public class CategorySeriesModel extends BaseModel {
    public CategoryRcmdModuleVO categoryRcmdModuleVO;
    public int moduleSequence;
}
