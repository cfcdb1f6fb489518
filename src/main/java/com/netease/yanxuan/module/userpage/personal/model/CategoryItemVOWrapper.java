/*
 * Bundles a list of category items with an int sequen, an isRecommendPage flag and an rcmdVer
 * string.
 */
package com.netease.yanxuan.module.userpage.personal.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class CategoryItemVOWrapper extends BaseModel {
    public int sequen;
    public List<CategoryItemVO> categoryItemVOS;
    public boolean isRecommendPage;
    public String rcmdVer;

}
