/*
 * Sold-out recommendation block: an optional title and an optional list of category items, both
 * null until set.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class SoldOutRcmdVO extends BaseModel<Void> {
    @Nullable
    public String title;
    @Nullable
    public List<CategoryItemVO> itemList;
}
