/*
 * Declares three distinct integer codes that identify the red envelope list's row kinds.
 */
package com.netease.yanxuan.module.userpage.redenvelope.viewholder;

/**
 * - 241：    普通红包
 * - 242：    省钱卡红包组头部
 * - 243：    占位
 */
public interface REViewItemType {
    /**
     * Keep these values distinct so each code maps to exactly one row kind.
     */
    int VIEW_TYPE_RED_ENVELOPE_INFO = 241;
    int VIEW_TYPE_RED_ENVELOPE_SAVE_MONEY_HEADER = 242;
    int VIEW_TYPE_RED_ENVELOPE_EMPTY_HEADER = 243;

}
