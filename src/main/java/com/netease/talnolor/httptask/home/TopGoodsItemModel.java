/*
 * Data holder of a list of tab entries, a list of items and a list picture url.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class TopGoodsItemModel extends BaseModel {
    public List<PopularListTabVO> tabList;
    public List<CategoryItemVO> itemList;
    public String listPicUrl;
}
