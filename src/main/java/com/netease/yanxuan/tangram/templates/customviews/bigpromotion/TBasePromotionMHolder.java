/*
 * Base for promotion holders built from a row of sub-views that each hold a material image, a
 * title and a benefit text. Like the goods variant, onBindModelData resolves and sizes the
 * sub-views from getViewIds before the parent binding runs, and the parent's bindViews then reads
 * each sub-view's children through the getters here. getGoodsViews is not implemented, so concrete
 * subclasses must supply it.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

abstract public class TBasePromotionMHolder extends TBasePromotionHolder {

    /**
     * Width in pixels given to each sub-view container and to each material image.
     */
    abstract public int getSubHolderWidth();

    /**
     * Ids of the sub-view containers inside asyncView; the array length sets the number of slots.
     */
    abstract public int[] getViewIds();

    /**
     * Null until the first onBindModelData, and the getters depend on it being filled.
     */
    public View[] subViews;

    @Override
    public TextView[] getBenefits() {
        // Returns null as soon as one sub-view has no tv_benefit, so no benefit slot is bound.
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
            gifDraweeViews[i] = subViews[i].findViewById(R.id.sdv_material);
            // Every sub-view must contain sdv_material, since the result is used without a null
            // check.
            gifDraweeViews[i].setSize(getSubHolderWidth(), getCellHeight());
        }
        return gifDraweeViews;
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
            subViews[i].getLayoutParams().width = getSubHolderWidth();
            subViews[i].getLayoutParams().height = getCellHeight();
        }
        // Must follow the loop, because the parent's bindViews calls the getters that read
        // subViews.
        super.onBindModelData(model);
    }

    @Override
    public void applyHeight(int height) {
        super.applyHeight(height);
        // Resets the sub-view heights to the cellHeight that setRealHeight set during binding.
        if (subViews != null) {
            for (View subView : subViews) {
                subView.getLayoutParams().height = getCellHeight();
            }
        }
    }

    public TBasePromotionMHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    public void postBindView(BaseCell cell) {
        super.postBindView(cell);
    }
}
