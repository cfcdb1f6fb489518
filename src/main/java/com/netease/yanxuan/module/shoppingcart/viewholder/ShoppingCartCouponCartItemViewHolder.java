/*
 * Binds one cart item of a coupon's horizontal goods strip: a checkbox, a square thumbnail and a
 * price-times-count label. The checkbox writes its new state into the bound CartCouponItemVO and
 * reports it to the holder's listener as an "onCheckedChanged" event. A tap on the whole cell is
 * routed through the checkbox, so both paths raise the same event. Cell and image size come from
 * the item model.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.orderpay.CartCouponItemVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartCouponCartItem;

import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = ShoppingCartCouponCartItemViewHolder.Params.class)
public class ShoppingCartCouponCartItemViewHolder extends TRecycleViewHolder<CartCouponItemVO> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private CheckBox mCbGoodsChecked;
    private SimpleDraweeView mIvGoodsPic;
    private TextView mTvGoodsPriceAndAmount;
    /**
     * Item bound by the last refresh; the check handler mutates and forwards it.
     */
    private CartCouponItemVO mCartCouponItemVO;


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shopping_cart_coupon_cart;
        }
    }

    @Override
    public void inflate() {
        mTvGoodsPriceAndAmount = itemView.findViewById(R.id.tv_goods_price_and_amount);
        mIvGoodsPic = itemView.findViewById(R.id.sdv_img);
        mCbGoodsChecked = itemView.findViewById(R.id.cb_goods_checked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            // The model flag is updated only when a listener exists, and before notifying, so the
            // listener reads the new state.
            mCartCouponItemVO.cartItem.checked = isChecked;
            listener.onEventNotify("onCheckedChanged", buttonView, getAdapterPosition(), mCartCouponItemVO);
        }
    }

    @Override
    public void onClick(View v) {
        // performClick toggles the checkbox, which fires onCheckedChanged, so a cell tap and a
        // direct checkbox tap produce the same event.
        mCbGoodsChecked.performClick();
    }

    @Override
    public void refresh(ItemModel<CartCouponItemVO> itemModel) {
        ShoppingCartCouponCartItem cartItem = (ShoppingCartCouponCartItem) itemModel;
        mCartCouponItemVO = cartItem.getDataModel();
        CartItemVO cartItemVO = mCartCouponItemVO.cartItem;

        // The listener is detached while the recycled checkbox takes the new item's state, so
        // rebinding never fires a check event; it is reattached right after.
        mCbGoodsChecked.setOnCheckedChangeListener(null);
        mCbGoodsChecked.setChecked(cartItemVO.checked);
        mCbGoodsChecked.setOnCheckedChangeListener(this);
        mCbGoodsChecked.setEnabled(cartItemVO.canCheck);

        // Items that cannot be checked get no cell click listener, matching the disabled checkbox.
        itemView.setOnClickListener(cartItemVO.canCheck ? this : null);

        //刷新图片
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Only the width of the cell is set here; the image below is made square with the same
        // size.
        layoutParams.width = cartItem.localPicSize;
        itemView.setLayoutParams(layoutParams);

        layoutParams = mIvGoodsPic.getLayoutParams();
        layoutParams.width = layoutParams.height = cartItem.localPicSize;
        mIvGoodsPic.setLayoutParams(layoutParams);
        ImageLoadHelper.loadWithPlaceholderDrawable(mIvGoodsPic, UrlGenerator.thumbnailUrlX(mCartCouponItemVO.cartItem.pic, cartItem.localPicSize, cartItem.localPicSize, 75),
                cartItem.localPicSize, cartItem.localPicSize,
                ResourceUtil.getDimension2(R.dimen.size_2dp),
                ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));

        // For example, showActualPrice "¥39" and cnt 2 give "¥39×2".
        mTvGoodsPriceAndAmount.setText(cartItemVO.showActualPrice + "\u00d7" + cartItemVO.cnt);
    }

    public ShoppingCartCouponCartItemViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
}
