/*
 * Creates AddBuyPreviewViewAllViewHolder objects: create inflates the view-all layout under the
 * given parent and passes the callback the provider returns at that moment, so each new holder
 * asks the provider again.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import kotlin.jvm.functions.Function1;

import javax.inject.Provider;

import kotlin.Unit;

public final class AddBuyPreviewViewAllViewHolder_Factory
    implements ViewHolderFactory<AddBuyPreviewViewAllViewHolder> {
  /**
   * Provides the callback for taps on the view-all item, which receives the tapped view.
   */
  private final Provider<Function1<? super View, Unit>> listener;

  public AddBuyPreviewViewAllViewHolder_Factory(Provider<Function1<? super View, Unit> > listener) {
    this.listener = listener;
  }

  @Override
  @NonNull
  public AddBuyPreviewViewAllViewHolder create(@NonNull ViewGroup parent) {
    return new AddBuyPreviewViewAllViewHolder(
        Inflation.inflate(parent, R.layout.item_shippingcart_addbuy_preview_view_all),
        listener.get()
    );
  }
}
