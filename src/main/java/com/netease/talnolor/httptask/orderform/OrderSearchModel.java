/*
 * One page of order search results, whether more pages exist, and the next page to request.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import java.util.List;

public class OrderSearchModel extends BaseModel {

    public int nextPage;
    public boolean hasMore;
    public List<OrderSimpleInfoVO> list;
}
