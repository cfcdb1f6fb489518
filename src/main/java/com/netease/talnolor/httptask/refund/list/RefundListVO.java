/*
 * Holds one page of the user's return orders, with a flag saying whether more pages follow.
 */
package com.netease.talnolor.httptask.refund.list;

import com.netease.libs.neimodel.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的退货单分页列表
 */
@SuppressWarnings("unused")
public class RefundListVO extends BaseModel {
    public boolean hasMore;
    /**
     * Starts as an empty list, so getList is non-null until setList passes null.
     */
    public List<ReturnPackageSimpleVO> list = new ArrayList<>(0);

    public List<ReturnPackageSimpleVO> getList() {
        return list;
    }

    public void setList(List<ReturnPackageSimpleVO> list) {
        this.list = list;
    }


    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

}
