package com.netease.yanxuan.module.category.model.new2;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 商品分类二期页面Tab内容结构
 */
public class CategoryIndexTabVO extends BaseModel {

    /**
     * Tab列表
     */
    public List<CategoryTabVO> categoryTabList;
}
