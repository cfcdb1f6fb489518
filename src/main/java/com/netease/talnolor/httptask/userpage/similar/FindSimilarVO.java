/*
 * Wraps a single list of category items, with no paging flag.
 */
package com.netease.talnolor.httptask.userpage.similar;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class FindSimilarVO extends BaseModel {
    public List<CategoryItemVO> list;
}
