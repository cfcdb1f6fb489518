package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.ItemTagVO;

import java.util.List;

/**
 * 首页新品
 */
public class IndexNewProductVO extends BaseModel {

    public long id; // 商品ID
    public String name; // 商品名称
    public String simpleDesc; // 简单介绍
    public String listPicUrl; // 商品列表页图片
    public String backColor; // 悬浮蒙层 RGB
    /**
     * originPrice is a display string and primaryRetailPrice a double, so the two cannot be
     * compared directly.
     */
    public String originPrice; // 商品原价
    public double primaryRetailPrice;// 基准售价
    public List<ItemTagVO> itemTagList; // 营销标签
}
