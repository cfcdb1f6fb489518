/*
 * One page of sub-category products with a rcmdIdsStr string and a more-pages flag.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SubCategoryDataVO extends BaseModel<Void> {
    public List<CategoryItemVO> itemList;
    public String rcmdIdsStr;

    public boolean hasMore;
}
