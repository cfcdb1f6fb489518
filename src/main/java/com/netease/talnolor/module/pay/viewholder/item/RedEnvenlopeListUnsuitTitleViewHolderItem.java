/*
 * A list item with no model, bound to its view holder through @HolderClass. It has a null data
 * model and takes its id from its own hashCode.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.AbstractViewTypeItem;
import app.common.recycler.items.HolderClass;

import com.netease.yanxuan.module.pay.viewholder.RedEnvelopeListUnsuitTitleViewHolder;

@HolderClass(holderClass = RedEnvelopeListUnsuitTitleViewHolder.class)
public class RedEnvenlopeListUnsuitTitleViewHolderItem extends AbstractViewTypeItem {

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return hashCode();
    }
}
