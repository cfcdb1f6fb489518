/*
 * Carries one CategoryPriceLimitModuleVO in a BaseModel subclass; the public field may be left
 * null.
 */
package com.netease.talnolor.module.category.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryPriceLimitModuleVO;

/**
 * 每日一秒
 */
public class CategoryDailySaleModel extends BaseModel {
    public CategoryPriceLimitModuleVO limitModuleVO;
}
