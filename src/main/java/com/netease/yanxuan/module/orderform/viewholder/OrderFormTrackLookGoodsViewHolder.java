/*
 * Summarizes a package's goods as up to three product pictures and a total item count; tapping the
 * row opens a screen listing the goods. refresh clears mCommodityPicList and totalSkuNum, which
 * are shared by the helpers, and then getCommodityPicInfo picks a source. It uses the
 * combined-package list when that list is non-empty and the package's own SKU list otherwise. Both
 * helpers add whole list sizes to the count and collect the first non-empty picture URLs, up to
 * three. bindCommodityPicData then maps list slots 0, 1 and 2 to the left, middle and right
 * images.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import app.track.TrackEvents;
import ui.image.ImageLoadHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.DeliveryVO;
import com.netease.yanxuan.module.orderform.activity.OrderFormTrackShowGoodsActivity;
import com.netease.talnolor.neimodel.OrderSkuVO;
import com.netease.talnolor.neimodel.PkgOrderSkuPairVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看商品ViewHolder
 */
@ViewHolderParams(params = OrderFormTrackLookGoodsViewHolder.Params.class)
public class OrderFormTrackLookGoodsViewHolder extends TRecycleViewHolder<DeliveryVO> implements View.OnClickListener {
    /**
     * 商品图片
     */
    private SimpleDraweeView mDvGoodsImageLeft, mDvGoodsImageMid, mDvGoodsImageRight;
    /**
     * Shows the total SKU count, and only while at least one picture was found.
     */
    private TextView tvCommodityNumDesc;
    /**
     * Set on each refresh with a non-null model; the click handler needs it.
     */
    private DeliveryVO mDeliveryVO;
    private ViewGroup mClickLayout;
    /**
     * 商品数据源
     */
    private List<String> mCommodityPicList = new ArrayList<>();
    /**
     * Counts every SKU, including items with no picture or null entries, and is reset only in
     * refresh.
     */
    private int totalSkuNum = 0;

    @Override
    public void inflate() {
        // 点击图层
        mClickLayout = (ViewGroup) view.findViewById(R.id.look_goods_layout);
        mClickLayout.setOnClickListener(this);
        //商品图片
        mDvGoodsImageLeft = (SimpleDraweeView) view.findViewById(R.id.commodity_pic_left);
        mDvGoodsImageMid = (SimpleDraweeView) view.findViewById(R.id.commodity_pic_mid);
        mDvGoodsImageRight = (SimpleDraweeView) view.findViewById(R.id.commodity_pic_right);
        tvCommodityNumDesc = (TextView) view.findViewById(R.id.commodity_num_desc);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.look_goods_layout) {
            // Starting the goods screen needs an Activity, so taps are ignored with any other
            // context or before a successful refresh.
            if (context instanceof Activity && mDeliveryVO != null) {
                OrderFormTrackShowGoodsActivity.start((Activity) context, mDeliveryVO);
                TrackEvents.clickMypageCashEntrance();
            }
        }
    }

    private void getCommodityPicData(DeliveryVO deliveryVO) {
        if (deliveryVO == null) {
            return;
        }

        if (!CollectionUtils.isEmpty(deliveryVO.getSkuList())) {
            // The full list size is added before the loop, so the count is not capped by the
            // three-picture limit.
            totalSkuNum += deliveryVO.getSkuList().size();
            for (OrderSkuVO item : deliveryVO.getSkuList()) {
                if (item != null && StringUtils.isNotEmpty(item.getPicUrl())) {
                    if (mCommodityPicList.size() < 3) {
                        mCommodityPicList.add(item.getPicUrl());
                    } else {
                        // Stops scanning this list once three pictures are held.
                        break;
                    }
                }
            }
        }
    }

    private void getMergeOrderCommodityPicData(DeliveryVO deliveryVO) {
        if (deliveryVO == null) {
            return;
        }

        // Reached only when getCommodityPicInfo found this list non-empty. The break below exits
        // only the inner loop, so later packages still add to the count. For example, packages of
        // 4 and 2 SKUs that all have pictures give three pictures from the first package and a
        // total of 6.
        for (PkgOrderSkuPairVO orderSku : deliveryVO.getCombinePkgSkuList()) {
            if (orderSku != null && !CollectionUtils.isEmpty(orderSku.skuList)) {
                List<OrderSkuVO> skus = orderSku.skuList;
                totalSkuNum += skus.size();
                for (OrderSkuVO item : skus) {
                    if (item != null && StringUtils.isNotEmpty(item.getPicUrl())) {
                        if (mCommodityPicList.size() < 3) {
                            mCommodityPicList.add(item.getPicUrl());
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    private void getCommodityPicInfo() {
        // mDeliveryVO must already be set, which refresh does just before calling this.
        if (CollectionUtils.isEmpty(mDeliveryVO.getCombinePkgSkuList())) {
            getCommodityPicData(mDeliveryVO);
        } else {
            getMergeOrderCommodityPicData(mDeliveryVO);
        }
    }

    /**
     * Views with a URL are made visible here, and views without a URL are hidden.
     */
    private void bindCommodityPicData() {
        // Each slot is shown only when the list reaches that index; otherwise the image is hidden
        // so that a recycled row drops old pictures.
        if (mCommodityPicList.size() > 0 && StringUtils.isNotEmpty(mCommodityPicList.get(0))) {
            mDvGoodsImageLeft.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadDefault(mDvGoodsImageLeft, mCommodityPicList.get(0));
        } else {
            mDvGoodsImageLeft.setVisibility(View.GONE);
        }

        if (mCommodityPicList.size() > 1 && StringUtils.isNotEmpty(mCommodityPicList.get(1))) {
            mDvGoodsImageMid.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadDefault(mDvGoodsImageMid, mCommodityPicList.get(1));
        } else {
            mDvGoodsImageMid.setVisibility(View.GONE);
        }

        if (mCommodityPicList.size() > 2 && StringUtils.isNotEmpty(mCommodityPicList.get(2))) {
            mDvGoodsImageRight.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadDefault(mDvGoodsImageRight, mCommodityPicList.get(2));
        } else {
            mDvGoodsImageRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh(ItemModel<DeliveryVO> data) {
        if (data == null || data.getDataModel() == null) {
            return;
        }
        mDeliveryVO = data.getDataModel();
        //商品图片
        mCommodityPicList.clear();
        // Both the list and the count are reset because the helpers only append and add to them.
        totalSkuNum = 0;
        getCommodityPicInfo();
        // With no picture URLs, the images and the count text are hidden. For example, 5 SKUs
        // with 2 pictures show the left and middle images and a count of 5.
        bindCommodityPicData();
        if (!CollectionUtils.isEmpty(mCommodityPicList)) {
            tvCommodityNumDesc.setVisibility(View.VISIBLE);
            tvCommodityNumDesc.setText(ResourceUtil.getFormattedString(R.string.ofta_commodity_total, totalSkuNum));
        } else {
            tvCommodityNumDesc.setVisibility(View.GONE);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_order_form_track_looks_goods;
        }
    }

    public OrderFormTrackLookGoodsViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
}
