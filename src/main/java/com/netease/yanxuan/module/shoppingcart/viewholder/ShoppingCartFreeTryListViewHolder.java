/*
 * Hosts a horizontal nested list of free-try products inside one cart row. inflate builds a child
 * adapter over the items list, which this holder keeps, and refresh rebuilds that list from a
 * FreeTryCartVO. Each SKU becomes a goods cell, and a trailing "view all" cell is added when more
 * exist. Child events return through onEventNotify, which relays them to the outer list's listener
 * under this row's position.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemShoppingcartFreeTryListBinding;
import com.netease.talnolor.httptask.shoppingcart.FreeTryCartVO;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartFreeTryGoodsItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartFreeTryListItem;
import com.netease.talnolor.module.shoppingcart.viewholder.item.ShoppingCartFreeTryViewAllItem;

import common.adapter.ViewHolderParams;

import common.adapter.ItemModel;

import i5.EventNotifyListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@ViewHolderParams(params = ShoppingCartFreeTryListViewHolder.Params.class)
public class ShoppingCartFreeTryListViewHolder
        extends TRecycleViewHolder
        implements EventNotifyListener
{
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider
    {
        @Override
        public int resId()
        {
            return R.layout.item_shoppingcart_free_try_list;
        }
    }

    // view types of the goods item and the "view all" item
    private static SparseArray<Class<? extends TRecycleViewHolder>> sparseArray = new SparseArray<Class<? extends TRecycleViewHolder>>()
    {{
        put(23, ShoppingCartFreeTryGoodsViewHolder.class);
        put(24, ShoppingCartFreeTryViewAllGoodsViewHolder.class);
    }};

    private ItemShoppingcartFreeTryListBinding binding;
    private TRecycleViewAdapter tRecycleViewAdapter;
    /**
     * The child adapter is built over this list, so adding to it and then calling
     * notifyDataSetChanged is how the nested list changes.
     */
    private List<ItemModel> items;

    public ShoppingCartFreeTryListViewHolder(View view, Context context, RecyclerView recyclerView)
    {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate()
    {
        this.binding = ItemShoppingcartFreeTryListBinding.bind(itemView);
        items = new ArrayList<>();
        tRecycleViewAdapter = new TRecycleViewAdapter(context, sparseArray, items);
        // The divider goes between columns, because the child list is laid out horizontally.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        Drawable d = ContextCompat.getDrawable(context, R.drawable.divider_10dp);
        // Fails fast if the divider drawable resource cannot be resolved, rather than decorating
        // with null.
        Objects.requireNonNull(d);
        dividerItemDecoration.setDrawable(d);
        binding.rvFreeTry.addItemDecoration(dividerItemDecoration);
        binding.rvFreeTry.setHasFixedSize(true);
        binding.rvFreeTry.setAdapter(tRecycleViewAdapter);
        // Registers this holder as the child adapter's listener, which is how child clicks reach
        // onEventNotify.
        tRecycleViewAdapter.setItemEventListener(this);

    }

    @Override
    public void refresh(ItemModel itemModel)
    {
        // Asks the child adapter to clear before the list is rebuilt, so a re-bound row does not
        // append to the previous content.
        tRecycleViewAdapter.clear();
        ShoppingCartFreeTryListItem shoppingCartFreeTryListItem = (ShoppingCartFreeTryListItem) itemModel;
        FreeTryCartVO freeTryCartVO = shoppingCartFreeTryListItem.freeTryCartVO;

        // One goods item per SKU, in server order. An empty list with hasMore set shows only the
        // view-all cell.
        for (int index = 0; index < freeTryCartVO.cartFreeTrySkuVOList.size(); index++) {
            ShoppingCartFreeTryGoodsItem goodsItem = new ShoppingCartFreeTryGoodsItem(freeTryCartVO.cartFreeTrySkuVOList.get(index));
            items.add(goodsItem);
        }

        // The view-all cell is always last and opens the row's tipUrl.
        if (freeTryCartVO.hasMore) {
            items.add(new ShoppingCartFreeTryViewAllItem(shoppingCartFreeTryListItem.tipUrl));
        }

        // A full refresh because the whole list was rebuilt.
        tRecycleViewAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... extendParams)
    {
        if (listener != null) {
            // The child's position is dropped and replaced by this row's position. extendParams is
            // passed as the varargs array itself, so the outer listener sees the child's own
            // arguments. For example, tapping a goods button inside the row at outer position 4
            // arrives as position 4 with that goods VO.
            listener.onEventNotify(
                    "onClick",
                    view,
                    getBindingAdapterPosition(),
                    extendParams
            );
        }
        // Returns false whatever happens.
        return false;
    }

}
