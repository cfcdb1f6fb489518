/*
 * Data for changing an order's ship address: past addresses, change and maintenance tips, and the
 * order's current address.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.address.ShipAddressVO;

import java.util.List;

/**
 * 修改收货地址信息model
 *
 */
public class ModifyAddressModel extends BaseModel {
    public List<ShipAddressVO> shipAddressList;//历史收货地址数据
    public String modifyNotice;//更改或新增Tips
    public String limitNotice;//维护中Tips
    public OrderAddressVO orderAddressVO;//订单收货地址
}
