/*
 * Adapter whose view types come from the @HolderClass annotation on item classes rather than from
 * a fixed table. create gives each distinct holder class the next integer, starting at 0, in the
 * order of first appearance. getItemViewType then maps each item back to that number through
 * holderTypes and stores it on the item.
 */
package com.netease.hearttouch.htrecycleview;

import android.content.Context;
import android.util.SparseArray;

import common.adapter.ItemModel;
import app.common.recycler.items.HolderClass;
import common.adapter.AbstractViewTypeItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 模拟MuiltTypeAdapter的TRecycleViewAdapter
 */
public class SimpleTRecycleViewAdapter<TRealViewHolder extends TRecycleViewHolder, TDataModel> extends TRecycleViewAdapter<TRealViewHolder, TDataModel> {
    public HashMap<Class, Integer> holderTypes;

    public SimpleTRecycleViewAdapter(Context context, SparseArray<Class<? extends TRealViewHolder>> holderClasses, HashMap<Class, Integer> holderTypes) {
        super(context, holderClasses, new ArrayList<ItemModel<TDataModel>>());
        this.holderTypes = holderTypes;
    }

    public static SimpleTRecycleViewAdapter create(Context context, Class<? extends AbstractViewTypeItem>... itemHolders) {
        SparseArray<Class> holderClasses = new SparseArray<>();
        HashMap<Class, Integer> holdertypes = new HashMap<>();
        for (Class<? extends AbstractViewTypeItem> item : itemHolders) {
            HolderClass annotation = item.getAnnotation(HolderClass.class);
            Class holderClass = annotation.holderClass();
            if (holdertypes.containsKey(holderClass)) {
                continue;
            }
            int viewType = holdertypes.size();
            holdertypes.put(holderClass, viewType);
            holderClasses.append(viewType, holderClass);
        }
        return new SimpleTRecycleViewAdapter(context, holderClasses, holdertypes);
    }

    /**
     * 支持MutiAdapter的viewType识别方式
     */
    @Override
    public int getItemViewType(int position) {
        // A type other than -1 from the base adapter wins. Otherwise the item must be an
        // AbstractViewTypeItem.
        int k = super.getItemViewType(position);
        if (k != -1) {
            return k;
        }

        AbstractViewTypeItem listItem = (AbstractViewTypeItem) dataList.get(position);
        HolderClass annotation = listItem.getClass().getAnnotation(HolderClass.class);
        Class holderClass = annotation.holderClass();
        // The holder class must have been registered through holderTypes, or unboxing the null
        // lookup throws a NullPointerException.
        int viewType = holderTypes.get(holderClass);
        listItem.setViewType(viewType);
        return viewType;
    }

    public boolean isEmpty() {
        return getDataCount() == 0;
    }

    public int getDataCount() {
        // A null data list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }
}
