/*
 * A view holder for the view-all entry that binds no data and only reports taps: the constructor
 * sets a click listener on the whole item view that passes the tapped view to the callback it was
 * given.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class AddBuyPreviewViewAllViewHolder extends BinderViewHolder<Unit> {
  

  @ViewHolderInject
  public AddBuyPreviewViewAllViewHolder(@Inflate(R.layout.item_shippingcart_addbuy_preview_view_all) View itemView,
      final Function1<? super View, Unit> listener) {
    super(itemView);
    // The callback is captured once at construction, so a reused holder keeps the same callback
    // across binds.
    itemView.setOnClickListener(view -> {
      listener.invoke(view);
    });
  }

  @Override
  public void bind(
      Unit data) {
    // Nothing to bind; the item only forwards clicks.
  }
}
