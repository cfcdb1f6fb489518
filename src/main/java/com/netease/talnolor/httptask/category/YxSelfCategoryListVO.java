/*
 * Model that holds a list of YxSelfCategoryVO entries under the field category.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class YxSelfCategoryListVO extends BaseModel {

    public List<YxSelfCategoryVO> category;
}
