/*
 * Holds one private boolean checked flag and nothing else.
 */
package com.netease.yanxuan.module.refund.select.model;

public class RefundGiftCardModel {
    private boolean checked;
}
