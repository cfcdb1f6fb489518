/*
 * Implements the registry by pairing each item kind with an ItemSpec holding a view type and a
 * binder: good items use view type 0 and view-all items use 1, both with
 * DefaultItemBinder.INSTANCE. DataItem carries the wrapped data with its spec, and AdapterDelegate
 * maps the same view type numbers to view holder factories, so the numbers in this constructor and
 * in AdapterDelegate must stay in step.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import registry.ItemBinder;
import registry.ResultAdapterConfig;
import registryimpl.DefaultItemBinder;
import registryimpl.ItemSpec;

import kotlin.Unit;

public final class AddBuyPreviewRegistry_Impl implements AddBuyPreviewRegistry {
  private final ItemSpec resolver_goodItem_com_netease_talnolor_httptask_shoppingcart_CartItemVO;
  private final ItemSpec resolver_viewAllItem_kotlin_Unit;

  public AddBuyPreviewRegistry_Impl() {
    // Specs are built once per registry and shared by every DataItem it returns.
    this.resolver_goodItem_com_netease_talnolor_httptask_shoppingcart_CartItemVO = new ItemSpec(0, DefaultItemBinder.INSTANCE);
    this.resolver_viewAllItem_kotlin_Unit = new ItemSpec(1, DefaultItemBinder.INSTANCE);
  }

  @Override
  public AddBuyPreviewRegistry.Item goodItem(CartItemVO data) {
    return new DataItem(data, resolver_goodItem_com_netease_talnolor_httptask_shoppingcart_CartItemVO);
  }

  @Override
  public AddBuyPreviewRegistry.Item viewAllItem(Unit data) {
    return new DataItem(data, resolver_viewAllItem_kotlin_Unit);
  }

  public static final class DataItem implements AddBuyPreviewRegistry.Item {
    public final Object data;
    public final ItemSpec binder;

    public DataItem(Object data, ItemSpec resolver) {
      this.data = data;
      this.binder = resolver;
    }

    @Override
    @Nullable
    public ItemBinder getBinder() {
      return binder.binder;
    }

    @Override
    public int getViewType() {
      return binder.viewType;
    }

    @Override
    public Object getData() {
      return data;
    }
  }

  public static final class AdapterDelegate extends ResultAdapterConfig<AddBuyPreviewRegistry.Item> {
    public AdapterDelegate(
        ViewHolderFactory<AddBuyPreviewGoodViewHolder> factory0,
        ViewHolderFactory<AddBuyPreviewViewAllViewHolder> factory1) {
      // Keys 0 and 1 match the view types given to the ItemSpecs above; a view type with no entry
      // here gets null from the SparseArray, and createViewHolder would then call create on null.
      viewHolderFactories.put(0, factory0);
      viewHolderFactories.put(1, factory1);
    }

    /**
     * Though declared after the constructor, this initializer runs before the constructor body, so
     * the puts above find the array already built.
     */
    private final SparseArray<ViewHolderFactory> viewHolderFactories = new SparseArray<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
      @SuppressWarnings("unchecked")
      ViewHolderFactory<RecyclerView.ViewHolder> viewHolderFactory = viewHolderFactories.get(viewType);
      return viewHolderFactory.create(parent);
    }
  }
}
