/*
 * Builds AddBuyPreviewGoodViewHolder instances for a RecyclerView parent: create inflates the
 * good-item layout under the parent and passes in the cart-group supplier and click callback
 * fetched from the two providers at that moment. The providers themselves are held, not their
 * values, so each view holder gets whatever the providers return when it is created.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import javax.inject.Provider;

import kotlin.Unit;

public final class AddBuyPreviewGoodViewHolder_Factory
    implements ViewHolderFactory<AddBuyPreviewGoodViewHolder> {
  private final Provider<Function0<? extends CartGroupVO>> cartGroupProvider;

  /**
   * Callback that receives the clicked view and the CartItemVO it shows.
   */
  private final Provider<Function2<? super View, ? super CartItemVO, Unit>> listener;

  public AddBuyPreviewGoodViewHolder_Factory(
      Provider<Function0<? extends CartGroupVO>> cartGroupProvider,
      Provider<Function2<? super View, ? super CartItemVO, Unit>> listener) {
    this.cartGroupProvider = cartGroupProvider;
    this.listener = listener;
  }

  @Override
  @NonNull
  public AddBuyPreviewGoodViewHolder create(@NonNull ViewGroup parent) {
    return new AddBuyPreviewGoodViewHolder(
        Inflation.inflate(parent, R.layout.item_shippingcart_addbuy_preview_good),
        cartGroupProvider.get(),
        listener.get()
    );
  }
}
