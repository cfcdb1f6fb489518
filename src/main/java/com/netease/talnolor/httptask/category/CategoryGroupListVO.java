/*
 * Model that holds a list of category groups in a single public field.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CategoryGroupListVO extends BaseModel {

    public List<CategoryGroupVO> categoryGroupList;

}
