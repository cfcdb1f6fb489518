/*
 * Holds a scheme link plus two CategoryItemVO lists: a main item list and a weekly one.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

/**
 * 优品早晚报
 */
public class NewItemDailyVO extends BaseModel {
    public String schemeUrl;
    public List<CategoryItemVO> itemList;
    public List<CategoryItemVO> weeklyItemList;
}
