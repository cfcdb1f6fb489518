/*
 * Builds item models on the fly as anonymous classes, so a view type and a data object can be
 * handed to an adapter without writing a dedicated model class for each row type.
 */
package com.netease.yanxuan.module.comment.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.comment.ItemCommentVO;

public class ItemFactory {
    /**
     * The returned model holds the view type and data passed in and gives back exactly those.
     */
    public static <O> ItemModel<O> create(final int viewType, final O data) {
        return new ItemModel<O>() {
            @Override
            public int getViewType() {
                return viewType;
            }

            @Override
            public O getDataModel() {
                return data;
            }
        };
    }

    /**
     * Overrides the base item's fixed view type 12 and null data with the given values; the id is
     * the data's hash, or 0 when data is null.
     */
    public static HorizonStatisticItem create(final int viewType, final ItemCommentVO data, boolean from, int seq) {
        return new HorizonStatisticItem(from, seq) {
            @Override
            public int getViewType() {
                return viewType;
            }

            @Override
            public ItemCommentVO getDataModel() {
                return data;
            }

            @Override
            public int getId() {
                return null == data ? 0 : data.hashCode();
            }
        };
    }
}
