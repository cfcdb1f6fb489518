/*
 * Binds up to three recommended goods into a card with three fixed goods slots. inflate() sizes
 * each slot's picture to PIC_SIZE and collects the slot's views into parallel arrays. refresh()
 * shows one slot per goods item in the model, hides the rest, and fills each shown slot through
 * setup(). Tapping a picture opens the goods detail page and reports a click with the item's
 * 1-based position. Exposure of the whole goods list is reported from refresh() as well.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.libs.yxcommonbase.string.PriceFormatUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.home.newrecommend.model.HomePopularModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.module.commoditylist.GoodsTagBinder;

/**
 * item_suggest_popular_goods:推荐商品
 */
@ViewHolderLayout(resId = R.layout.item_suggest_popular_goods)
public class HomePopularGoodsHolder extends BaseAsyncViewHolder<HomePopularModel> {

    //-------- 推荐商品模块 --------
    private SimpleDraweeView[] mSdvGoods;
    private TextView[] mTvName;
    private TextView[] mTvExtra;
    private GoodsTagView[] mTagViews;
    private SimpleDraweeView[] mSdvLogos;
    private TextView[] mTvOriginPrice;
    private TextView[] mTvActualPrice;
    /**
     * Parallel arrays of length 3. Index i always refers to the views inside the i-th container
     * listed in goodsIds.
     */
    private View[] mViews;

    /**
     * Last bound model, compared by reference to skip rebinding.
     */
    private HomePopularModel mModel;

    /**
     * Square picture side: the screen width, minus both card margins and two one-pixel gaps,
     * divided by three, minus the slot margin on both sides. For example, width 1080, margin 30,
     * one_px 1 and goods margin 10 give (1080 - 60 - 2) / 3 = 339 with integer division, then 339
     * - 20 = 319.
     */
    private final static int PIC_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.one_px)) / 3 - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_popular_goods_margin);

    public HomePopularGoodsHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomePopularGoodsHolder(View view, Context context, RecyclerView rvList) {
        super(view, context, rvList);
    }

    @Override
    public void inflate() {
        HomeRecommendHelper.applyCardLayout(view);

        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        view.findViewById(R.id.ll_content).setBackground(new RoundRectDrawable(0, 0, radius, radius));

        mViews = new View[3];
        mSdvGoods = new SimpleDraweeView[3];
        mTvName = new TextView[3];
        mTvExtra = new TextView[3];
        mTagViews = new GoodsTagView[3];
        mTvOriginPrice = new TextView[3];
        mTvActualPrice = new TextView[3];
        mSdvLogos = new SimpleDraweeView[3];
        int[] goodsIds = new int[]{R.id.view_goods1, R.id.view_goods2, R.id.view_goods3};
        for (int i = 0; i < 3; i++) {
            View mViewGoods = view.findViewById(goodsIds[i]);
            mViews[i] = mViewGoods;
            mSdvGoods[i] = (SimpleDraweeView) mViewGoods.findViewById(R.id.sdv_goods);
            // Layout params are set directly, before the first layout, so each picture is a
            // PIC_SIZE square.
            mSdvGoods[i].getLayoutParams().width = PIC_SIZE;
            mSdvGoods[i].getLayoutParams().height = PIC_SIZE;
            mTvActualPrice[i] = (TextView) mViewGoods.findViewById(R.id.tv_actual);
            mTvOriginPrice[i] = (TextView) mViewGoods.findViewById(R.id.tv_origin);
            // OR-ing keeps the existing paint flags while adding strike-through for the original
            // price.
            mTvOriginPrice[i].getPaint().setFlags(mTvOriginPrice[i].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTvName[i] = (TextView) mViewGoods.findViewById(R.id.tv_name);
            mTvExtra[i] = (TextView) mViewGoods.findViewById(R.id.tv_goods_extra_info);
            mTagViews[i] = (GoodsTagView) mViewGoods.findViewById(R.id.gtv_goods);
            mSdvLogos[i] = (SimpleDraweeView) mViewGoods.findViewById(R.id.sdv_logo);
        }
    }

    @Override
    public void refresh(final ItemModel<HomePopularModel> item) {
        if (item.getDataModel() == mModel) {
            return;
        }
        mModel = item.getDataModel();

        // Slots beyond the goods count are set GONE; for example, two goods show slots 0 and 1 and
        // hide slot 2. Goods beyond the third are not shown.
        for (int i = 0; i < mSdvGoods.length; i++) {
            updateVisibility(i < mModel.getGoodsList().size(), i);  // 商品i可见性
            if (i < mModel.getGoodsList().size()) {
                // absoluteIndex is the 1-based position, used only for click tracking.
                setup(i, i + 1, mModel.getGoodsList().get(i));  // 商品i
            }
        }

        // The show is reported only when the model does not say to ignore it. markShowInvoked()
        // then records the report on the model.
        if (!mModel.shouldIgnoreShow()) {
            HomeExposureTracker.trackGoodsShow(1, mModel.getGoodsList());
            mModel.markShowInvoked();
        }
    }

    private void updateVisibility(boolean show, int index) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mViews[index].setVisibility(visibility);
    }

    /**
     * Rebinds every view in the slot and replaces the picture's click listener so it captures the
     * current goods.
     */
    private void setup(int index, int absoluteIndex, final CategoryItemVO goods) {
        //商品图片
        SimpleDraweeView sdvGoods = mSdvGoods[index];
        ImageUtils.ImageLoader.loadImage(sdvGoods, goods.getPrimaryPicUrl(), PIC_SIZE, PIC_SIZE);
        // 商品名称
        TextView textView = mTvName[index];
        textView.setText(goods.getName());
        // 点击事件、曝光事件
        sdvGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.start(context, goods.getId());
                HomeExposureTracker.trackGoodsClick(absoluteIndex, goods);
            }
        });

        // Extra info and tags are bound first, so the promo-logo branch below can hide the
        // extra-info text afterwards. When a logo is present, the logo takes the place of the
        // extra info.
        GoodsTagBinder.bindExtraInfo(mTvExtra[index], goods);
        GoodsTagBinder.bindTags(mTagViews[index], goods);
        if (goods.getPromLogo() != null && !TextUtils.isEmpty(goods.getPromLogo().logoUrl)) {
            mSdvLogos[index].setVisibility(View.VISIBLE);
            HomeRecommendHelper.showPromLogo(mSdvLogos[index], goods.getPromLogo());
            mTvExtra[index].setVisibility(View.GONE);
        } else {
            // Without a logo, the extra-info visibility is left as bindExtraInfo set it.
            mSdvLogos[index].setVisibility(View.GONE);
        }
        // A hidden tag view is switched from GONE to INVISIBLE so it still reserves its space in
        // the layout.
        if (mTagViews[index].getVisibility() == View.GONE) {
            mTagViews[index].setVisibility(View.INVISIBLE);
        }
        // 现价
        String retailPrice = PriceFormatUtils.formatPrice(goods.getPrimaryRetailPrice());
        // The retail price is formatted first, then inserted into the gda_commodity_price_format
        // string.
        mTvActualPrice[index].setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, retailPrice));
        // 原价
        mTvOriginPrice[index].setText(goods.originPrice);
    }

    @Override
    protected int getHolderMinHeight() {
        // Minimum height is the square picture plus a fixed 65dp.
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_65dp) + PIC_SIZE;
    }

}
