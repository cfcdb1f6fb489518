/*
 * Binds a light shopping guide cell into a SuggestSceneGuidView and rounds its corners according
 * to the cell's position in the group. bindViewModel takes the current cell, fetches
 * GuessLikeService when a service manager exists, registers itself as the view's statistics
 * callback and then calls bindGuideData. bindGuideData passes the banner or item data with the
 * cell position, then picks corner radii from pos 0 to 3 and from whether total is 2. Each
 * non-null bind reports an SCM event with the true flag, and onExposureEnd reports the same data
 * with false.
 */
package com.netease.yanxuan.tangram.templates.customviews.lightguidebuy;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.talnolor.httptask.home.newrecommend.SceneLightShoppingGuideVO;
import com.netease.yanxuan.module.home.util.HomeExposureTracker;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.module.home.view.SuggestSceneGuidView;
import com.netease.yanxuan.tangram.callback.ExposureCallback;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.GuessLikeService;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.lightguidebuy.vo.SceneLightShoppingGuideVOViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

@TangramCellParam(value = "LightGuideBuyCell", layoutId = R.layout.view_suggest_scene_guide_tangram)
public class TangramHomeSceneGuideGoodsHolder extends AsyncInflateModelView
        implements ExposureCallback,
        ITangramViewLifeCycle {

    /**
     * Set on each bind from the cell's service manager; if the manager is null, it keeps its
     * earlier value.
     */
    private GuessLikeService statService;
    private BaseCell cell;

    private SuggestSceneGuidView suggestView;
    private SceneLightShoppingGuideVO guideData;

    @Override
    protected void onBindModelData(YxTangramBaseViewModel model) {
        bindViewModel((SceneLightShoppingGuideVOViewModel) model);
    }

    public TangramHomeSceneGuideGoodsHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        suggestView = view.findViewById(R.id.suggest_scence_view);
    }

    protected void bindViewModel(SceneLightShoppingGuideVOViewModel model) {
        // bindGuideData reads cell.pos, so cell must be assigned here before that call runs.
        cell = mCell;
        if (cell.serviceManager != null) {
            statService = cell.serviceManager.getService(GuessLikeService.class);
        }
        suggestView.setStatisticsCallback(this);
        bindGuideData(model);
    }

    public void bindGuideData(SceneLightShoppingGuideVOViewModel model) {
        if (model == null || model.getYxData() == null) {
            return;
        }

        guideData = model.getYxData();
        // Unlike the two-image holder, the banner wins here; without a banner, styleItem is passed
        // even if it is null.
        if (guideData.styleBanner != null) {
            suggestView.bindCommonBanner(cell.pos, guideData.styleBanner);
        } else {
            suggestView.bindLightShoppingGuide(cell.pos, guideData.styleItem);
        }
        // The top radius comes from getDimension as an unrounded float, while the bottom radii
        // below use getDimensionPixelSize, which gives whole pixels.
        float mRadius = ResourceUtil.getDimension(R.dimen.size_8dp);

        float mDefaultBottomRightRadius = 0;
        float mDefaultBottomLeftRadius = 0;

        // With exactly two cells, positions 0 and 1 also round their outer bottom corners, so
        // together they form one fully rounded row. Otherwise the bottom corners stay square for
        // positions 0 and 1, and positions 2 and 3 round them.
        if (guideData.total == 2) {
            mDefaultBottomRightRadius = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
            mDefaultBottomLeftRadius = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
        }

        // A position outside 0 to 3 gets no new rounding or background and keeps whatever the view
        // had.
        if (cell.pos == 0) {
            if (guideData.styleBanner != null) {
                // Image rounding applies only to banners; in Fresco's top-left, top-right,
                // bottom-right, bottom-left order, this rounds top-left and bottom-left.
                suggestView.setRoundingParams(new RoundingParams().setCornersRadii(mRadius, 0, 0, mDefaultBottomLeftRadius));
            }
            // The background drawable takes the same radii in its own argument order, which
            // differs from RoundingParams.
            RoundRectDrawable roundRectDrawable = new RoundRectDrawable(mRadius, 0, mDefaultBottomLeftRadius, 0);
            suggestView.setBackground(roundRectDrawable);

        } else if (cell.pos == 1) {
            if (guideData.styleBanner != null) {
                suggestView.setRoundingParams(new RoundingParams().setCornersRadii(0, mRadius,mDefaultBottomRightRadius , 0));
            }
            RoundRectDrawable roundRectDrawable = new RoundRectDrawable(0, mRadius, 0, mDefaultBottomRightRadius);
            suggestView.setBackground(roundRectDrawable);

        } else if (cell.pos == 2) {
            if (guideData.styleBanner != null) {
                suggestView.setRoundingParams(new RoundingParams().setCornersRadii(0, 0, 0, mRadius));
            }
            RoundRectDrawable roundRectDrawable = new RoundRectDrawable(0, 0, mRadius, 0);
            suggestView.setBackground(roundRectDrawable);

        } else if (cell.pos == 3) {
            if (guideData.styleBanner != null) {
                // Rounds only the bottom-right corner in Fresco's order; position 2 above rounds
                // only bottom-left.
                suggestView.setRoundingParams(new RoundingParams().setCornersRadii(0, 0, mRadius, 0));
            }
            RoundRectDrawable roundRectDrawable = new RoundRectDrawable(0, 0, 0, mRadius);
            suggestView.setBackground(roundRectDrawable);
        }
        // The true flag marks exposure; onExposureEnd sends the same SCM data with false.
        HomeExposureTracker.trackScmEvent(guideData.getNesScmExtra(), true);
    }

    @Override
    public int getMinHeightPx() {
        return SuggestSceneGuidView.VIEW_HEIGHT;
    }


    @Override
    public void onExposureEnd() {

        // guideData stays null until the first non-null bind, so an exposure end that arrives
        // earlier sends nothing.
        if (guideData != null && guideData.getNesScmExtra() != null) {
            HomeExposureTracker.trackScmEvent(guideData.getNesScmExtra(), false);
        }
    }
}
