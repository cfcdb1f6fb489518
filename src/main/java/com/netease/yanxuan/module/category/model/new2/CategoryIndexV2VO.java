package com.netease.yanxuan.module.category.model.new2;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryBannerVO;
import com.netease.talnolor.httptask.category.CategoryRcmdModuleVO;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;

import java.util.List;

/**
 * 商品分类二期请求出来，具体某些第二级Tab的展示内容
 */
public class CategoryIndexV2VO extends BaseModel {

    /**
     * 金刚区Icon运营位
     */
    public List<QuavoZaLabel> quavoZaList;

    /**
     * 对应当前二级分类下Banner图列表
     */
    public List<CategoryBannerVO> bannerPicList;

    /**
     * 对应当前对应的商品模块列表
     */
    public List<CategoryRcmdModuleVO> rcmdModuleList;

    /**
     * 商品ids
     */
    public String itemIds;
}
