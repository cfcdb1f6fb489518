/*
 * Supplies one shared int constant that implementing classes or direct references can use.
 */
package com.netease.yanxuan.module.coupon.viewholder;

/**
 * 描 述：聚合型优惠券筛选栏目View Type
 */
public interface AggregationPriceItemViewType {
    int PRICE_ITEM_TYPE = 1;
}
