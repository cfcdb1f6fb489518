/*
 * Shows one tappable banner image in an order list and opens the banner's scheme URL when it is
 * tapped. inflate sets the image height from CommentEntryManager once per holder. refresh stores
 * the banner model and loads a thumbnail requested at CommentEntryManager's width and height.
 * onClick reads that stored model, so a tap before the first non-null refresh is ignored.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import order.cartpromo.CommentEntryManager;
import router.SchemeRouter;
import ui.image.ImageLoadHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.orderform.model.OrderListBannerModel;

@ViewHolderParams(params = OrderBannerViewHolder.Params.class)
public class OrderBannerViewHolder extends TRecycleViewHolder<OrderListBannerModel> implements View.OnClickListener {

    private SimpleDraweeView mSdvBannerImg;
    /**
     * Written only by refresh when the item has data; onClick uses its schemeUrl.
     */
    private OrderListBannerModel mData;

    public OrderBannerViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mSdvBannerImg = view.findViewById(R.id.sdv_order_banner);
        ViewGroup.LayoutParams layoutParams = mSdvBannerImg.getLayoutParams();
        // Height is fixed from CommentEntryManager at inflate time. Later config changes do not
        // reach already-inflated holders.
        layoutParams.height =CommentEntryManager.imgHeight;
        mSdvBannerImg.setLayoutParams(layoutParams);
        mSdvBannerImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mData==null) return;
        SchemeRouter.open(context, mData.schemeUrl);
    }

    @Override
    public void refresh(ItemModel<OrderListBannerModel> itemModel) {
        // A null data model returns before loading anything.
        if (itemModel.getDataModel() == null) {
            return;
        }
        mData = itemModel.getDataModel();
        // The requested thumbnail size reads the same shared fields as the inflate-time height, so
        // the image and its view use the same height.
        String imgUrl = UrlGenerator.thumbnailUrl(mData.imgUrl, CommentEntryManager.imgWidth, CommentEntryManager.imgHeight, 75, true);
        ImageLoadHelper.loadSimple(mSdvBannerImg, imgUrl);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_banner_view;
        }
    }

}
