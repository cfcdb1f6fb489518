/*
 * Shows one popular-goods banner cell. Once the view is inflated asynchronously, init looks up the
 * children, strikes through the original price, sets the minimum height and the click listener.
 * onBindModelData casts the model and bindGoods fills name, description, formatted price, original
 * price, picture, tags and an optional promotion logo, then reports an exposure. A click reports
 * to the statistics aspect, opens GoodsDetailActivity for the goods id and reports a click
 * exposure.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.util.price.PriceFormatter;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.tracker.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;
import com.netease.yanxuan.statistics.StatisticsManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.PopularGoodsViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@TangramCellParam(layoutId = R.layout.item_new_home_hot_banner, value = "HotGoodsBanner")
public class TangramHomeHotBannerHolder extends AsyncInflateModelView implements View.OnClickListener, ITangramViewLifeCycle {

    /**
     * Join-point description of onClick, built once and reused for every reported click.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART = createOnClickStaticPart();
    /**
     * GOODS_WIDTH and GOODS_HEIGHT size the decoded picture; the height is also the minimum cell
     * height.
     */
    private static final int GOODS_WIDTH = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_popular_goods_width);
    private static final int GOODS_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_popular_height);
    /**
     * Format string that wraps the already formatted primary retail price.
     */
    private static final String FORMATTER = ResourceUtil.getString(R.string.gda_commodity_price_format);
    private SimpleDraweeView mSdvGoods;
    private TextView mTvName;
    private TextView mTvDesc;
    private TextView mTvPrice;
    private TextView mTvOrigin;
    private GoodsTagView mTagLayout;
    private SimpleDraweeView mSdvLogo;
    private PopularGoodsViewModel goodsModel;
    private View mRootView;

    /**
     * Describes public void onClick(View v) of this class for the statistics aspect.
     */
    private static JoinPoint.StaticPart createOnClickStaticPart() {
        Factory factory = new Factory("TangramHomeHotBannerHolder.java", TangramHomeHotBannerHolder.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.netease.yanxuan.tangram.templates.customviews.TangramHomeHotBannerHolder",
                        "android.view.View", "v", "", "void"), 96);
    }

    public TangramHomeHotBannerHolder(Context context) {
        super(context);
    }

    @Override
    protected void onBindModelData(YxTangramBaseViewModel model) {
        // The model must be a PopularGoodsViewModel or the cast throws; a null passes the cast and
        // bindGoods returns early.
        bindGoods((PopularGoodsViewModel) model);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRootView = view;
        init();
    }

    protected void bindGoods(PopularGoodsViewModel goodsModel) {
        // Stored before the null check, so binding null clears goodsModel and later clicks only
        // report statistics.
        this.goodsModel = goodsModel;
        if (this.goodsModel == null) {
            return;
        }
        CategoryItemVO vo = this.goodsModel.getYxData();
        // With no yxData the views keep whatever an earlier bind put there.
        if (vo == null) {
            return;
        }
        mTvName.setText(vo.getName());
        mTvDesc.setText(vo.getSimpleDesc());
        // PriceFormatter formats the number first, then FORMATTER places it in the display
        // pattern.
        mTvPrice.setText(String.format(FORMATTER, PriceFormatter.format(vo.getPrimaryRetailPrice())));
        mTvOrigin.setText(vo.originPrice);
        ImageLoader.loadImage(mSdvGoods, vo.primaryPicUrl, GOODS_WIDTH, GOODS_HEIGHT);
        TangramViewHelper.bindTags(mTagLayout, vo);
        // The logo is hidden when there is no promLogo or its logoUrl is empty; otherwise it is
        // shown at 36dp.
        if (vo.getPromLogo() == null || TextUtils.isEmpty(vo.getPromLogo().logoUrl)) {
            mSdvLogo.setVisibility(View.GONE);
        } else {
            mSdvLogo.setVisibility(View.VISIBLE);
            HomeRecommendHelper.showPromLogo(mSdvLogo, vo.getPromLogo(), ResourceUtil.getDimensionPixelSize(R.dimen.size_36dp));
        }
        if (goodsModel.getYxData() != null) {
            // true marks an exposure; onClick passes false for the click.
            HomeExposureTracker.track(goodsModel.getYxData().getNesScmExtra(), true);
        }
    }

    public void init() {
        mTvName = (TextView) mRootView.findViewById(R.id.tv_name);
        mTvDesc = (TextView) mRootView.findViewById(R.id.tv_desc);
        mTvPrice = (TextView) mRootView.findViewById(R.id.tv_price);
        mSdvGoods = (SimpleDraweeView) mRootView.findViewById(R.id.sdv_goods);
        mTagLayout = (GoodsTagView) mRootView.findViewById(R.id.csll_tag);
        mSdvLogo = (SimpleDraweeView) mRootView.findViewById(R.id.sdv_logo);
        mTvOrigin = (TextView) mRootView.findViewById(R.id.tv_origin);
        // ORs in the strike-through flag so the paint's other flags are kept.
        mTvOrigin.getPaint().setFlags(mTvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mRootView.setOnClickListener(this);
        HomeRecommendHelper.initItemView(mRootView);
        // Goes through getHolderMinHeight so a subclass override changes the layout minimum too.
        mRootView.setMinimumHeight(getHolderMinHeight());
    }

    @Override
    public void onClick(View v) {
        // report the click to the statistics aspect before handling it
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
        StatisticsManager.aspectOf().trackClick(joinPoint);
        // The click is already reported to statistics even when no model is bound.
        if (goodsModel == null) {
            return;
        }

        GoodsDetailActivity.start(getContext(), goodsModel.getYxData().id);
        if (goodsModel.getYxData() != null) {
            HomeExposureTracker.track(goodsModel.getYxData().getNesScmExtra(), false);
        }
    }

    protected int getHolderMinHeight() {
        return GOODS_HEIGHT;
    }

    /**
     * Delegates to getHolderMinHeight, so one override changes both the reported and the layout
     * minimum height.
     */
    @Override
    public int getMinHeightPx() {
        return getHolderMinHeight();
    }

}
