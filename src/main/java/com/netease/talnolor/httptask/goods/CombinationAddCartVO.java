/*
 * Model for a combination add-to-cart block: an optional title, an optional list of category items
 * and an optional total price kept as a string rather than a number.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class CombinationAddCartVO extends BaseModel<Void> {
    @Nullable
    public String title;
    @Nullable
    public List<CategoryItemVO> itemList;
    @Nullable
    public String totalPrice;
}
