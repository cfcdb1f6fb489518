/*
 * Renders one free-try product cell and reports its clicks and exposure. inflate binds the layout
 * once and wires two click paths: the whole row opens the product's scheme URL, and the action
 * button is passed through onClick to the adapter's listener. refresh must run before any click,
 * because both paths read the cartFreeTrySkuVO that refresh stores. Each bind fills the texts,
 * styles the action button from freeTryStatus, loads a 64dp thumbnail and sends an exposure event
 * once per VO.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemShoppingcartFreeTryGoodsBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.shoppingcart.CartFreeTrySkuVO;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartFreeTryGoodsItem;

import e8.ColorHelper;

import common.adapter.ViewHolderParams;

import common.adapter.ItemModel;

import hn.CartStatistics;

import app.util.ResourceUtil;

import ia.ImageLoader;

import ku.Intrinsics;

import router.SchemeRouter;

/**
 * Registers the layout through Params so the adapter can inflate this cell from its view-type
 * table.
 */
@ViewHolderParams(params = ShoppingCartFreeTryGoodsViewHolder.Params.class)
public final class ShoppingCartFreeTryGoodsViewHolder extends TRecycleViewHolder<Object> implements View.OnClickListener {

    @StabilityInferred(parameters = 0)
    public static final class Params extends TBaseRecycleViewHolder.ResIdProvider {
        public static final int $stable = 0;

        @Override
        public int resId() {
            return R.layout.item_shoppingcart_free_try_goods;
        }
    }

    private ItemShoppingcartFreeTryGoodsBinding binding;
    /**
     * Set on every refresh and read by both click handlers, so it always refers to the most
     * recently bound product.
     */
    private CartFreeTrySkuVO cartFreeTrySkuVO;

    public ShoppingCartFreeTryGoodsViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // Runs once per holder; the views found here are reused on every later refresh of recycled
        // rows.
        ItemShoppingcartFreeTryGoodsBinding itemShoppingcartFreeTryGoodsBinding = ItemShoppingcartFreeTryGoodsBinding.bind(this.itemView);
        Intrinsics.checkNotNullExpressionValue(itemShoppingcartFreeTryGoodsBinding, "bind(itemView)");
        this.binding = itemShoppingcartFreeTryGoodsBinding;
        if (itemShoppingcartFreeTryGoodsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemShoppingcartFreeTryGoodsBinding = null;
        }
        // The action button is routed through onClick, so the outer listener receives it together
        // with the bound VO.
        itemShoppingcartFreeTryGoodsBinding.tvAddToCart.setOnClickListener(this);
        itemShoppingcartFreeTryGoodsBinding.getRoot().setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            SchemeRouter.open(this.itemView.getContext(), this.cartFreeTrySkuVO.schemeUrl);
            // Positions are reported one-based, so the first row (adapter position 0) is tracked
            // as 1.
            CartStatistics.trackItemClick(this.getBindingAdapterPosition() + 1,
                    this.cartFreeTrySkuVO.itemId,
                    this.cartFreeTrySkuVO.extra);
        });
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // With no listener attached, the click is neither forwarded nor tracked.
        if (listener != null) {
            listener.onEventNotify(
                    "onClick",
                    v,
                    getBindingAdapterPosition(),
                    cartFreeTrySkuVO
            );
            // Every click is forwarded, but only the action button records an add-to-cart event.
            // That event carries the current freeTryStatus, so the statistics reflect the label
            // the user saw.
            if (v.getId() == R.id.tvAddToCart) {
                CartStatistics.trackAddToCart(cartFreeTrySkuVO.itemId,
                        getBindingAdapterPosition() + 1,
                        cartFreeTrySkuVO.freeTryStatus,
                        cartFreeTrySkuVO.extra);
            }
        }
    }

    @Override
    public void refresh(ItemModel<Object> item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Unchecked cast: the adapter must map this holder's view type only to
        // ShoppingCartFreeTryGoodsItem, or this throws ClassCastException.
        ShoppingCartFreeTryGoodsItem shoppingCartFreeTryGoodsItem = (ShoppingCartFreeTryGoodsItem) item;
        CartFreeTrySkuVO cartItemVO = shoppingCartFreeTryGoodsItem.cartItemVO;
        Intrinsics.checkNotNullExpressionValue(cartItemVO, "shoppingCartFreeTryGoodsItem.cartItemVO");
        cartFreeTrySkuVO = cartItemVO;
        ItemShoppingcartFreeTryGoodsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        CartFreeTrySkuVO vo = this.cartFreeTrySkuVO;
        if (vo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartFreeTrySkuVO");
            vo = null;
        }
        binding.tvSpu.setText(vo.specDesc);
        binding.tvName.setText(vo.itemName);
        binding.tvPrice.setText(vo.showActualPrice);
        TextView tvAddToCart = binding.tvAddToCart;
        // Only statuses 0, 1 and 5 restyle the button. Any other value keeps the text, background
        // and color left by whatever product this recycled view showed before.
        switch (vo.freeTryStatus) {
            case 0:
                tvAddToCart.setText(R.string.scf_add_to_cart);
                tvAddToCart.setBackgroundResource(R.drawable.shape_red_corner12dp);
                ColorHelper.setTextColor(tvAddToCart, R.color.yx_red);
                break;
            case 1:
                tvAddToCart.setText(R.string.scf_cancel_receive);
                tvAddToCart.setBackgroundResource(R.drawable.shape_round_12dp_stroke_gray7f);
                ColorHelper.setTextColor(tvAddToCart, R.color.gray_33);
                break;
            case 5:
                tvAddToCart.setText(R.string.scf_replace_by_this_good);
                tvAddToCart.setBackgroundResource(R.drawable.shape_round_12dp_stroke_gray7f);
                ColorHelper.setTextColor(tvAddToCart, R.color.gray_33);
                break;
        }
        binding.tvOriginPrice.setText(vo.showRetailPrice);
        // Replaces the paint flags with strike-through plus anti-aliasing, so the list price
        // appears crossed out next to the actual price.
        binding.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The same pixel size is used for the requested image width and height and for the view,
        // so the server-resized picture fits the view exactly.
        int dimensionPixelSize = ResourceUtil.dimensionPixelSize(R.dimen.size_64dp);
        ImageLoader.display(
                binding.ivPic,
                UrlGenerator.getResizedImageUrl(
                        vo.pic,
                        dimensionPixelSize,
                        dimensionPixelSize,
                        75
                ),
                dimensionPixelSize,
                dimensionPixelSize,
                ResourceUtil.dimensionFloat(R.dimen.size_2dp),
                0.0F,
                0.0F,
                ResourceUtil.dimensionFloat(R.dimen.size_2dp),
                ResourceUtil.resolveMipmap(R.mipmap.all_water_mark_solid_ic)
        );

        // shouldIgnoreShow and markShowInvoked act as a one-time latch on the VO. Re-binding the
        // same object, for example while scrolling back, does not send a second exposure event.
        if (!vo.shouldIgnoreShow()) {
            vo.markShowInvoked();
            CartStatistics.trackExpose(getBindingAdapterPosition() + 1,
                    vo.itemId,
                    vo.extra);
        }

    }
}
