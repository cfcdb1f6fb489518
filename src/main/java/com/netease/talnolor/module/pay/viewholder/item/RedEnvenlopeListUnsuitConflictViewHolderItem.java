/*
 * A list item with no model, bound to its view holder through @HolderClass. Callers write a public
 * title field directly on it, while getDataModel returns null.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.AbstractViewTypeItem;
import app.common.recycler.items.HolderClass;

import com.netease.yanxuan.module.pay.viewholder.RedEnvelopeListUnsuitConflictViewHolder;

@HolderClass(holderClass = RedEnvelopeListUnsuitConflictViewHolder.class)
public class RedEnvenlopeListUnsuitConflictViewHolderItem extends AbstractViewTypeItem {
    public String title;

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return hashCode();
    }
}
