/*
 * A data-less spacer item of view type 17 whose getDataModel returns null.
 */
package com.netease.talnolor.module.comment.viewholder.item;

import common.adapter.ItemModel;

public class Vertical10SpaceItem implements ItemModel {

    public int getId() {
        // Uses the identity hash inherited from Object, so separate instances usually get
        // different ids.
        return this.hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 17;
    }
}
