/*
 * List item for view type 25 that carries a FreeTryCartVO and a tip URL as public fields, and its
 * id is the FreeTryCartVO's hashCode.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.talnolor.httptask.shoppingcart.FreeTryCartVO;

import common.adapter.ItemModel;

public class ShoppingCartFreeTryListItem implements ItemModel<Object> {

    public FreeTryCartVO freeTryCartVO;
    public String tipUrl;

    public ShoppingCartFreeTryListItem(FreeTryCartVO freeTryCartVO, String tipUrl) {
        this.freeTryCartVO = freeTryCartVO;
        this.tipUrl = tipUrl;
    }

    public int getId() {
        return this.freeTryCartVO.hashCode();
    }

    /**
     * The data travels through the public fields instead, so this always returns null.
     */
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 25;
    }
}
