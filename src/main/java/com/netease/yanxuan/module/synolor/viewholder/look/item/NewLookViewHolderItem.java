/*
 * Pairs a SingleLookState with the sequence number of the module it belongs to, as an adapter item
 * of view type 65303 whose id is always 0.
 */
package com.netease.yanxuan.module.synolor.viewholder.look.item;

import common.adapter.ItemModel;

import app.autoplay.SingleLookState;

/**
 * 全新设计看点ViewHolder Item
 */
public class NewLookViewHolderItem implements ItemModel<SingleLookState> {

    private SingleLookState mModel;

    /**
     * Set once in the constructor and only read through getModuleSequence.
     */
    private int mModuleSequence;

    public NewLookViewHolderItem(SingleLookState model, int moduleSequence) {
        mModel = model;
        mModuleSequence = moduleSequence;
    }

    @Override
    public int getViewType() {
        return 65303;
    }

    public int getId() {
        return 0;
    }

    @Override
    public SingleLookState getDataModel() {
        return mModel;
    }

    public int getModuleSequence() {
        return mModuleSequence;
    }
}
