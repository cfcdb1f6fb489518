/*
 * A page of RecAutoVO results plus a hasMore paging flag.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class RecAutoIndexVO extends BaseModel {
    public List<RecAutoVO> result;
    public boolean hasMore;
}
