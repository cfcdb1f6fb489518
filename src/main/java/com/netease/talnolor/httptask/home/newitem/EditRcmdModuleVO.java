/*
 * Pairs a module title with a list of CategoryItemVO entries; it has no other fields.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

/**
 * SKU编辑推荐列表
 */
public class EditRcmdModuleVO extends BaseModel {
    public String title;
    public List<CategoryItemVO> rcmdList;
}
