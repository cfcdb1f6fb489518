/*
 * Renders one goods card (product image, name, tags, price and optional promotion logo) in a
 * Tangram feed from an asynchronously inflated layout. onAsyncViewCreated stores the root, and
 * init looks up the child views and makes the image a PIC_SIZE square. onBindModelData casts the
 * model and passes it to bindGoods, which fills every view, sets the rounded background and
 * records an exposure. Tapping the image opens the goods detail page and records a click. init has
 * to run before any bind because bindGoods uses the view fields it assigns.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.yxcommonbase.string.PriceFormatUtils;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import core.image.ImageLoader;
import com.netease.yanxuan.module.commoditylist.GoodsTagBinder;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.tracking.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;
import app.home.widget.RoundRectDrawable;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.PopularGoodsViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 爆款
 */
@TangramCellParam(layoutId = R.layout.view_suggest_popular_goods, value = "TagedGoodsCell")
public class TangramHomePopularGoodsHolder extends AsyncInflateModelView implements ITangramViewLifeCycle {

    private View mRoot;
    /**
     * Takes the screen width, subtracts the two card margins and two one-pixel lines, divides the
     * rest by three, then subtracts the item margin on both sides. Example: width 1080, card
     * margin 30, one px 1, item margin 10 gives (1080-60-2)/3 = 339 by integer division, minus 20,
     * so 319.
     */
    private static final int PIC_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.one_px) * 2) / 3 - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_popular_goods_margin) * 2;
    private SimpleDraweeView mSdvGoods;
    private TextView mTvActualPrice;
    private TextView mTvOriginPrice;
    private TextView mTvName;
    private TextView mTvExtra;
    private GoodsTagView tagView;
    private SimpleDraweeView logoView;

    @Override
    protected void onBindModelData(YxTangramBaseViewModel model) {
        bindGoods((PopularGoodsViewModel) model);
    }

    public TangramHomePopularGoodsHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View containerView) {
        mRoot = containerView;
        init();
    }

    protected void bindGoods(PopularGoodsViewModel model) {
        if (model == null) {
            return;
        }
        ImageLoader.loadImage(mSdvGoods, model.getYxData().getPrimaryPicUrl(), PIC_SIZE, PIC_SIZE);
        mTvName.setText(model.getYxData().getName());
        // A new listener is set on each bind so that it captures the model currently shown.
        mSdvGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.start(getContext(), model.getYxData().getId());
                if (model.getYxData() != null) {
                    HomeExposureTracker.track(model.getYxData().getNesScmExtra(), false);
                }
            }
        });

        GoodsTagBinder.bindExtraInfo(mTvExtra, model.getYxData());
        GoodsTagBinder.bindTags(tagView, model.getYxData());

        // When a promotion logo URL exists, the logo is shown in place of the extra-info text,
        // which is hidden.
        if(model.getYxData().getPromLogo() != null
                && !TextUtils.isEmpty(model.getYxData().getPromLogo().logoUrl)) {
            logoView.setVisibility(View.VISIBLE);
            HomeRecommendHelper.showPromLogo(logoView, model.getYxData().getPromLogo());
            mTvExtra.setVisibility(View.GONE);
        } else {
            logoView.setVisibility(View.GONE);
        }

        // A GONE tag view is switched to INVISIBLE so that it still takes up its space and the
        // card keeps the same layout with or without tags.
        if (tagView.getVisibility() == View.GONE) {
            tagView.setVisibility(View.INVISIBLE);
        }

        // The retail price is formatted and placed into the price string resource. The original
        // price is set as given and shows struck through because of the flag added in init.
        String actPrice = PriceFormatUtils.formatPrice(model.getYxData().getPrimaryRetailPrice());
        mTvActualPrice.setText(ResourceUtil.getString(R.string.gda_commodity_price_format, actPrice));
        mTvOriginPrice.setText(model.getYxData().originPrice);

        // The corner array holds dp values: index 0 is top right, 1 bottom right, 2 bottom left
        // and 3 top left. Each is converted to px before the drawable is built.
        if (model.getYxData().getRoundCorner() != null) {
            int[] rds = model.getYxData().getRoundCorner();
            int topRightDP = Style.dp2px(rds[0]);
            int btmRightDP = Style.dp2px(rds[1]);
            int topLeftDP = Style.dp2px(rds[3]);
            int btmLeftDP = Style.dp2px(rds[2]);
            RoundRectDrawable drawable = new RoundRectDrawable(topRightDP, btmRightDP, topLeftDP, btmLeftDP);
            mRoot.findViewById(R.id.ll_container).setBackground(drawable);
        } else {
            // Setting a zero-radius drawable replaces the background from any earlier bind of this
            // view.
            RoundRectDrawable drawable = new RoundRectDrawable(0, 0, 0, 0);
            mRoot.findViewById(R.id.ll_container).setBackground(drawable);

        }

        if (model.getYxData() != null) {
            HomeExposureTracker.track(model.getYxData().getNesScmExtra(), true);
        }
    }

    public void init() {
        ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        mSdvGoods = (SimpleDraweeView) mRoot.findViewById(R.id.sdv_goods);
        mSdvGoods.getLayoutParams().width = PIC_SIZE;
        mSdvGoods.getLayoutParams().height = PIC_SIZE;
        mTvActualPrice = (TextView) mRoot.findViewById(R.id.tv_actual);
        mTvOriginPrice = (TextView) mRoot.findViewById(R.id.tv_origin);
        // ORing in the strike-through flag keeps the paint's existing flags.
        mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvName = (TextView) mRoot.findViewById(R.id.tv_name);
        mTvExtra = (TextView) mRoot.findViewById(R.id.tv_goods_extra_info);
        tagView = (GoodsTagView) mRoot.findViewById(R.id.gtv_goods);
        logoView = (SimpleDraweeView) mRoot.findViewById(R.id.sdv_logo);
    }

    protected int getHolderMinHeight() {
        // The fixed 55dp text area below the image plus the image side; with PIC_SIZE 319 and 55dp
        // at 165px this is 484.
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_55dp) + PIC_SIZE;
    }

    @Override
    public int getMinHeightPx() {
        return getHolderMinHeight();
    }
}
