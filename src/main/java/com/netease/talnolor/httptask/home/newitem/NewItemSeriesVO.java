/*
 * Describes one series by long id, title, description and icon, with its CategoryItemVO list and a
 * CommonSchemeInfoVO held in moreText.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;

import java.util.List;

/**
 * 各个专场
 */
public class NewItemSeriesVO extends BaseModel {
    public long id;
    public String title;
    public String desc;
    public String icon;
    public List<CategoryItemVO> itemList;
    public CommonSchemeInfoVO moreText;
}
