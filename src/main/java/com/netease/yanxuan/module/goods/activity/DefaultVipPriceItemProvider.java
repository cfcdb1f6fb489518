/*
 * Builds the rows of the member price-detail list and the adapter that turns them into view
 * holders. Each row carries a view type that picks a holder factory in the adapter: type 0 is a
 * discount row bound through the default binder, type 1 a spacer layout with no binder. These
 * numbers must match on both sides, so a new row type needs both an ItemSpec here and a factory
 * entry in VipPriceItemAdapter.
 */
package com.netease.yanxuan.module.goods.activity;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.ItemActivityDescVO;
import com.netease.yanxuan.module.goods.viewholder.VipPriceDialogItemViewHolder;

import registry.ItemBinder;
import registry.ResultAdapterConfig;

import registryimpl.DefaultItemBinder;
import registryimpl.ItemSpec;
import registryimpl.LayoutViewHolderFactory;

/**
 * 超级会员抵扣-价格明细弹窗-默认provider
 */
public final class DefaultVipPriceItemProvider implements VipPriceItemProvider {
    /**
     * Shared by every discount row, so createItem only allocates the small wrapper around each
     * entry.
     */
    public final ItemSpec itemSpec = new ItemSpec(0, DefaultItemBinder.INSTANCE);
    /**
     * A single spacer row is reused; its data is the layout resource id, and the null binder
     * leaves the inflated layout unbound.
     */
    public final VipPriceItem spaceItem = new DefaultVipPriceItem(
            R.layout.dialog_good_vip_price_item_space,
            new ItemSpec(1, null)
    );

    @Override
    public VipPriceItem getSpaceItem() {
        return spaceItem;
    }

    @Override
    public VipPriceItem createItem(ItemActivityDescVO data) {
        return new DefaultVipPriceItem(data, itemSpec);
    }

    /**
     * Pairs one row's data with the spec that fixes its view type and binder.
     */
    public static final class DefaultVipPriceItem implements VipPriceItem {
        public final ItemSpec spec;
        public final Object data;

        public DefaultVipPriceItem(Object data, ItemSpec spec) {
            this.data = data;
            this.spec = spec;
        }

        @Nullable
        @Override
        public ItemBinder getBinder() {
            return spec.binder;
        }

        @Override
        public int getViewType() {
            return spec.viewType;
        }

        @Override
        public Object getData() {
            return data;
        }
    }

    @SuppressWarnings("rawtypes")
    public static final class VipPriceItemAdapter extends ResultAdapterConfig<VipPriceItem> {
        /**
         * Keyed by view type; only types 0 and 1 are registered, so any other view type finds no
         * factory here.
         */
        public final SparseArray<ViewHolderFactory> viewHolderFactories = new SparseArray<>();

        public VipPriceItemAdapter(ViewHolderFactory<VipPriceDialogItemViewHolder> viewHolderFactory) {
            viewHolderFactories.put(0, viewHolderFactory);
            viewHolderFactories.put(1, new LayoutViewHolderFactory(R.layout.dialog_good_vip_price_item_space));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            return viewHolderFactories.get(viewType).create(parent);
        }
    }

}
