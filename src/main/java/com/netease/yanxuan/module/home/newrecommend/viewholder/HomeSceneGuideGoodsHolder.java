/*
 * Binds a row of two scene shopping guide blocks side by side. refresh binds each entry of the
 * model's list to the view in the same slot: as a banner when styleBanner is set, otherwise as a
 * goods guide. It then reports exposure for the row unless the model says to skip it. Finally it
 * rounds corners depending on whether the row is the first or the last.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.httptask.home.newrecommend.SceneLightShoppingGuideVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.model.HomeSceneGuideModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.module.home.view.SuggestSceneGuidView;

/**
 * 场景导购 Holder
 */
@ViewHolderLayout(resId = R.layout.item_new_home_scene_guide)
public class HomeSceneGuideGoodsHolder extends BaseAsyncViewHolder<HomeSceneGuideModel> {
    /**
     * Holds exactly two slots, so the model's list must hold no more than two entries.
     */
    private SuggestSceneGuidView[] mGuideViews;
    private HomeSceneGuideModel mModel;

    public HomeSceneGuideGoodsHolder(View itemView, Context ctx, RecyclerView parent) {
        super(itemView, ctx, parent);
    }

    public HomeSceneGuideGoodsHolder(Context ctx, RecyclerView parent) {
        super(ctx, parent);
    }

    @Override
    public void inflate() {
        HomeRecommendHelper.setupLayout(view);
        mGuideViews = new SuggestSceneGuidView[2];
        mGuideViews[0] = (SuggestSceneGuidView) view.findViewById(R.id.scene_view1);
        // Both blocks forward their item events to this holder's listener.
        mGuideViews[0].setItemEventListener(listener);
        mGuideViews[1] = (SuggestSceneGuidView) view.findViewById(R.id.scene_view2);
        mGuideViews[1].setItemEventListener(listener);
        // The divider between the blocks is given the same fixed height as a block.
        view.findViewById(R.id.view_divider).getLayoutParams().height = SuggestSceneGuidView.VIEW_HEIGHT;
    }

    @Override
    public void refresh(ItemModel<HomeSceneGuideModel> item) {
        // 去重
        if (item.getDataModel() == mModel) {
            return;
        }
        mModel = item.getDataModel();

        int i = 0;
        for (SceneLightShoppingGuideVO model : mModel.sceneLightShoppingGuideList) {
            if (model.styleBanner != null) {
                // Each block gets its absolute position, startIndex plus its slot; for example,
                // startIndex 4 gives 4 and 5.
                mGuideViews[i].bindCommonBanner(mModel.startIndex + i, model.styleBanner);
            } else {
                mGuideViews[i].bindLightShoppingGuide(mModel.startIndex + i, model.styleItem);
            }
            i++;
        }

        // The exposure report is skipped when the model's shouldIgnoreShow says so, and
        // markShowInvoked follows the report.
        if (!mModel.shouldIgnoreShow()) {
            HomeExposureTracker.trackSceneGuide(mModel.startIndex, mModel.sceneLightShoppingGuideList);
            mModel.markShowInvoked();
        }

        updateBackgrounds();
    }

    /**
     * Rounds the top corners of the row whose startIndex is 0 and the bottom corners of the last
     * row, 8dp each. Fresco's setCornersRadii takes top-left, top-right, bottom-right,
     * bottom-left, so the left view gets the outer left corners and the right view the outer right
     * ones. A row that is both first and last is rounded on all four outer corners.
     */
    private void updateBackgrounds() {
        float rTop = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
        float rBottom = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
        if (mModel.startIndex != 0) {
            rBottom = 0;
        }
        if (!mModel.last) {
            rTop = 0;
        }



        mGuideViews[0].setRoundingParams(new RoundingParams().setCornersRadii(rBottom, 0, 0, rTop));
        mGuideViews[1].setRoundingParams(new RoundingParams().setCornersRadii(0, rBottom, rTop, 0));
        // The row background uses the same radii as the images, so its corners line up with
        // theirs.
        view.setBackground(new RoundRectDrawable(rBottom, rBottom, rTop, rTop));
    }

    @Override
    protected int getHolderMinHeight() {
        return SuggestSceneGuidView.VIEW_HEIGHT;
    }


}
