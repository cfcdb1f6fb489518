/*
 * Wraps any object as a list item of view type 40, returning it unchanged as the data model; getId
 * always returns 0.
 */
package com.netease.yanxuan.module.synolor.viewholder.more.item;

import common.adapter.ItemModel;

/**
 * 弹框的触发item
 */
public class SyreNexTriggerItem implements ItemModel {
    public Object mContext;

    public SyreNexTriggerItem(Object context) {
        mContext = context;
    }

    @Override
    public Object getDataModel() {
        return mContext;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 40;
    }
}
