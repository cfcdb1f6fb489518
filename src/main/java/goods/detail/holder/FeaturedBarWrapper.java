/*
 * Shows a featured-series banner when the detail model carries featuredSeriesVO, and hides it
 * otherwise. bindFeatured keeps the model in a field so that onClick can route to the series'
 * scheme URL and report the click. bind reports an exposure after each binding, whether or not the
 * banner became visible.
 */
package goods.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.analytics.detail.DetailTracker;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import core.image.ImageLoader;
import router.SchemeRouter;

/**
 * 精选专场
 */

public class FeaturedBarWrapper extends BaseHolder<View> implements View.OnClickListener {

    /**
     * Set on every bindFeatured call and read by onClick; the click handler is attached only when
     * featuredSeriesVO is present.
     */
    public DataModel model;

    public FeaturedBarWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull DataModel model) {
        bindFeatured(model);
        DetailTracker.showFeatured(model.getDetailModel());
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {
        // 什么都不做
    }

    public final void bindFeatured(@NonNull DataModel model) {
        View container = findChildView(R.id.fv_featured_bar);
        this.model = model;
        if (model.getDetailModel() != null && model.getDetailModel().featuredSeriesVO != null) {
            container.setOnClickListener(this);
            container.setVisibility(View.VISIBLE);
            SimpleDraweeView built = container.findViewById(R.id.view_background);
            // Integer division rounds down: a 1080-pixel-wide screen gives 1080 * 120 / 750 = 172.
            built.getLayoutParams().height = ScreenUtil.getScreenWidth() * 120 / 750; // 图片固定宽高比例，750 * 120
            // Passing the same params object back makes the view apply the changed height.
            built.setLayoutParams(built.getLayoutParams());
            ImageLoader.loadWithRadiusAndPlaceholder(built, UrlGenerator.g(
                    model.getDetailModel().featuredSeriesVO.picUrl, ScreenUtil.getScreenWidth(), 0, 75),
                    ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth() * 120 / 750, null,
                    ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        SchemeRouter.route(getContext(), model.getDetailModel().featuredSeriesVO.schemeUrl);
        DetailTracker.clickFeatured(model.getDetailModel());
    }
}
