/*
 * Holds one RedEnvelopeItemVO for the view holder named in @HolderClass and returns it as the data
 * model; it is null if null was passed in.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.AbstractViewTypeItem;
import app.common.recycler.items.HolderClass;

import com.netease.talnolor.httptask.userpage.redenvelope.RedEnvelopeItemVO;
import com.netease.yanxuan.module.pay.viewholder.RedEnvelopeListItemViewHolder;

@HolderClass(holderClass = RedEnvelopeListItemViewHolder.class)
public class RedEnvelopeListItemItem extends AbstractViewTypeItem {
    RedEnvelopeItemVO redEnvelopeItemVO;

    public RedEnvelopeListItemItem(RedEnvelopeItemVO redEnvelopeItemVO) {
        this.redEnvelopeItemVO=redEnvelopeItemVO;
    }

    @Override
    public Object getDataModel() {
        return redEnvelopeItemVO;
    }

    public int getId() {
        // The id comes from the item's own hashCode, not the red envelope's. So two items wrapping
        // the same RedEnvelopeItemVO need not share an id.
        return hashCode();
    }
}
