/*
 * Binds one promoted goods item to a home list row. inflate looks up the views once and strikes
 * through the original-price text. refresh then fills the name, description, formatted price,
 * picture, tags and optional promotion logo from the model's item, and it skips all work when the
 * same model object is bound again. Exposure is reported only while the model's shouldIgnoreShow
 * is false, and the model is then marked. A tap opens goods detail for the item id and reports a
 * click, but only after a model has been bound.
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
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.format.PriceFormatter;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.commoditylist.GoodsTagBinder;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.model.HomeHotBannerModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

import java.util.Arrays;

/**
 * 首页热门商品横幅
 */
@ViewHolderLayout(resId = R.layout.item_new_home_hot_banner)
public class HomeHotBannerHolder extends BaseAsyncViewHolder<HomeHotBannerModel> implements View.OnClickListener {
    /**
     * Picture request size and holder minimum height, read once from dimension resources when the
     * class loads.
     */
    private static final int GOODS_WIDTH;
    private static final int GOODS_HEIGHT;
    /**
     * Format string that wraps the output of PriceFormatter in refresh.
     */
    private static final String FORMATTER;
    private TextView mTvName;
    private TextView mTvDesc;
    private TextView mTvPrice;
    private TextView mTvOrigin;
    private SimpleDraweeView mSdvGoods;
    private GoodsTagView mTagLayout;
    private SimpleDraweeView mSdvLogo;
    /**
     * Last bound model; refresh compares it by reference and onClick null-checks it.
     */
    private HomeHotBannerModel mModel;

    static {
        GOODS_WIDTH = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_popular_goods_width);
        GOODS_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_popular_height);

        FORMATTER = ResourceUtil.getString(R.string.gda_commodity_price_format);
    }

    public HomeHotBannerHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomeHotBannerHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvDesc = (TextView) view.findViewById(R.id.tv_desc);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        mSdvGoods = (SimpleDraweeView) view.findViewById(R.id.sdv_goods);
        mTagLayout = (GoodsTagView) view.findViewById(R.id.csll_tag);
        mSdvLogo = (SimpleDraweeView) view.findViewById(R.id.sdv_logo);
        mTvOrigin = (TextView) view.findViewById(R.id.tv_origin);
        // ORs the strike-through flag into the paint, so any flags already set on it are kept.
        mTvOrigin.getPaint().setFlags(mTvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        view.setOnClickListener(this);
        HomeRecommendHelper.initItemView(view);
    }

    @Override
    public void refresh(ItemModel<HomeHotBannerModel> data) {
        // Reference equality: binding the very same model object again leaves the views alone and
        // sends no second exposure.
        if (mModel == data.getDataModel()) {
            return;
        }
        mModel = data.getDataModel();
        CategoryItemVO model = mModel.getItemVO();
        mTvName.setText(model.getName());
        mTvDesc.setText(model.getSimpleDesc());
        // The retail price is formatted by PriceFormatter first, and that string is then placed
        // into FORMATTER.
        mTvPrice.setText(String.format(FORMATTER, PriceFormatter.format(model.getPrimaryRetailPrice())));
        mTvOrigin.setText(data.getDataModel().getItemVO().originPrice);
        ImageUtils.ImageLoader.load(mSdvGoods, model.primaryPicUrl, GOODS_WIDTH, GOODS_HEIGHT);
        GoodsTagBinder.bind(mTagLayout, model);
        // The logo shows only when a promotion logo exists and its URL is non-empty. The else
        // branch hides it with GONE, so a recycled row does not keep a previous item's logo.
        if (model.getPromLogo() != null && !TextUtils.isEmpty(model.getPromLogo().logoUrl)) {
            mSdvLogo.setVisibility(View.VISIBLE);
            HomeRecommendHelper.loadPromLogo(mSdvLogo, model.getPromLogo(), ResourceUtil.getDimensionPixelSize(R.dimen.size_36dp));
        } else {
            mSdvLogo.setVisibility(View.GONE);
        }
        // Exposure goes out with position 0 and a one-element list. markShowInvoked then records
        // it on the model.
        if (!mModel.shouldIgnoreShow()) {
            HomeExposureTracker.trackExposureList(0, Arrays.asList(mModel.getItemVO()));
            mModel.markShowInvoked();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps made before the first refresh do nothing.
        if (mModel == null) {
            return;
        }
        GoodsDetailActivity.start(context, mModel.getItemVO().id);
        // The click is reported with position 1, while the exposure above uses 0.
        HomeExposureTracker.trackClick(1, mModel.getItemVO());
    }

    @Override
    protected int getHolderMinHeight() {
        // The minimum height equals the picture height.
        return GOODS_HEIGHT;
    }
}
