/*
 * Holds a CategoryItemVO list and a hasMore flag that stays false unless set.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

/**
 * 新品预告
 */
public class PreNewItemModel extends BaseModel {
    public boolean hasMore;
    public List<CategoryItemVO> itemList;
}
