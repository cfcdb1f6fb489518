/*
 * Shows one product in a suit image list as a square thumbnail clipped to rounded corners, with an
 * optional pre-sale tag. inflate looks up the views and installs the rounded outline once. Each
 * refresh loads a thumbnail sized to the grid cell width and shows or hides the tag for that item.
 */
package com.netease.yanxuan.module.goods.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.goods.SuitSkuVO;

import app.util.ResourceUtil;

import grid.GridSizes;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = SuitImageViewHolder.Params.class)
public class SuitImageViewHolder extends TRecycleViewHolder<SuitSkuVO> {

    private SimpleDraweeView mSimpleDraweeView;

    private TextView mTvGoodsTag;

    private FrameLayout mGoodSuitFL;

    @Override
    public void inflate() {
        mSimpleDraweeView = view.findViewById(R.id.suit_good_item_img);
        mTvGoodsTag = view.findViewById(R.id.suit_status_tag_tv);
        mGoodSuitFL = view.findViewById(R.id.suit_good_item_fl);
        // Clipping to the outline makes the image follow the rounded rectangle built below. That
        // rectangle uses the 8dp dimension as its corner radius and is rebuilt from the view's
        // current width and height each time the outline is requested.
        mSimpleDraweeView.setClipToOutline(true);
        mSimpleDraweeView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getResources().getDimension(R.dimen.size_8dp));
            }
        });
    }

    @Override
    public void refresh(ItemModel<SuitSkuVO> itemModel) {
        SuitSkuVO suitSkuVO = itemModel.getDataModel();
        // A null item returns early, so a reused holder keeps the previous item's image and tag
        // state.
        if (suitSkuVO == null) {
            return;
        }
        String imgUrl = suitSkuVO.picUrl;
        // The same GridSizes.itemWidth value is passed as both width and height, so both the
        // requested thumbnail and the load size are square.
        int size = GridSizes.itemWidth;
        String picUrl = UrlGenerator.thumbnailUrlX(imgUrl, size, size, 75);
        // In a layout editor preview the image is not loaded, so the preview does not try to fetch
        // images.
        if (!mSimpleDraweeView.isInEditMode()) {
            ImageLoadHelper.loadRounded(mSimpleDraweeView, picUrl, size, size);
        }
        if (suitSkuVO.preSell) {
            mTvGoodsTag.setVisibility(View.VISIBLE);
            mTvGoodsTag.setBackgroundResource(R.drawable.shape_yellow_alpha80_bottomcorner2);
            mTvGoodsTag.setText(ResourceUtil.getString2(R.string.sku_pre_sell));
        } else {
            // INVISIBLE, unlike GONE, keeps the tag's layout space, so rows with and without a
            // pre-sale tag lay out the same.
            mTvGoodsTag.setVisibility(View.INVISIBLE);
        }
    }

    public SuitImageViewHolder(View itemView, Context context, RecyclerView hostView) {
        super(itemView, context, hostView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_suit_image_list;
        }
    }
}
