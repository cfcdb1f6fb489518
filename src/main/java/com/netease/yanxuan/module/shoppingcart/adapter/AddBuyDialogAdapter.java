/*
 * Shows one page per outer position, each holding its own inner list of item models. Binding a
 * page either refreshes the inner adapter already attached or builds a new TRecycleViewAdapter
 * from the shared static view-holder map. Clicks and other events from inner rows come back to
 * this adapter, which passes them on to the listener given at construction. The page lists are
 * held by reference, so the caller changes them in place and then calls notifyDataSetChanged.
 */
package com.netease.yanxuan.module.shoppingcart.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.DialogAddBuyLayoutBinding;
import com.netease.yanxuan.module.shoppingcart.viewholder.AddBuyChooseGoodsViewHolder;
import common.adapter.ItemModel;

import java.util.List;

public class AddBuyDialogAdapter extends RecyclerView.Adapter<AddBuyDialogAdapter.AddBuyDialogViewHolder> implements EventNotifier {

    /**
     * The outer list is the caller's own instance and is never copied, so pages added by the
     * caller show up on the next notify.
     */
    public final Context context;
    public final List<List<ItemModel>> items;
    public final EventNotifier listener;

    public AddBuyDialogAdapter(Context context, List<List<ItemModel>> adapterItem, EventNotifier addBuyEventListener) {
        this.context = context;
        items = adapterItem;
        listener = addBuyEventListener;
    }

    @NonNull
    @Override
    public AddBuyDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddBuyDialogViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_add_buy_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddBuyDialogViewHolder holder, int position) {
        List<ItemModel> currentList = items.get(position);
        if (currentList == holder.currentList) {
            // Same page data already bound: only refresh the inner list
            RecyclerView.Adapter adapter = holder.binding.addBuyDialogRv.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Remembers which page list this holder shows, so that a later rebind with the very
            // same list only refreshes the existing inner adapter instead of building a new one.
            holder.currentList = currentList;
            TBaseRecycleViewAdapter tRecycleViewAdapter = new TRecycleViewAdapter(context, viewHolderClasses, currentList);
            // Every inner adapter reports to this outer adapter, so events from any page reach the
            // single listener below with only the row position, not the page index.
            tRecycleViewAdapter.setEventListener(this);
            holder.binding.addBuyDialogRv.setAdapter(tRecycleViewAdapter);
        }
    }

    @Override
    public boolean onEventNotify(String name, View view, int position, Object... params) {
        if (listener != null) {
            listener.onEventNotify(name, view, position, params);
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static and shared by every inner adapter this class creates; it registers a single view-type
     * key, 5, mapped to AddBuyChooseGoodsViewHolder.
     */
    public static SparseArray<Class<? extends TRecycleViewHolder>> viewHolderClasses = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            append(5, AddBuyChooseGoodsViewHolder.class);
        }
    };

    public static class AddBuyDialogViewHolder extends RecyclerView.ViewHolder {

        public final DialogAddBuyLayoutBinding binding;
        /**
         * The page list last bound to this holder, compared by identity in onBindViewHolder; it is
         * null until the first bind.
         */
        public List<ItemModel> currentList;

        public AddBuyDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DialogAddBuyLayoutBinding.bind(itemView);
        }
    }
}
