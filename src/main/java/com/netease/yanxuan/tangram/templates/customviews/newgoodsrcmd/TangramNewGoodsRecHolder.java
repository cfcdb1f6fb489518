/*
 * Shows one recommended new product card: a square image, name, formatted current price,
 * struck-through original price and an optional fresh tag. Views are looked up once in
 * onAsyncViewCreated, and every model bind then goes through bindData and refresh, so the views
 * must exist before a bind arrives. A tap opens the item's scheme URL if it has one, and otherwise
 * the goods detail page for its id. Binding and clicking each report the item's scm extra to
 * HomeExposureTracker, with true on bind and false on click.
 */
package com.netease.yanxuan.tangram.templates.customviews.newgoodsrcmd;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.libs.yxcommonbase.string.PriceFormatUtils;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.tracker.HomeExposureTracker;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.NewGoodViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

@TangramCellParam(value = "NewGoodsRecommend", layoutId = R.layout.item_new_home_new_good_recommend)
public class TangramNewGoodsRecHolder extends AsyncInflateModelView implements View.OnClickListener {

    protected NewGoodViewModel mViewModel;
    protected View mRoot;

    protected TextView mTvFreshTag;
    protected TextView mTvActualPrice;
    protected TextView mTvOriginPrice;
    protected TextView mTvTitle;
    protected SimpleDraweeView mSdvTopic;

    private static final int TOPIC_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_new_good_recommend_item_height);

    private static final int IMG_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_new_good_recommend_icon_size);

    @Override
    protected void onBindModelData(YxTangramBaseViewModel data) {
        // The cast assumes this cell is only ever given a NewGoodViewModel; any other view model
        // type throws ClassCastException here.
        bindData((NewGoodViewModel) data);
    }

    public TangramNewGoodsRecHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View contentView) {
        this.mRoot = contentView;

        this.mSdvTopic = (SimpleDraweeView) mRoot.findViewById(R.id.sdv_topic);
        this.mTvTitle = (TextView) mRoot.findViewById(R.id.tv_name);
        this.mTvFreshTag = (TextView) mRoot.findViewById(R.id.tv_fresh_tag);
        this.mTvActualPrice = (TextView) mRoot.findViewById(R.id.tv_actual);
        this.mTvOriginPrice = (TextView) mRoot.findViewById(R.id.tv_origin);
        // The strike-through flag is ORed into the paint's existing flags, so other flags such as
        // anti-aliasing are kept. It is set once here because the same TextView is reused for
        // every bind.
        this.mTvOriginPrice.getPaint().setFlags(this.mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.mRoot.setOnClickListener(this);
    }

    protected void bindData(NewGoodViewModel data) {
        this.mViewModel = data;
        // The model is stored even when it is null, which lets onClick see the null and do
        // nothing. refresh runs only when the item data is present, because it dereferences that
        // data without checks.
        if (this.mViewModel != null && this.mViewModel.getYxData() != null) {
            refresh();

            if (this.mViewModel.getYxData().getNesScmExtra() != null) {
                // Reports an exposure (true) each time the card is bound with data that carries an
                // scm extra.
                HomeExposureTracker.trackScmExtra(this.mViewModel.getYxData().getNesScmExtra(), true);
            }
        }
    }

    protected void refresh() {
        CategoryItemVO data = mViewModel.getYxData();

        // The image is requested at IMG_SIZE by IMG_SIZE pixels, so the card always asks for a
        // square image whatever the source size.
        ImageLoader.loadImage(mSdvTopic, data.primaryPicUrl, IMG_SIZE, IMG_SIZE);
        mTvTitle.setText(data.name);
        String actual = PriceFormatUtils.formatPrice(data.getPrimaryRetailPrice());
        // The retail price is formatted to a number string first and then placed into the price
        // format resource, so the currency text comes from the resource and not from the data.
        mTvActualPrice.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, actual));
        mTvOriginPrice.setText(data.originPrice);

        if (data.freshItemInfo != null && !TextUtils.isEmpty(data.freshItemInfo.freshTag)) {
            mTvFreshTag.setVisibility(View.VISIBLE);
            mTvFreshTag.setText(data.freshItemInfo.freshTag);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space in the layout, so cards with and
            // without a fresh tag line up the same.
            mTvFreshTag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (mViewModel != null && mViewModel.getYxData() != null) {
            // A non-empty schemeUrl takes priority; the detail page keyed by the item id is only
            // the fallback when the URL is null or empty.
            if (!TextUtils.isEmpty(mViewModel.getYxData().schemeUrl)) {
                Router.open(getContext(), mViewModel.getYxData().schemeUrl);
            } else {
                GoodsDetailActivity.start(getContext(), mViewModel.getYxData().id);
            }

            if (mViewModel.getYxData().getNesScmExtra() != null) {
                // Clicks are reported with false, which tells them apart from the true sent on
                // bind.
                HomeExposureTracker.trackScmExtra(mViewModel.getYxData().getNesScmExtra(), false);
            }
        }
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
    }

    @Override
    public int getMinHeightPx() {
        // The minimum height is the item-height dimension resource, not the image size used for
        // loading.
        return TOPIC_HEIGHT;
    }

}
