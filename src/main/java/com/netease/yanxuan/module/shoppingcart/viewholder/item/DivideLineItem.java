package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.hearttouch.htrecycleview.c_2;

public class DivideLineItem implements c_2 {
    @Override
    public int getId() {
        // A divider carries no data, so its id comes from the instance's own hash code.
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        // Dividers carry no data model; callers receive null.
        return null;
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
