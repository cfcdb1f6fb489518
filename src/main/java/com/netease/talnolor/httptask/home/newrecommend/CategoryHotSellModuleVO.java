/*
 * Models a hot-selling module with a title, link, zoom flag and category list. Its equals treats
 * two modules as equal when the zoom flags match and each category, taken by position, holds items
 * with the same ids in the same order. Titles, links and rcmdCategory are ignored.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.preemption.ItemSimpleVO;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.List;

import app.util3.CollectionUtils;

/**
 * 各个品类热售商品模块
 */
public class CategoryHotSellModuleVO extends BaseModel implements IProguardKeep {

    /**
     * 是否放大图片
     */
    public boolean zoomInImage;
    /**
     * 标题
     */
    public String title;
    /**
     * 标题对应的scheme
     */
    public String titleSchemeUrl;
    /**
     * 品类数据
     */
    public List<CategoryHotSellVO> categoryList;
    /**
     * 当前推荐的品类
     */
    public CategoryHotSellVO rcmdCategory;

    @Override
    public boolean equals(Object vo) {
        if (vo instanceof CategoryHotSellModuleVO) {
            CategoryHotSellModuleVO moduleVO = (CategoryHotSellModuleVO) vo;
            boolean eq = true;
            eq &= (zoomInImage == moduleVO.zoomInImage);
            // When both lists are null, the zoom flag alone decides the result.
            if (categoryList == null && moduleVO.categoryList == null) {
                return eq;
            }
            if (CollectionUtils.sizeOf(categoryList) != CollectionUtils.sizeOf(moduleVO.categoryList)) {
                return false;
            }
            // Categories are paired by index, so the same categories in a different order compare
            // unequal.
            for (int i = 0; i < CollectionUtils.sizeOf(categoryList); i++) {
                List<ItemSimpleVO> itemList1 = categoryList.get(i).itemList;
                List<ItemSimpleVO> itemList2 = moduleVO.categoryList.get(i).itemList;
                if (itemList1 == null && itemList2 == null) {
                    continue;
                }
                if (CollectionUtils.sizeOf(itemList1) != CollectionUtils.sizeOf(itemList2)) {
                    return false;
                }
                // A list that is null on one side but present on the other is unequal, even if the
                // size check passed.
                if (itemList1 == null || itemList2 == null) {
                    return false;
                }
                for (int j = 0; j < itemList1.size(); j++) {
                    // Items are compared only by id at the same index, so reordered items make the
                    // modules unequal.
                    if (itemList1.get(j).getId() != itemList2.get(j).getId()) {
                        return false;
                    }
                }
            }
            // Reached only when every category matched, so the result rests on the zoom flag.
            return eq;
        }
        // Any object that is not a CategoryHotSellModuleVO falls back to the parent class's
        // equality.
        return super.equals(vo);
    }
}
