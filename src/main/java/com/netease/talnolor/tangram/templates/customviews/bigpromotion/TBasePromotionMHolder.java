/*
 * Lays out a promotion floor made of several equal sub-cards inside one view. Each bind looks up
 * the sub-card views whose ids a subclass supplies, sizes each one to the subclass width and the
 * cell height, and then hands off to the parent bind. The title, benefit and GIF getters read the
 * sub-card array filled during that bind, so they depend on a bind having run first. Later height
 * changes are re-applied to those same sub-cards.
 */
package com.netease.talnolor.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TBasePromotionHolder;

public abstract class TBasePromotionMHolder extends TBasePromotionHolder {

    /**
     * Sub-card views of the current bind, in getViewIds order; null until the first
     * onBindModelData.
     */
    public View[] subViews;

    public TBasePromotionMHolder(@NonNull Context itemView) {
        super(itemView);
    }

    @Override
    public TextView[] getTitles() {
        TextView[] subviewTitles = new TextView[subViews.length];
        for (int i = 0; i < subViews.length; i++) {
            subviewTitles[i] = subViews[i].findViewById(com.netease.talnolor.R.id.tv_title);
        }
        return subviewTitles;
    }

    @Override
    public void onBindModelData(BigPromotionFloorVOViewModel model) {
        int[] itemArray = getViewIds();
        subViews = new View[itemArray.length];
        for (int i = 0; i < getViewIds().length; i++) {
            subViews[i] = asyncView.findViewById(itemArray[i]);
            subViews[i].getLayoutParams().width = getSubHolderWidth();
            subViews[i].getLayoutParams().height = getCellHeight();
        }
        // The sub-cards are filled before the parent bind, so the getters below already see this
        // bind's views if the parent bind calls them.
        super.onBindModelData(model);
    }

    @Override
    public void applyHeight(int cellHeight) {
        super.applyHeight(cellHeight);
        // Guards against a height change that arrives before any bind has filled subViews.
        if (subViews != null) {
            int itemSize = subViews.length;
            for (int i = 0; i < itemSize; i++) {
                subViews[i].getLayoutParams().height = getCellHeight();
            }
        }
    }

    @Override
    public TextView[] getBenefits() {
        TextView[] subviewBenefits = new TextView[subViews.length];
        for (int i = 0; i < subViews.length; i++) {
            subviewBenefits[i] = subViews[i].findViewById(com.netease.talnolor.R.id.tv_benefit);
            // All or nothing: if any sub-card lacks a benefit view (for example the second of
            // three), the whole result is null rather than a partly filled array.
            if (subviewBenefits[i] == null) {
                return null;
            }
        }
        return subviewBenefits;
    }

    @Override
    public GifDraweeView[] getGifViews() {
        GifDraweeView[] subviewGifViews = new GifDraweeView[subViews.length];
        for (int i = 0; i < subViews.length; i++) {
            subviewGifViews[i] = subViews[i].findViewById(com.netease.talnolor.R.id.sdv_material);
            // Each GIF view is sized to its sub-card's width and the cell height.
            subviewGifViews[i].setSize(getSubHolderWidth(), getCellHeight());
        }
        return subviewGifViews;
    }

    public abstract int getSubHolderWidth();

    public abstract int[] getViewIds();

    @Override
    public void postBindView(BaseCell cell) {
        super.postBindView(cell);
    }

}
