/*
 * Plain data model for an overseas freight choice: destination, weight text, one selected detail
 * and the available details.
 */
package com.netease.yanxuan.module.pay.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderform.OverseaFreightDetailVO;

import java.util.List;

public class OverseaFreightSelectVO extends BaseModel {
    public String destination;
    /**
     * Kept as text, so no unit or number format is enforced here.
     */
    public String weight;
    public OverseaFreightDetailVO selectedVO;
    public List<OverseaFreightDetailVO> list;
}
