/*
 * Shows an add-buy preview row in the shopping cart: a tip text above a goods list, with dividers
 * between its items, whose adapter comes from the add-buy registry component. inflate sets up the
 * inner list once, refresh fills it from an AddBuyPreviewItem, and onRecycled saves the inner
 * list's scroll state into that item so the next refresh of the same item restores it. Taps on
 * goods and on the view-all entry go to the outer listener with the row's adapter position and
 * current cart group.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.SimpleRegistryAdapter;
import com.netease.yanxuan.httptask.shoppingcart.AddBuyPreviewVO;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.AddBuyPreviewItem;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import java.util.Objects;

import kotlin.Unit;

@ViewHolderParams(params = AddBuyPreviewViewHolder.Params.class)
public class AddBuyPreviewViewHolder extends TRecycleViewHolder<AddBuyPreviewVO> implements OnRecycleListener{

    /**
     * Shared by all instances; each inflate still builds its own component with callbacks bound to
     * this holder.
     */
    private static final AddBuyPreviewRegistry.Component.Factory componentFactory = DaggerAddBuyPreviewRegistry_Component.factory();

    private TextView tipView;
    private SimpleRegistryAdapter<AddBuyPreviewRegistry.Item> adapter;
    private AddBuyPreviewItem item;
    private RecyclerView.LayoutManager layoutManager;
    private CartGroupVO cartGroup;

    public AddBuyPreviewViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
        tipView = itemView.findViewById(R.id.addbuy_tip);
    }

    @Override
    public void inflate() {
        RecyclerView recyclerView = itemView.findViewById(R.id.addbuy_goods_list);
        layoutManager = recyclerView.getLayoutManager();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.HORIZONTAL);
        Drawable drawable = Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.divider_10dp));
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The lambdas read the cartGroup field when called, not when created, so they see the
        // group set by the latest refresh.
        adapter = new SimpleRegistryAdapter<>(componentFactory.create(
                () -> cartGroup,
                (view, itemVO) -> {
                    listener.onEventNotify("onClick", view, getAdapterPosition(), cartGroup, itemVO);
                    return Unit.INSTANCE;
                },
                view -> {
                    listener.onEventNotify("onClick", view, getAdapterPosition(), cartGroup);
                    return Unit.INSTANCE;
                }).adapterDelegate());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRecycled() {
        // Depends on refresh having run first, since item is only set there.
        item.setState(layoutManager.onSaveInstanceState());
    }

    @Override
    public void refresh(ItemModel<AddBuyPreviewVO> itemModel) {
        AddBuyPreviewVO data = itemModel.getDataModel();
        AddBuyPreviewItem item = (AddBuyPreviewItem) itemModel;
        // A saved state means this item was shown before; otherwise the list starts at position 0
        // so a reused holder does not keep another item's scroll offset.
        if (item.getState() != null) {
            layoutManager.onRestoreInstanceState(item.getState());
        } else {
            layoutManager.scrollToPosition(0);
        }
        cartGroup = item.getCartGroup();
        adapter.setItems(item.getItems());
        adapter.notifyDataSetChanged();
        tipView.setText(data.tip);
        // Kept so onRecycled writes the scroll state back into the item now on screen.
        this.item = item;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider{

        @Override
        public int resId() {
            return R.layout.item_shippingcart_addbuy_preview;
        }
    }
}
