/*
 * One recommendation tab: type, title, CategoryItemVO items and version, plus two fields, showed
 * and localPageIndex, that start as false and zero.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

/**
 * 商品详情页商品推荐
 *
 */
public class ItemDetailRcmdTabVO extends BaseModel {
    public int type;//1:用户填写的有范 2：搭配购买 3：猜你喜欢
    public String title;
    public List<CategoryItemVO> itemList;
    public String rcmdVer;
    public boolean showed; // 是否展示过
    public int localPageIndex; //当前选中页面
}
