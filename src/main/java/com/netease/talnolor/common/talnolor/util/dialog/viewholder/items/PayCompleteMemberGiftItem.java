/*
 * Holds one String of content as an item of view type PAY_COMPLETE_MEMBER_GIFT_VIEW_HOLDER,
 * returned as-is by getDataModel.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

public class PayCompleteMemberGiftItem implements ItemModel<String> {
    private String content;
    public PayCompleteMemberGiftItem(String content) {
        this.content=content;
    }

    @Override
    public int getViewType() {
        return ViewItemType.PAY_COMPLETE_MEMBER_GIFT_VIEW_HOLDER;
    }

    @Override
    public String getDataModel() {
        return content;
    }

    /**
     * The id is the content-based String hash. There is no null branch, so the content must be
     * non-null here.
     */
    public int getId() {
        return content.hashCode();
    }
}
