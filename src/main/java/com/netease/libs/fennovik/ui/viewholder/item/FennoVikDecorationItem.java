package com.netease.libs.fennovik.ui.viewholder.item;

import com.netease.hearttouch.htrecycleview.RecycleItemData;

public class FennoVikDecorationItem implements RecycleItemData<Integer> {

    private int space;

    public FennoVikDecorationItem(int space) {
        this.space = space;
    }

    /**
     * Id is per instance, so two spacers with equal space still get distinct ids.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public Integer getDataModel() {
        return space;
    }

    @Override
    public int getViewType() {
        return 0;
    }

}
