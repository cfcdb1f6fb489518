/*
 * Base holder for the home-feed title row, also extended by the skinned variants. After inflation,
 * init() finds the views, builds a default rounded background and makes the "more" text clickable.
 * Each bind goes through bindTitle, which stores the view model and sets the title text and
 * alignment, the "more" visibility, the background and an optional background image. A click opens
 * the data's scheme URL and tracks it, and cellInited fetches GuessLikeService from the cell's
 * service manager.
 */
package com.netease.yanxuan.tangram.templates.customviews.title;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.module.home.track.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import app.home.widget.RoundRectDrawable;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.GuessLikeService;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuggestTitleViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 首页瀑布流标题栏
 */
@TangramCellParam(value = "SuggestTitle", layoutId = R.layout.item_suggest_common_title)
public class TangramHomeSuggestTitleHolder
        extends AsyncInflateModelView<YxTangramBaseViewModel>
        implements View.OnClickListener,
        ITangramViewLifeCycle {

    protected ImageView mIvMore;
    protected TextView mTvMore;
    protected TextView mTvTitle;
    protected GuessLikeService extendService;

    /**
     * The same corner radius is used for the default background and for each colored background
     * built in bindTitle.
     */
    private final float radius = ResourceUtil.getDimenPx(R.dimen.suggest_radius_8dp);

    /**
     * 默认的背景
     */
    protected RoundRectDrawable defaultBackground;
    /**
     * 背景容器
     */
    protected View containerView;
    protected SimpleDraweeView backgroundImage;
    protected View mRoot;
    protected SuggestTitleViewModel viewModel;

    public TangramHomeSuggestTitleHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        init();
    }

    @Override
    protected void onBindModelData(YxTangramBaseViewModel model) {
        // The model must be a SuggestTitleViewModel or this cast throws; a null model passes the
        // cast and is then handled in bindTitle.
        bindTitle((SuggestTitleViewModel) model);
    }

    protected void bindTitle(SuggestTitleViewModel data) {
        // The model is stored before the null check, so a bind with empty data clears it for
        // onClick, while the views keep the previous content.
        this.viewModel = data;
        if (viewModel == null || viewModel.getYxData() == null) {
            return;
        }


        // The "more" text and arrow are shown or hidden together, only when there is a scheme URL
        // to open.
        mTvMore.setVisibility(TextUtils.isEmpty(viewModel.getYxData().getSchemeUrl()) ? View.GONE : View.VISIBLE);
        mTvTitle.setText(viewModel.getYxData().getTitle());
        if (viewModel.getYxData().isCentered()) {
            mTvTitle.setGravity(Gravity.CENTER);
        } else {
            mTvTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        mIvMore.setVisibility(TextUtils.isEmpty(viewModel.getYxData().getSchemeUrl()) ? View.GONE : View.VISIBLE);

        // A data color creates a new rounded drawable in that color; with no color, the single
        // default drawable made in init() is reused.
        if (!TextUtils.isEmpty(viewModel.getYxData().getColor())) {
            RoundRectDrawable roundRectDrawable = new RoundRectDrawable(radius, radius, 0, 0);
            roundRectDrawable.setColor(Color.parseColor(viewModel.getYxData().getColor()));
            containerView.setBackground(roundRectDrawable);
        } else {
            containerView.setBackground(defaultBackground);
        }
        // The background image is shown only when the data has a picture URL and is hidden
        // otherwise, so a recycled row does not keep an old image.
        if (!TextUtils.isEmpty(viewModel.getYxData().getPicUrl())) {
            backgroundImage.setVisibility(View.VISIBLE);
            backgroundImage.setImageURI(viewModel.getYxData().getPicUrl());
        } else {
            backgroundImage.setVisibility(View.GONE);
        }
    }

    public void init() {
        HomeRecommendHelper.prepareTitleView(mRoot);
        containerView = mRoot.findViewById(R.id.fl_container);
        mIvMore = mRoot.findViewById(R.id.iv_more);
        defaultBackground = new RoundRectDrawable(radius, radius, 0, 0);
        mTvTitle = mRoot.findViewById(R.id.tv_title);
        mTvMore = mRoot.findViewById(R.id.tv_more);
        // In the base layout only the "more" text is clickable; subclasses may make the whole row
        // clickable.
        mTvMore.setOnClickListener(this);

        backgroundImage = mRoot.findViewById(R.id.sdv_background_img);
    }

    @Override
    public void onClick(View v) {
        // The URL is checked again here because a click can reach this method even when the "more"
        // views are hidden.
        if (viewModel == null || viewModel.getYxData() == null) {
            return;
        }

        if (!TextUtils.isEmpty(viewModel.getYxData().getSchemeUrl())) {
            Router.open(getContext(), viewModel.getYxData().getSchemeUrl());
            if (viewModel.getYxData() != null) {
                HomeExposureTracker.trackEvent(viewModel.getYxData().getNesScmExtra(), false);
            }
        }
    }

    @Override
    public int getMinHeightPx() {
        return getHolderMinHeight();
    }

    /**
     * Subclasses can override this to change the minimum height; the base value is the 45dp
     * dimension.
     */
    protected int getHolderMinHeight() {
        return ResourceUtil.getDimenPx(R.dimen.size_45dp);
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);

        // The service is looked up when the cell is set up, before any click or bind uses it.
        extendService = cell.serviceManager.getService(GuessLikeService.class);
    }
}
