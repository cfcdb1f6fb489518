/*
 * A list item with no model that names its view holder through @HolderClass instead of overriding
 * getViewType.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.AbstractViewTypeItem;
import app.common.recycler.items.HolderClass;

import com.netease.yanxuan.module.pay.viewholder.RedEnvelopeListBlankViewHolder;

@HolderClass(holderClass = RedEnvelopeListBlankViewHolder.class)
public class RedEnvelopeListBlankItem extends AbstractViewTypeItem {
    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        // The id comes from the item's own hashCode, because the item has no model to draw one
        // from.
        return hashCode();
    }
}
