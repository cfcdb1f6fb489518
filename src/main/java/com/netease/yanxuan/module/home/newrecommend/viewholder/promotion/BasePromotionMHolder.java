/*
 * Lays out promotion floors whose cells hold a picture and text but no goods image. inflate finds
 * one sub view per id from getViewIds, sizes each to getSubHolderWidth by getCellHeight, then runs
 * the base inflate, whose getters read mViews, so the array must exist first. getGoodsViews keeps
 * the base default of null, so goods binding is skipped for every cell. onHeightChanged resizes
 * the base views first, then the sub views.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.promotion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;

public abstract class BasePromotionMHolder extends BasePromotionHolder {

    /**
     * Sub view containers in getViewIds order; index i receives floor cell i.
     */
    protected View[] mViews;

    public BasePromotionMHolder(Context context, RecyclerView recycleView) {
        super(context, recycleView);
    }

    public BasePromotionMHolder(View holderGroup, Context context, RecyclerView recycleView) {
        super(holderGroup, context, recycleView);
    }

    public abstract int getSubHolderWidth();

    public abstract int[] getViewIds();

    @Override
    public void inflate() {
        int[] viewIds = getViewIds();
        mViews = new View[viewIds.length];
        for (int i = 0; i < viewIds.length; i++) {
            mViews[i] = view.findViewById(viewIds[i]);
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
            // The picture starts at the sub view size; subclasses may resize it after calling
            // this.
            mGifViews[i].setSize(getSubHolderWidth(), getCellHeight());
        }
        return mGifViews;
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
            // Any sub view without a benefit text makes the array null, so benefit binding is
            // skipped for all cells.
            if (mTvBenefits[i] == null) {
                return null;
            }
        }
        return mTvBenefits;
    }

    @Override
    public void onHeightChanged(int height) {
        super.onHeightChanged(height);
        if (mViews != null) {
            for (View view : mViews) {
                view.getLayoutParams().height = getCellHeight();
            }
        }
    }
}
