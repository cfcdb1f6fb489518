/*
 * Carries one batch of recommended goods: the items, a hasMore flag, a description, rcmdVer, an
 * itemIds string and extra CartRcmdVO entries, all as public fields.
 */
package com.netease.talnolor.httptask.related;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class RecGoodsListVO extends BaseModel {
    public boolean hasMore;
    public List<CategoryItemVO> itemList;
    public String desc;
    public String rcmdVer;
    public String itemIds;
    public List<CartRcmdVO> extList;
}
