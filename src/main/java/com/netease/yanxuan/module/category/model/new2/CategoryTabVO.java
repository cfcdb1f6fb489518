package com.netease.yanxuan.module.category.model.new2;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品分类二期页面Tab结构
 */
public class CategoryTabVO extends BaseModel {

    /**
     * 分类ID
     */
    public long id;

    /**
     * 分类名
     */
    public String name;
}
