/*
 * Shows one price row: the layout's view binding is built once at construction, then each bind
 * call copies an ItemPriceDescVO's prefix, price and suffix into its text views.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.view.View;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemCouponListFinalPriceBinding;
import com.netease.talnolor.httptask.goods.ItemPriceDescVO;

public final class GoodsFinalPriceViewHolder extends BinderViewHolder<ItemPriceDescVO> {
    public final ItemCouponListFinalPriceBinding binding;

    @ViewHolderInject
    public GoodsFinalPriceViewHolder(
            @Inflate(R.layout.item_coupon_list_final_price) View itemView) {
        super(itemView);
        // Binding once here lets later bind calls reuse the same views when the holder is
        // recycled.
        ItemCouponListFinalPriceBinding binding = ItemCouponListFinalPriceBinding.bind(itemView);
        this.binding = binding;
    }

    @Override
    public void bind(ItemPriceDescVO finalPrice) {
        binding.prefix.setText(finalPrice.prefix);
        // (char)165 is U+00A5, the ¥ sign; char plus String concatenates, so price 59 shows as
        // ¥59.
        binding.price.setText((char)165 + String.valueOf(finalPrice.price));
        binding.suffix.setText(finalPrice.suffix);
    }
}
