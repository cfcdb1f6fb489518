/*
 * Wraps a header string as a list item of view type 2; getDataModel returns the text field as
 * given, including null.
 */
package com.netease.yanxuan.module.live.notice.holder;

import common.adapter.ItemModel;

public class StringHeadData implements ItemModel<String> {
    public String text;

    public StringHeadData(String text) {
        this.text = text;
    }

    @Override
    public String getDataModel() {
        return text;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
