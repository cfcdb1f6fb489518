/*
 * Selector kinds numbered 1 to 5 without gaps, kept as plain int constants.
 */
package com.netease.libs.fennovik.model;

/**
 * selector的类型
 *
 */
public class SelectorType {
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_KEEP_ORDER = 2;
    public static final int TYPE_AFTER_SALE = 3;
    public static final int TYPE_VIEW_GOODS = 4;//浏览
    public static final int TYPE_BUY_GOODS = 5;//购买

}
