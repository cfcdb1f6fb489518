/*
 * Backs a RegistryAdapter with its own list. setItems replaces that list's contents, and getItemAt
 * and getItemCount read from it.
 */
package com.netease.yanxuan.common.talnolor.view;

import com.github.alveren.registry.RegistryAdapter;

import java.util.ArrayList;
import java.util.List;

import registry.ResultAdapterConfig;
import registry.ResultItemViewHolder;

/**
 * <p>框架列表适配器</p>
 */
public class SimpleRegistryAdapter<ItemT extends ResultItemViewHolder> extends RegistryAdapter<ItemT> {
    public List<ItemT> items = new ArrayList<>();

    public SimpleRegistryAdapter(ResultAdapterConfig<ItemT> config) {
        super(config);
    }

    public void setItems(List<ItemT> items) {
        // Clears and refills the same list instance rather than replacing it, and sends no change
        // notification here.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public ItemT getItemAt(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0 to size-1.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
