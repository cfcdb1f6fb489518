/*
 * Groups a count, a total price and a list of ExtraServiceItemVO entries.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;

import java.util.List;

public class PurchaseServiceVO extends BaseModel {
    public long count;
    /**
     * The total is held as a String, so no numeric arithmetic is done on it in this class.
     */
    public String totalPrice;
    public List<ExtraServiceItemVO> extraServiceItem;
}
