/*
 * Pairs a category id with its item count, both held as long.
 */
package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;

public class SearchCategoryInfoVO extends BaseModel {
    /**
     * 类目ID
     */
    public long categoryId;
    /**
     * 数量
     */
    public long itemCount;
}
