/*
 * Wraps a String as an item of view type SUPER_MEM_RIGHTS_GROUP_VIEWHOLDER and returns it as its
 * data model.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

public class SuperMemRightsGroupItem implements ItemModel<String> {

    private String model;

    public SuperMemRightsGroupItem(String model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.SUPER_MEM_RIGHTS_GROUP_VIEWHOLDER;
    }

    @Override
    public String getDataModel() {
        return model;
    }

    /**
     * Equal text gives equal ids, and a null string gives 0.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
