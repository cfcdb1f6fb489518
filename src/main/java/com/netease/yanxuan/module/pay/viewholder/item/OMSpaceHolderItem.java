/*
 * Mutable spacer entry of view type 120, holding a space size and an orientation that callers can
 * change through setters after construction.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class OMSpaceHolderItem implements ItemModel<Integer> {
    public static final int $stable = 8;
    private int space;
    private int orientation;

    /**
     * Leaves orientation at its default of 0.
     */
    public OMSpaceHolderItem(int space) {
        this.space = space;
    }

    public OMSpaceHolderItem(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    public final int getSpace() {
        return this.space;
    }

    public final void setSpace(int space) {
        this.space = space;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public int getViewType() {
        return 120;
    }

    public int getId() {
        return 0;
    }

    /**
     * Only space is exposed as the data model, boxed through Integer.valueOf; orientation must be
     * read through getOrientation.
     */
    @Override
    public Integer getDataModel() {
        return Integer.valueOf(this.space);
    }
}
