/*
 * Holds the integer view-type constants for the search associate-word list.
 */
package com.netease.yanxuan.module.search.viewholder.item;

public final class SearchAssociateViewType {
    /**
     * 联想词
     */
    public static final int ASSOCIATE_ITEM = 0;
}
