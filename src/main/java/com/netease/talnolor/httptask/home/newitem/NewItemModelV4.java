/*
 * Aggregates a page like NewItemModel, keeping series, rcmdList, screening room and whole item
 * list, but swapping the daily and resource blocks for buttons, focus banners and a hasNew flag.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;

import java.util.List;

public class NewItemModelV4 extends BaseModel {
    public boolean hasNew;
    public List<ButtonVO> buttonList;
    public List<NewItemSeriesVO> seriesList;
    public List<CategoryItemVO> rcmdList;
    public NewItemScreeningRoomVO screeningRoom;
    public List<IndexFocusVO> focusList;
    public NewItemListVO wholeItemList;
}
