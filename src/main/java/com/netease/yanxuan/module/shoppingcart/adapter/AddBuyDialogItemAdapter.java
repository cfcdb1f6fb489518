/*
 * RecyclerView adapter whose item count comes from a publicly assigned list of FullGiftGoodItem
 * entries.
 */
package com.netease.yanxuan.module.shoppingcart.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.module.shoppingcart.viewholder.item.FullGiftGoodItem;

import java.util.List;

public class AddBuyDialogItemAdapter extends RecyclerView.Adapter {

    /**
     * Assign this before the adapter is attached: getItemCount reads its size directly on every
     * call, so a null list throws.
     */
    public List<FullGiftGoodItem> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

}
