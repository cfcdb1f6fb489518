/*
 * Lays out promotion floors whose cells each hold a picture, a goods image and text. inflate looks
 * up one sub view per id from getViewIds and sizes each to getSubHolderWidth by getCellHeight.
 * Only then does it call the base inflate, which calls the getters here; they all read mViews, so
 * the array must be filled first. Each getter returns an array in the same order as getViewIds,
 * and the base class binds it cell by cell. onHeightChanged lets the base class resize its views,
 * then reapplies the cell height to goods images and sub views.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.promotion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionGoodsView;

public abstract class BasePromotionGHolder extends BasePromotionHolder {

    /**
     * One container per id from getViewIds, in the same order; floor cell i binds into mViews[i].
     */
    protected View[] mViews;

    public BasePromotionGHolder(Context context, RecyclerView recycleView) {
        super(context, recycleView);
    }

    public BasePromotionGHolder(View holderGroup, Context context, RecyclerView recycleView) {
        super(holderGroup, context, recycleView);
    }

    /**
     * Width and then height of each goods image in pixels; getGoodsViews and onHeightChanged read
     * both entries, but setSize receives only the height.
     */
    public abstract int[] getGoodsViewSize();

    public abstract int getSubHolderWidth();

    public abstract int[] getViewIds();

    @Override
    public void inflate() {
        int[] viewIds = getViewIds();
        mViews = new View[viewIds.length];
        for (int i = 0; i < getViewIds().length; i++) {
            mViews[i] = view.findViewById(viewIds[i]);
            // Sizes come from getCellHeight at this moment, so views inflated before a height is
            // set start at 0 until onHeightChanged reapplies it.
            mViews[i].getLayoutParams().width = getSubHolderWidth();
            mViews[i].getLayoutParams().height = getCellHeight();
        }

        super.inflate();
    }

    @Override
    public GifDraweeView[] getGifViews() {
        GifDraweeView[] mGifViews = new GifDraweeView[mViews.length];
        for (int i = 0; i < mViews.length; i++) {
            mGifViews[i] = mViews[i].findViewById(R.id.sdv_material);
            mGifViews[i].setSize(getSubHolderWidth(), getCellHeight());
        }
        return mGifViews;
    }

    @Override
    public PromotionGoodsView[] getGoodsViews() {
        PromotionGoodsView[] mSdvGoods = new PromotionGoodsView[mViews.length];

        int[] goodsViewSize = getGoodsViewSize();
        for (int i = 0; i < mViews.length; i++) {
            PromotionGoodsView sdvGoods = mViews[i].findViewById(R.id.sdv_goods);
            sdvGoods.getLayoutParams().width = goodsViewSize[0];
            sdvGoods.getLayoutParams().height = goodsViewSize[1];
            sdvGoods.setSize(goodsViewSize[1]);
            mSdvGoods[i] = sdvGoods;
        }
        return mSdvGoods;
    }

    @Override
    public TextView[] getTitles() {
        TextView[] mTvTitles = new TextView[mViews.length];
        for (int i = 0; i < mViews.length; i++) {
            mTvTitles[i] = mViews[i].findViewById(R.id.tv_title);
        }
        return mTvTitles;
    }

    @Override
    public TextView[] getBenefits() {
        TextView[] mTvBenefits = new TextView[mViews.length];
        for (int i = 0; i < mViews.length; i++) {
            mTvBenefits[i] = mViews[i].findViewById(R.id.tv_benefit);
            // If any sub view has no benefit text, the whole array becomes null, so the base class
            // skips benefit binding for every cell instead of meeting a null entry.
            if (mTvBenefits[i] == null) {
                return null;
            }
        }
        return mTvBenefits;
    }

    @Override
    public void onHeightChanged(int height) {
        super.onHeightChanged(height);
        // Null until the base inflate has run, so a height change before inflation touches only
        // what exists.
        if (mSdvGoods != null) {
            int[] goodsViewSize = getGoodsViewSize();
            for (PromotionGoodsView goodsView : mSdvGoods) {
                goodsView.getLayoutParams().height = goodsViewSize[1];
                goodsView.setSize(goodsViewSize[1]);
            }
        }

        if (mViews != null) {
            for (View view : mViews) {
                view.getLayoutParams().height = getCellHeight();
            }
        }
    }
}
