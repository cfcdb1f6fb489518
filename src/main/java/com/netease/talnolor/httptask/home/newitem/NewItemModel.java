/*
 * Aggregates a page's sections: series, the rcmdList items, screening room, daily block, resource
 * banners and the whole item list, each left null until assigned.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class NewItemModel extends BaseModel {
    public List<NewItemSeriesVO> seriesList;
    public List<CategoryItemVO> rcmdList;
    public NewItemScreeningRoomVO screeningRoom;
    public NewItemDailyVO daily;
    public NewItemResourceVO resource;
    public NewItemListVO wholeItemList;
}
