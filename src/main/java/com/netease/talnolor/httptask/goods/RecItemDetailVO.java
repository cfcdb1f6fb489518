/*
 * Holds the detail page recommendation component as a list of ItemDetailRcmdTabVO tabs.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 商品详情页推荐组件对象
 */
public class RecItemDetailVO extends BaseModel {
    public List<ItemDetailRcmdTabVO> tabList;
}
