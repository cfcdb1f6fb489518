/*
 * Defines the view type that AddressViewHolderItem reports for address rows.
 */
package com.netease.yanxuan.module.address.view.viewholder.item;

public interface AddressItemType {

    /**
     * 地址条目
     */
    int ITEM_TYPE_ADDRESS = 1;
}
