/*
 * Base for promotion holders whose layout is a fixed row of sub-views, each with its own material
 * image, title, benefit text and goods view. onBindModelData first finds the sub-views from
 * getViewIds and sizes them, then hands off to the parent binding, whose bindViews calls back into
 * the getters here to collect each sub-view's children. So subViews must be filled before the
 * parent binds, because the getters read it without a null check.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionGoodsView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;

/**
 * 抽取G模板的公共字段
 */
public abstract class TBasePromotionGHodler extends TBasePromotionHolder {
    /**
     * Width in pixels given to each sub-view container and to each material image.
     */
    public abstract int getSubHolderWidth();

    /**
     * Two entries: index 0 is the goods view width and index 1 its height, which is also passed to
     * setSize.
     */
    public abstract int[] getGoodsViewSize();

    /**
     * Ids of the sub-view containers inside asyncView; the array length sets how many cell slots
     * this holder has.
     */
    public abstract int[] getViewIds();

    /**
     * Null until the first onBindModelData.
     */
    public View[] subViews;

    @Override
    public TextView[] getBenefits() {
        // Returns null as soon as one sub-view has no tv_benefit, so bindBenefit then skips
        // benefits for every slot, not just the one that lacks it.
        TextView benefits[] = new TextView[subViews.length];
        for (int i = 0; i < subViews.length; i++) {
            benefits[i] = subViews[i].findViewById(R.id.tv_benefit);
            if (benefits[i] == null) {
                return null;
            }
        }
        return benefits;
    }

    @Override
    public GifDraweeView[] getGifViews() {
        GifDraweeView[] gifDraweeViews = new GifDraweeView[subViews.length];
        for (int i = 0; i < subViews.length; i++) {
            // Every sub-view must contain sdv_material, since the result is used without a null
            // check.
            gifDraweeViews[i] = subViews[i].findViewById(R.id.sdv_material);
            gifDraweeViews[i].setSize(getSubHolderWidth(), getCellHeight());
        }
        return gifDraweeViews;
    }

    @Override
    public PromotionGoodsView[] getGoodsViews() {
        PromotionGoodsView[] goodsViews = new PromotionGoodsView[subViews.length];
        int[] goodsSize = getGoodsViewSize();
        for (int i = 0; i < subViews.length; i++) {
            PromotionGoodsView goodsView = subViews[i].findViewById(R.id.sdv_goods);
            // Width and height go to the layout params, and the height is also handed to the
            // view's own setSize.
            goodsView.getLayoutParams().width = goodsSize[0];
            goodsView.getLayoutParams().height = goodsSize[1];
            goodsView.setSize(goodsSize[1]);
            goodsViews[i] = goodsView;
        }
        return goodsViews;
    }

    @Override
    public TextView[] getTitles() {
        TextView[] titles = new TextView[subViews.length];
        for (int i = 0; i < subViews.length; i++) {
            // Entries can be null; bindTitle skips those slots.
            titles[i] = subViews[i].findViewById(R.id.tv_title);
        }
        return titles;
    }

    @Override
    public void onBindModelData(BigPromotionFloorVOViewModel model) {
        int[] viewIds = getViewIds();
        subViews = new View[viewIds.length];
        for (int i = 0; i < getViewIds().length; i++) {
            subViews[i] = asyncView.findViewById(viewIds[i]);
            // Uses the cellHeight left from the previous bind, or the 10dp starting value. The
            // parent's setRealHeight changes it afterwards, and applyHeight then resets these
            // heights.
            subViews[i].getLayoutParams().width = getSubHolderWidth();
            subViews[i].getLayoutParams().height = getCellHeight();
        }
        // Must come after subViews is filled, because the parent's bindViews calls the getters
        // above.
        super.onBindModelData(model);
    }

    @Override
    public void applyHeight(int height) {
        super.applyHeight(height);
        // goodsViews is null until bindViews has run, so a height change before the first bind
        // only affects the sub-views.
        if (goodsViews != null) {
            int[] goodsSize = getGoodsViewSize();
            for (PromotionGoodsView goodsView : goodsViews) {
                goodsView.getLayoutParams().height = goodsSize[1];
                goodsView.setSize(goodsSize[1]);
            }
        }

        if (subViews != null) {
            for (View subView : subViews) {
                subView.getLayoutParams().height = getCellHeight();
            }
        }


    }

    public TBasePromotionGHodler(@NonNull Context context) {
        super(context);
    }

}
