/*
 * Holds one tab page with a paging flag, subtitle, focus banners, filter options and items, a
 * subset of the fields in NewGoodsItemModel with the same names and types.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;

import java.util.List;

/**
 * 首页预告上新Tab、专场列表
 */
public class PreNewGoodsItemModel extends BaseModel {
    public boolean hasMore;
    public String subtitle;
    public List<IndexFocusVO> focusList;
    public List<CommonFilterItemVO> filterList;
    public List<CategoryItemVO> itemList;
}
