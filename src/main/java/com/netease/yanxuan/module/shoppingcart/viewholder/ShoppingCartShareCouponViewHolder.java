/*
 * Displays a tappable share-coupon banner image whose height comes from the item. The image is
 * looked up and given its click listener in the constructor, so inflate has nothing left to do.
 * refresh sets the view's height to picHeight and loads an image sized to that height, and clicks
 * are forwarded with the adapter position.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartCouponShareItem;

import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = ShoppingCartShareCouponViewHolder.Params.class)
public class ShoppingCartShareCouponViewHolder extends TRecycleViewHolder implements View.OnClickListener {

    /**
     * Final because it is assigned once in the constructor, so it is ready before inflate or
     * refresh run.
     */
    private final SimpleDraweeView mIvShareCoupon;

    public ShoppingCartShareCouponViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
        mIvShareCoupon = itemView.findViewById(R.id.iv_share_coupon);
        mIvShareCoupon.setOnClickListener(this);
    }

    @Override
    public void inflate() {
    }

    /**
     * Nothing is sent when no listener is set, and the position can be -1 for a row being removed.
     */
    @Override
    public void onClick(View view) {

        if (listener != null) {
            listener.onEventNotify("onClick", view, getAdapterPosition());
        }
    }

    @Override
    public void refresh(ItemModel itemModel) {
        // The adapter must bind a ShoppingCartCouponShareItem; any other model throws
        // ClassCastException.
        ShoppingCartCouponShareItem couponShareItem = (ShoppingCartCouponShareItem) itemModel;
        ViewGroup.LayoutParams lp = mIvShareCoupon.getLayoutParams();
        // Only the height changes; the width keeps the layout's value, and FIT_XY below stretches
        // the image to fill both dimensions.
        lp.height = couponShareItem.picHeight;
        mIvShareCoupon.setLayoutParams(lp);
        // The same picHeight goes into the URL request and into the loader, so the fetched image,
        // the decode size and the view height just set all agree.
        ImageLoadHelper.loadCropped(mIvShareCoupon,
                UrlGenerator.thumbnailUrlX(couponShareItem.picUrl, 0,
                        couponShareItem.picHeight,
                        100),
                0,
                couponShareItem.picHeight,
                0,
                ScalingUtils.ScaleType.FIT_XY,
                ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic)
        );
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shopping_cart_share_coupon;
        }
    }
}
