/*
 * View-type codes for history rows; SPACE_GRAY matches SearchResultViewType.SPACE_GRAY.
 */
package com.netease.yanxuan.module.search.viewholder.item;

final public class SearchHistoryViewType {
    public static final int HOT_KEYWORD = 0;
    public static final int HISTORY_RECORD = 1;
    public static final int SPACE_GRAY = 21;
}
