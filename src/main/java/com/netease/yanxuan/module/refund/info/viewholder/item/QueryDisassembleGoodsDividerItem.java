/*
 * Supplies a row of view type 47 that carries no data: getDataModel returns null, and the id comes
 * from the hash of a private new Object rather than from any content.
 */
package com.netease.yanxuan.module.refund.info.viewholder.item;

import common.adapter.ItemModel;

public class QueryDisassembleGoodsDividerItem implements ItemModel<Object> {

    private Object model;

    public QueryDisassembleGoodsDividerItem() {
        model = new Object();
    }

    @Override
    public int getViewType() {
        return 47;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
