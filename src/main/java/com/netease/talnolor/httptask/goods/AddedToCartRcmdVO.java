/*
 * Model pairing a benefit text with a list of category items; both fields are null until set.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class AddedToCartRcmdVO extends BaseModel<Void> {
    public String benefitSpot;
    public List<CategoryItemVO> itemList;
}
