/*
 * Defines view type 0 for address rows, reported by AddressManageViewHolderItem.
 */
package com.netease.yanxuan.module.address.viewholder.item;

public interface ViewItemType {

    int ITEM_ADDRESS = 0;
}
