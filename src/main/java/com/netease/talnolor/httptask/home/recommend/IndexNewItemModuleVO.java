/*
 * New-item module: a title, a title picture and a link for the title, followed by the latest goods
 * as category item models.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class IndexNewItemModuleVO extends BaseModel {
    /*新品列表标题*/
    public String title;
    /**
     * 精选专区标题
     */
    public String titlePicUrl;
    /**
     * 标题跳转的schema
     */
    public String titleSchemeUrl;
    /**
     * 最新商品列表
     */
    public List<CategoryItemVO> latestItemList;
}
