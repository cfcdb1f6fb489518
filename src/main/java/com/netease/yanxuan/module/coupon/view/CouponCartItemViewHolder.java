/*
 * Recycler view holder that shows one SKU's picture as a thumbnail. The Params class supplies the
 * item layout, inflate finds the image view once, and refresh loads the picture for each bound
 * model.
 */
package com.netease.yanxuan.module.coupon.view;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.orderpay.SkuSimpleVO;

import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

/**
 * Ties this holder to the layout returned by Params.resId, so the adapter can inflate
 * item_coupon_cart for it.
 */
@ViewHolderParams(params = CouponCartItemViewHolder.Params.class)
public class CouponCartItemViewHolder extends TRecycleViewHolder<SkuSimpleVO> {
    /**
     * Set on every refresh to the bound item; it is read only inside refresh.
     */
    private SkuSimpleVO mSkuSimpleVO;

    private SimpleDraweeView mIvGoodsPic;

    public CouponCartItemViewHolder(View itemView, Context content, RecyclerView recyclerView) {
        super(itemView, content, recyclerView);
    }

    @Override
    public void inflate() {
        mIvGoodsPic = itemView.findViewById(R.id.sdv_img);
    }

    @Override
    public void refresh(final ItemModel<SkuSimpleVO> model) {
        mSkuSimpleVO = model.getDataModel();

        // Builds an 80dp-by-80dp thumbnail URL from picUrl and loads it at the same size, with a
        // 2dp dimension and a watermark drawable as the placeholder.
        ImageLoadHelper.loadWithPlaceholderDrawable(mIvGoodsPic, UrlGenerator.thumbnailUrlX(mSkuSimpleVO.picUrl, ResourceUtil.getDimensionPixelSize(R.dimen.size_80dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_80dp), 75),
                ResourceUtil.getDimensionPixelSize(R.dimen.size_80dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_80dp),
                ResourceUtil.getDimension(R.dimen.size_2dp), ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_coupon_cart;
        }
    }
}
