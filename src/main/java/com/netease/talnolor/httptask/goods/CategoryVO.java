package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品分类信息
 * 二级分类节点
 */
public class CategoryVO extends BaseModel {
    public long id;//类目id标识
    public String name;//类目名称
    public String iconUrl;//类目图标
    public String bannerUrl;//类目头图
    public long superCategoryId;//父级类目id标识
    /**
     * level is compared as a string tag, not as a number.
     */
    public String level; //二级pop跳转 jumpMonolayer 三级pop跳转 to_return_hide
}
