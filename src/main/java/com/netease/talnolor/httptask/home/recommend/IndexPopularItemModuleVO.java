/*
 * Best-seller module: a title, a background image and a title link, followed by the popular goods,
 * which reuse the category item model.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class IndexPopularItemModuleVO extends BaseModel {

    /*热卖商品列表标题*/
    public String title;

    /**
     * 背景图
     */
    public String backgroundUrl;
    /**
     * 标题跳转的schema
     */
    public String titleSchemeUrl;
    /**
     * 热卖商品列表
     */
    public List<CategoryItemVO> popularItemList;
}
