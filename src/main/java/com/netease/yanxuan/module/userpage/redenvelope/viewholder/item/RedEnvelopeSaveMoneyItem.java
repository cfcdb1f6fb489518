/*
 * Item model that carries the saved-money string for the sticky header row under view type 242.
 */
package com.netease.yanxuan.module.userpage.redenvelope.viewholder.item;

import common.adapter.ExtendedItemModel;

import android.text.TextUtils;

/**
 * redenvelope header
 *
 */

public class RedEnvelopeSaveMoneyItem implements ExtendedItemModel<String> {

    private String saveMoney;

    public RedEnvelopeSaveMoneyItem(String saveMoney) {
        this.saveMoney = saveMoney;
    }

    @Override
    public int getViewType() {
        return 242;
    }

    public int getId() {
        // Null and empty strings both map to id 0; any other string uses its hash.
        return TextUtils.isEmpty(saveMoney) ? 0 : saveMoney.hashCode();
    }

    @Override
    public String getDataModel() {
        return saveMoney;
    }

}
