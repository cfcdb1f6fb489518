/*
 * Bundles one tab page: a paging flag, nested blocks for zc items, a screening room, time purchase
 * and edit Rcmd lists, focus banners, filters, and two titled item lists.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;

import java.util.List;

/**
 * 首页新品优刊Tab、专场列表
 */
public class NewGoodsItemModel extends BaseModel {
    public boolean hasMore;

    public NewItemZcVO zcItemList;
    public NewItemScreeningRoomVO screenintRoom;

    public LatestTimePurchaseVO timePurchaseList;
    public EditRcmdModuleVO editRcmdList;
    public List<IndexFocusVO> focusList;
    public List<CommonFilterItemVO> filterList;

    public String subtitle;
    public String itemListTitle;
    public List<CategoryItemVO> itemList;

    /**
     * A second titled list, kept apart from itemList and its itemListTitle.
     */
    public String rcmdItemListTitle;
    public List<CategoryItemVO> rcmdItemList;
}
