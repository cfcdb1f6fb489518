/*
 * Declares the item kinds the add-buy preview list can hold and the component that supplies the
 * adapter configuration for them. goodItem wraps a CartItemVO and viewAllItem wraps Unit as an
 * Item carrying data, binder and view type. Component.Factory.create takes the cart-group
 * supplier, the item click callback and the view-all click callback, and adapterDelegate then
 * returns the ResultAdapterConfig that turns view types into view holders.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import registry.ItemBinder;
import registry.ResultAdapterConfig;
import registry.ResultItemViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public interface AddBuyPreviewRegistry {
  Item goodItem(CartItemVO data);


  Item viewAllItem(Unit data);


  interface Item extends ResultItemViewHolder {
    @Override
    Object getData();

    @Nullable
    @Override
    ItemBinder getBinder();

    @Override
    int getViewType();
  }

  @StabilityInferred(parameters = 0)
  final class Module {
  }

  public interface Component {
    ResultAdapterConfig<Item> adapterDelegate();

    interface Factory {
      com.netease.yanxuan.module.shoppingcart.viewholder.AddBuyPreviewRegistry.Component create(
          Function0<? extends CartGroupVO> cartGroup,
          Function2<? super View, ? super CartItemVO, Unit> listener,
          Function1<? super View, Unit> viewAllListener);
    }
  }
}
