/*
 * Shows a featured-series banner on the goods detail page and routes to the series page when it is
 * tapped. bindFeaturedBar hides the banner when the detail model has no featured series. Otherwise
 * it sets the click listener, sizes the background to a 750:120 ratio of the screen width, and
 * loads the series picture. The model saved by bindFeaturedBar is what onClick reads later.
 * renderUi tracks a show on every call, whether or not the banner became visible.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.goods.model.DataModel;

import track.CartTrackHandler;

import app.util3.ResourceUtil;
import common.ScreenUtils;

import image.ImageUtils;

import org.aspectj.lang.JoinPoint;

import router.SchemeRouter;

import org.aspectj.runtime.reflect.Factory;

import statistics.TrackerUtils;

/**
 * 商品详情精选系列入口
 */

class FeaturedBarWrapper extends BaseGooDetailModuleViewWrapper<View> implements View.OnClickListener {

    public DataModel dataModel;

    public FeaturedBarWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
        bindFeaturedBar(model);
        TrackerUtils.trackFeaturedBarShow(model.getDetailModel());
    }

    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {

    }

    public final void bindFeaturedBar(@NonNull DataModel model) {
        View featureView = findView(R.id.fv_featured_bar);
        // Saved before the visibility check so that onClick always reads the model from the latest
        // bind.
        dataModel = model;
        if (model.getDetailModel() == null || model.getDetailModel().featuredSeriesVO == null) {
            featureView.setVisibility(View.GONE);
        } else {
            featureView.setOnClickListener(this);
            featureView.setVisibility(View.VISIBLE);
            SimpleDraweeView background = (SimpleDraweeView) featureView.findViewById(R.id.view_background);
            // The height keeps the 750:120 ratio to screen width with integer division, e.g. 1080
            // px wide gives 1080 * 120 / 750 = 172 px (172.8 truncated). Passing the same params
            // object back to setLayoutParams makes the view request a new layout.
            background.getLayoutParams().height = ScreenUtils.getScreenWidth() * 120 / 750;
            background.setLayoutParams(background.getLayoutParams());
            // The image is loaded at the same width and height computed above, with the drawable
            // from R.mipmap.all_water_mark_solid_ic passed as the last argument.
            ImageUtils.loadImage(background, UrlGenerator.getImageUrl(model.getDetailModel().featuredSeriesVO.picUrl, ScreenUtils.getScreenWidth(), 0, 75), ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenWidth() * 120 / 750, null, ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));
        }
    }

    public static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        createJoinPoints();
    }

    public static void createJoinPoints() {
        // Built once when the class loads; every click pairs it with a runtime join point for
        // CartTrackHandler.
        Factory factory = new Factory("FeaturedBarWrapper.java", FeaturedBarWrapper.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.view.commidityinfo.FeaturedBarWrapper", "android.view.View", "v", "", "void"), 65);
    }

    @Override
    public void onClick(final View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        CartTrackHandler.aspectOf().beforeClick(joinPoint);
        // Routes with the featured series taken from the model saved by the last bindFeaturedBar
        // call.
        SchemeRouter.route(getContext(), dataModel.getDetailModel().featuredSeriesVO.schemeUrl);
        TrackerUtils.trackFeaturedBarClick(dataModel.getDetailModel());
    }
}
