/*
 * Draws one tile of a light shopping-guide card in a Tangram home page. Once the async layout
 * supplies the SuggestSceneGuidView, each bind copies the cell and its CellEventService, then
 * binds either the banner or the item style. It then picks rounded corners from the tile's
 * position and the tile count, and records an exposure. onHidden records the matching hidden event
 * for the last bound payload, which sceneData keeps between the two calls.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.talnolor.httptask.home.newrecommend.SceneLightShoppingGuideVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.module.home.view.SuggestSceneGuidView;
import com.netease.yanxuan.tangram.statistics.StatisticsCallback;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellEventService;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SceneLightShoppingGuideVOViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 轻引导卡片
 */
@TangramCellParam(layoutId = R.layout.view_suggest_scene_guide_tangram, value = "LightGuideBuyCell")
public class TangramHomeSceneGuideGoodsHolder extends AsyncInflateModelView implements StatisticsCallback, ITangramViewLifeCycle {

    private SuggestSceneGuidView sceneGuideView;
    private CellEventService extendService;
    private BaseCell cell;
    private SceneLightShoppingGuideVO sceneData;


    public TangramHomeSceneGuideGoodsHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        sceneGuideView = view.findViewById(R.id.suggest_scence_view);
    }

    @Override
    protected void onBindModelData(@Nullable Object data) {
        // Null passes through the cast; an object of another type throws ClassCastException here.
        bindModel((SceneLightShoppingGuideVOViewModel) data);
    }

    protected void bindModel(@Nullable SceneLightShoppingGuideVOViewModel data) {
        // The base class's mCell is copied so that bindSceneData can read the tile position from
        // cell.pos.
        cell = mCell;
        // With no service manager, extendService keeps whatever an earlier bind stored.
        if (cell.serviceManager != null) {
            extendService = cell.serviceManager.getService(CellEventService.class);
        }
        sceneGuideView.setStatisticsCallback(this);
        bindSceneData(data);
    }

    public void bindSceneData(SceneLightShoppingGuideVOViewModel data) {
        // A missing payload returns early, so the view keeps showing its previous binding and no
        // exposure is recorded.
        if (data == null || data.getYxData() == null) {
            return;
        }
        sceneData = data.getYxData();
        // The banner style wins; styleItem is used only when styleBanner is null.
        if (sceneData.styleBanner != null) {
            sceneGuideView.bindBanner(cell.pos, sceneData.styleBanner);
        } else {
            sceneGuideView.bindItem(cell.pos, sceneData.styleItem);
        }
        // The top corner radius is the 8dp size as whole pixels. The bottom radii stay 0 unless
        // the card has exactly two tiles.
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
        float radiusL = 0;
        float radiusR = 0;
        // Example: with total 2, tile 0 rounds top-left and bottom-left and tile 1 rounds
        // top-right and bottom-right. With any other total, tiles 0 and 1 round only their top
        // corner, and tiles 2 and 3 round one bottom corner each.
        if (sceneData.total == 2) {
            radiusL = ResourceUtil.getDimension(R.dimen.size_8dp);
            radiusR = ResourceUtil.getDimension(R.dimen.size_8dp);
        }
        RoundRectDrawable drawable;
        // A position above 3 sets no new background, so a recycled view keeps its old one.
        if (cell.pos == 0) {
            if (sceneData.styleBanner != null) {
                // Fresco's corner order is top-left, top-right, bottom-right, bottom-left. The
                // image is only clipped in banner style.
                sceneGuideView.setRoundingParams(new RoundingParams().setCornersRadii(radius, 0, 0, radiusL));
            }
            drawable = new RoundRectDrawable(radius, 0, radiusL, 0);
            sceneGuideView.setBackground(drawable);
        } else if (cell.pos == 1) {
            if (sceneData.styleBanner != null) {
                sceneGuideView.setRoundingParams(new RoundingParams().setCornersRadii(0, radius, radiusR, 0));
            }
            drawable = new RoundRectDrawable(0, radius, 0, radiusR);
            sceneGuideView.setBackground(drawable);
        } else if (cell.pos == 2) {
            if (sceneData.styleBanner != null) {
                sceneGuideView.setRoundingParams(new RoundingParams().setCornersRadii(0, 0, 0, radius));
            }
            drawable = new RoundRectDrawable(0, 0, radius, 0);
            sceneGuideView.setBackground(drawable);
        } else if (cell.pos == 3) {
            if (sceneData.styleBanner != null) {
                sceneGuideView.setRoundingParams(new RoundingParams().setCornersRadii(0, 0, radius, 0));
            }
            drawable = new RoundRectDrawable(0, 0, 0, radius);
            sceneGuideView.setBackground(drawable);
        }
        // Every successful bind records a shown exposure, and onHidden reports the matching hidden
        // event.
        HomeExposureTracker.track(sceneData.getNesScmExtra(), true);
    }

    @Override
    public int getMinHeightPx() {
        return SuggestSceneGuidView.VIEW_HEIGHT;
    }

    @Override
    public void onHidden() {
        // onHidden can arrive before any bind, or after a bind that had no payload, so both values
        // are checked.
        if (sceneData != null && sceneData.getNesScmExtra() != null) {
            HomeExposureTracker.track(sceneData.getNesScmExtra(), false);
        }
    }
}
