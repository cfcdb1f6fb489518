/*
 * Draws a section title cell. Async inflation applies the home theme and caches the title, the
 * "more" text and arrow, the container and a background image. Each bind sets the text, alignment,
 * link visibility, container colour and optional picture from the stored view model. A tap on the
 * "more" text opens the title's scheme URL and records an exposure event with the flag set to
 * false.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeThemeUtils;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellEventService;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuggestTitleViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

@TangramCellParam(layoutId = R.layout.item_suggest_common_title, value = "SuggestTitle")
public class TangramHomeSuggestTitleHolder extends AsyncInflateModelView implements View.OnClickListener, ITangramViewLifeCycle {

    protected View mRoot;

    protected TextView mTvTitle;
    protected ImageView mIvMore;
    protected View container;
    protected TextView mTvMore;
    protected SuggestTitleViewModel viewModel;
    protected CellEventService extendService;
    protected SimpleDraweeView backgroundImg;
    protected RoundRectDrawable defaultBackground;
    /**
     * The radius is an integer pixel size stored as a float. It is set before the constructor body
     * runs, so init can use it.
     */
    private final float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);

    @Override
    protected void onBindModelData(@Nullable Object data) {
        bindTitle((SuggestTitleViewModel) data);
    }

    public TangramHomeSuggestTitleHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        // init must finish before any bindTitle call, because binding uses the views that init
        // looks up.
        init();
    }

    protected void bindTitle(@Nullable SuggestTitleViewModel data) {
        // The model is stored even when it is null, which makes onClick do nothing until a valid
        // bind.
        viewModel = data;
        if (viewModel == null || viewModel.getYxData() == null) {
            return;
        }
        // The "more" text and the arrow share one rule: both are hidden when the scheme URL is
        // empty.
        mTvMore.setVisibility(TextUtils.isEmpty(viewModel.getYxData().getSchemeUrl()) ? View.GONE : View.VISIBLE);
        mTvTitle.setText(viewModel.getYxData().getTitle());
        // The gravity is set on every bind, so a recycled view never keeps the alignment of a
        // previous title.
        if (viewModel.getYxData().isCentered()) {
            mTvTitle.setGravity(Gravity.CENTER);
        } else {
            mTvTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        mIvMore.setVisibility(TextUtils.isEmpty(viewModel.getYxData().getSchemeUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(viewModel.getYxData().getColor())) {
            RoundRectDrawable drawable = new RoundRectDrawable(radius, radius, 0, 0);
            // A non-empty colour must be a string Color.parseColor accepts. The drawable uses the
            // same corner radii as the default background.
            drawable.setColor(Color.parseColor(viewModel.getYxData().getColor()));
            container.setBackground(drawable);
        } else {
            // Without a colour, one default drawable built in init is reused across binds.
            container.setBackground(defaultBackground);
        }
        if (!TextUtils.isEmpty(viewModel.getYxData().getPicUrl())) {
            backgroundImg.setVisibility(View.VISIBLE);
            backgroundImg.setImageURI(viewModel.getYxData().getPicUrl());
        } else {
            // Hiding the image when there is no URL stops a recycled cell from showing an earlier
            // picture.
            backgroundImg.setVisibility(View.GONE);
        }
    }

    public void init() {
        // The theme is applied to the root before any child views are looked up.
        HomeThemeUtils.applyTheme(this.mRoot);
        container = mRoot.findViewById(R.id.fl_container);
        mIvMore = mRoot.findViewById(R.id.iv_more);
        defaultBackground = new RoundRectDrawable(radius, radius, 0, 0);
        mTvTitle = mRoot.findViewById(R.id.tv_title);
        mTvMore = mRoot.findViewById(R.id.tv_more);
        // Only the "more" text is given this listener; the root and arrow are not.
        mTvMore.setOnClickListener(this);
        backgroundImg = mRoot.findViewById(R.id.sdv_background_img);
    }

    @Override
    public void onClick(View v) {
        // The same empty-URL rule that hides the "more" text also makes a tap do nothing.
        if (viewModel != null && viewModel.getYxData() != null && !TextUtils.isEmpty(viewModel.getYxData().getSchemeUrl())) {
            Router.open(getContext(), viewModel.getYxData().getSchemeUrl());
            if (viewModel.getYxData() != null) {
                HomeExposureTracker.track(viewModel.getYxData().getNesScmExtra(), false);
            }
        }
    }

    /**
     * getMinHeightPx delegates here, so a subclass can change the minimum height by overriding
     * this method alone.
     */
    protected int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_45dp);
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // The CellEventService is looked up from the cell's service manager when the cell is
        // initialised.
        extendService = cell.serviceManager.getService(CellEventService.class);
    }

    @Override
    public int getMinHeightPx() {
        return getHolderMinHeight();
    }
}
