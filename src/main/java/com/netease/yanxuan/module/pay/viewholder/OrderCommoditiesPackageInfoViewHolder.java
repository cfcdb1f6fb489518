/*
 * Shows one package row on the order confirmation page. inflate looks up the name, delivery time
 * and tag views once, and refresh, which relies on inflate having run, fills them from the bound
 * package data. The tag image is hidden when there is no logo URL; otherwise it is sized to a
 * fixed height and loaded through the image loader.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.BigPromLogoVO;
import com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO;

import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageResizeOptions;
import app.util.ResourceUtil;

/**
 * 订单确认页的商品包裹信息视图
 */
@ViewHolderParams(params = OrderCommoditiesPackageInfoViewHolder.Params.class)
public class OrderCommoditiesPackageInfoViewHolder extends TRecycleViewHolder<OrderInitPackageInfoVO> {

    private TextView mTvPackageName;
    private TextView mTvDeliveryTime;
    private SimpleDraweeView mSdvPackageTag;

    public OrderCommoditiesPackageInfoViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvPackageName = (TextView) view.findViewById(R.id.order_package_name);
        mTvDeliveryTime = (TextView) view.findViewById(R.id.order_package_delivery_time);
        mSdvPackageTag = (SimpleDraweeView) view.findViewById(R.id.sdv_order_package_tag);
    }

    @Override
    public void refresh(ItemModel<OrderInitPackageInfoVO> itemModel) {
        // An item with no data returns early, so the views keep whatever an earlier bind put
        // there.
        if (itemModel.getDataModel() == null) {
            return;
        }
        OrderInitPackageInfoVO info = itemModel.getDataModel();
        mTvPackageName.setText(info.seqNo);
        mTvDeliveryTime.setText(info.postTimeDesc);
        refreshPackageTag(info.preTitleTag);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_order_commotidies_package_info_title;
        }
    }

    /**
     * 特殊标签刷新
     */
    private void refreshPackageTag(BigPromLogoVO bigPromLogoVO) {
        if (bigPromLogoVO == null || TextUtils.isEmpty(bigPromLogoVO.logoUrl)) {
            mSdvPackageTag.setVisibility(View.GONE);
            return;
        }
        mSdvPackageTag.setVisibility(View.VISIBLE);

        // A zero or negative dimension counts as unknown, so the aspect ratio is used only when
        // both are positive.
        boolean logoSizeUnknow = bigPromLogoVO.height <= 0 || bigPromLogoVO.width <= 0;
        int height = ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp);
        // Width keeps the logo's ratio at the fixed height: a 68x32 logo with 16dp resolving to 48
        // px gives round(48 * 2.125) = 102 px, while an unknown size falls back to 34dp.
        int width = !logoSizeUnknow ? Math.round(height * (bigPromLogoVO.width / (bigPromLogoVO.height * 1.0f)))
                : ResourceUtil.getDimensionPixelSize2(R.dimen.size_34dp);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSdvPackageTag.getLayoutParams();
        // Params are written back only when the width changes, so rebinding a logo of the same
        // size does not request a new layout.
        if (layoutParams.width != width) {
            layoutParams.width = width;
            layoutParams.height = height;
            mSdvPackageTag.setLayoutParams(layoutParams);
        }
        // Resize options ask for decoding at the view's width and height rather than at the logo's
        // full size.
        ImageLoader2.with(context).setSize(width, height).setResizeOptions(ImageResizeOptions.create(width, height)).load(bigPromLogoVO.logoUrl).into(mSdvPackageTag);
    }
}
