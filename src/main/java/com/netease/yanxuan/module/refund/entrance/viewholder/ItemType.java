/*
 * Two distinct integer codes that label each entry's kind, compared by value.
 */
package com.netease.yanxuan.module.refund.entrance.viewholder;

/**
 * 售后列表条目类型
 */
public final class ItemType {
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_BOTTOM_REMIND = 2;

}
