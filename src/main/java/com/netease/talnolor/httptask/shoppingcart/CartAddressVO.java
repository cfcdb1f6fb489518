package com.netease.talnolor.httptask.shoppingcart;

import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

/**
 * 地址
 */
public class CartAddressVO extends BaseStatisticsModel {
    /**
     * 收货地址
     */
    public List<ShipAddressVO> shipAddressList;
}
