/*
 * Wraps one SingleLookState as an adapter item with view type 65304; getId returns 0 for every
 * instance and getDataModel hands back the wrapped state unchanged.
 */
package com.netease.yanxuan.module.synolor.viewholder.look.item;

import common.adapter.ItemModel;

import app.autoplay.SingleLookState;

public class LookCommentItem implements ItemModel<SingleLookState> {

    private SingleLookState mLookModel;

    public LookCommentItem(SingleLookState singleModel) {
        mLookModel = singleModel;
    }

    @Override
    public int getViewType() {
        return 65304;
    }

    public int getId() {
        return 0;
    }

    @Override
    public SingleLookState getDataModel() {
        return mLookModel;
    }
}
