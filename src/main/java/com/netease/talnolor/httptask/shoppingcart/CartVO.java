/*
 * Whole cart model: item groups, the superisePool, superise and free-try groups, offer groups,
 * invalid items, global info, address, bottom banner and price detail popup. modelCreateAt records
 * SystemClock.elapsedRealtime() when the object is built. A model's age is therefore measured in
 * milliseconds since boot and is not affected by wall-clock changes.
 */
package com.netease.talnolor.httptask.shoppingcart;

import android.os.SystemClock;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.yanxuan.httptask.shoppingcart.PriceDetailBannerVO;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

/**
 * 购物车模型
 */
public class CartVO extends BaseModel {
    /**
     * 商品分组信息
     */
    public List<CartItemGroupVO> cartItemGroupList;
    public CartGroupVO superisePool;
    public CartGroupVO superise;
    /**
     * 品牌试用
     */
    public CartGroupVO freeTry;
    /**
     * 按优惠组合
     */
    public List<CartGroupVO> cartGlobalGroupList;
    /**
     * 失效商品信息
     */
    public List<CartItemVO> invalidItemList;
    /**
     * 购物车全局信息
     */
    public CartGlobalInfoVO globalInfoVO;
    /**
     * 购物车地址信息
     */
    public CartAddressVO cartAddressVO;

    /**
     * 底部悬浮激励条
     */
    public CartBottomBannerVO cartBottomBannerVO;

    /**
     * 价格明细弹窗信息
     */
    public PriceDetailBannerVO priceDetailBanner;

    /**
     * 创建时间，单位ms
     */
    public final long modelCreateAt = SystemClock.elapsedRealtime();
}
