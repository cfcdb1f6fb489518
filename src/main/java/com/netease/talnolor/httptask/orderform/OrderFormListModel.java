/*
 * Holds one page of a paged order list: the orders on that page, a hasMore flag, and a public
 * userExpertReport field that has no accessors.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import java.util.List;
import com.netease.yanxuan.httptask.orderform.UserExpertReportVO;

public class OrderFormListModel extends BaseModel {
    private boolean hasMore;
    private List<OrderSimpleInfoVO> list;
    public UserExpertReportVO userExpertReport;

    public List<OrderSimpleInfoVO> getList() {
        return list;
    }

    /**
     * Returns false on a new object, so a list that was never filled reads as the last page.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<OrderSimpleInfoVO> list) {
        this.list = list;
    }
}
