/*
 * Constants for telling apart list rows that show preemption info and divider rows.
 */
package com.netease.yanxuan.module.userpage.preemption.viewholder.item;

public interface ViewItemType {
    // 抢购信息
    int VIEW_TYPE_PREEMPTION_INFO = 0;
    // 分割线
    int VIEW_TYPE_DIVIDER = 1;
}
