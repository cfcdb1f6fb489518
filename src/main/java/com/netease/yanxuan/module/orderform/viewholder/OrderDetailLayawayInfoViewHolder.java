/*
 * Shows a summary row for the order's layaway info: a rounded thumbnail, the name, the phase
 * number, and either a status text or an arrow. refresh keeps the whole order model, and a tap
 * routes to the scheme URL of the layaway info in that model. When the model or its layaway info
 * is null, refresh draws nothing and the stored model is not replaced.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = OrderDetailLayawayInfoViewHolder.Params.class)
public class OrderDetailLayawayInfoViewHolder extends TRecycleViewHolder<OrderDetailInfoVO> implements View.OnClickListener {
    /**
     * Resolved from a dimension resource once, when the class loads. It is used as both width and
     * height for the thumbnail URL and for the rounded image load, so the requested image matches
     * the drawn size.
     */
    public static final int PIC_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.mfa_commodity_item_snapshot_size);
    private SimpleDraweeView mSdvPic;
    private TextView mTvName;
    private TextView mTvCommodityInfo;
    private TextView mTvCommodityStatus;
    private TextView mTvStatusTag;
    private ImageView mIvArrow;
    private OrderDetailInfoVO mModel;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_layaway_info;
        }
    }

    @Override
    public void inflate() {
        mSdvPic = (SimpleDraweeView) view.findViewById(R.id.commodity_snapshot_iv);
        mTvName = (TextView) view.findViewById(R.id.commodity_info_name_tv);
        mTvCommodityInfo = (TextView) view.findViewById(R.id.commodity_info_spec_tv);
        mTvCommodityStatus = (TextView) view.findViewById(R.id.commodity_status);
        mTvStatusTag = (TextView) view.findViewById(R.id.commodity_status_tag_tv);
        mIvArrow = (ImageView) view.findViewById(R.id.icon_arrow);
        // The status tag is hidden here and is never made visible anywhere in this holder.
        mTvStatusTag.setVisibility(View.GONE);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Uses the model from the last successful refresh; before one, mModel is null and the tap
        // does nothing.
        if (mModel != null && mModel.getLayawayOrderSimpleInfo() != null) {
            SchemeRouter.route(context, mModel.getLayawayOrderSimpleInfo().schemeUrl);
        }
    }

    @Override
    public void refresh(ItemModel<OrderDetailInfoVO> itemModel) {
        // Returns without touching any view, so the holder keeps whatever it last displayed.
        if (itemModel.getDataModel() == null || itemModel.getDataModel().getLayawayOrderSimpleInfo() == null) {
            return;
        }
        mModel = itemModel.getDataModel();
        // The picture URL is turned into a thumbnail URL sized PIC_SIZE by PIC_SIZE before it is
        // loaded.
        final String url = UrlGenerator.thumbnailUrlX(mModel.getLayawayOrderSimpleInfo().picUrl, PIC_SIZE, PIC_SIZE, 75);
        ImageLoadHelper.loadRounded(mSdvPic, url, PIC_SIZE, PIC_SIZE);

        mTvName.setText(mModel.getLayawayOrderSimpleInfo().name);
        mTvCommodityInfo.setText(mModel.getLayawayOrderSimpleInfo().phaseNum);
        int status = mModel.getLayawayOrderSimpleInfo().status;
        // Statuses 1 and 2 show the status description in the package status colour and hide the
        // arrow; any other status shows only the arrow.
        if (status == 1 || status == 2) {
            mTvCommodityStatus.setVisibility(View.VISIBLE);
            mTvCommodityStatus.setText(mModel.getLayawayOrderSimpleInfo().statusDesc);
            mTvCommodityStatus.setTextColor(ResourceUtil.getColor(R.color.package_status_text_color));
            mIvArrow.setVisibility(View.GONE);
        } else {
            mIvArrow.setVisibility(View.VISIBLE);
            mTvCommodityStatus.setVisibility(View.GONE);
        }
    }

    public OrderDetailLayawayInfoViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
}
