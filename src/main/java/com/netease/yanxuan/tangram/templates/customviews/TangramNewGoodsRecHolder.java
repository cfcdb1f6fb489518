/*
 * Shows a new-goods recommendation cell: a square product image, name, formatted current price,
 * struck-through original price and an optional fresh tag. Each complete bind fills the views and
 * records an exposure. A click passes the scheme URL on when there is one, otherwise starts the
 * goods detail activity by item id, then records a click event.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.NewGoodViewModel;
import com.netease.libs.yxcommonbase.string.StringUtils;
import com.tmall.wireless.tangram.structure.BaseCell;

@TangramCellParam(value = "NewGoodsRecommend", layoutId = R.layout.item_new_home_new_good_recommend)
public class TangramNewGoodsRecHolder extends AsyncInflateModelView implements View.OnClickListener {
    /**
     * Fixed cell height and square image edge, both read from dimension resources.
     */
    private static final int TOPIC_HEIGHT;
    private static final int IMG_SIZE;

    static {
        TOPIC_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_new_good_recommend_item_height);
        IMG_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_new_good_recommend_icon_size);
    }

    protected View mRoot;
    protected SimpleDraweeView mSdvTopic;
    protected TextView mTvTitle;
    protected TextView mTvFreshTag;
    protected TextView mTvActualPrice;
    protected TextView mTvOriginPrice;
    protected NewGoodViewModel newGoodViewModel;

    @Override
    protected void onBindModelData(@Nullable Object data) {
        bindData((NewGoodViewModel) data);
    }

    public TangramNewGoodsRecHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        mSdvTopic = mRoot.findViewById(R.id.sdv_topic);
        mTvTitle = mRoot.findViewById(R.id.tv_name);
        mTvFreshTag = mRoot.findViewById(R.id.tv_fresh_tag);
        mTvActualPrice = mRoot.findViewById(R.id.tv_actual);
        mTvOriginPrice = mRoot.findViewById(R.id.tv_origin);
        // Strike-through is set once at creation, so every bound original price shows crossed out.
        mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        mRoot.setOnClickListener(this);
    }

    protected void bindData(@Nullable NewGoodViewModel newGoodViewModel) {
        this.newGoodViewModel = newGoodViewModel;
        // A null model or null data skips the refresh, leaving the views with the previous bind's
        // content.
        if (this.newGoodViewModel != null && this.newGoodViewModel.getYxData() != null) {
            refresh();
            if (this.newGoodViewModel.getYxData().getNesScmExtra() != null) {
                HomeExposureTracker.track(this.newGoodViewModel.getYxData().getNesScmExtra(), true);
            }
        }
    }

    protected void refresh() {
        final CategoryItemVO data = newGoodViewModel.getYxData();
        // Requests the image at the square icon size for both edges.
        ImageLoader.load(mSdvTopic, data.primaryPicUrl, IMG_SIZE, IMG_SIZE);
        mTvTitle.setText(data.name);
        // The primary retail price is formatted first and then placed into the price format
        // string.
        String actualPrice = StringUtils.formatPrice(data.getPrimaryRetailPrice());
        mTvActualPrice.setText(ResourceUtil.getString(R.string.gda_commodity_price_format, actualPrice));
        mTvOriginPrice.setText(data.originPrice);
        // INVISIBLE rather than GONE keeps the tag's space, so the layout does not shift between
        // goods with and without a tag.
        if (data.freshItemInfo != null && !TextUtils.isEmpty(data.freshItemInfo.freshTag)) {
            mTvFreshTag.setVisibility(View.VISIBLE);
            mTvFreshTag.setText(data.freshItemInfo.freshTag);
        } else {
            mTvFreshTag.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks before a complete bind do nothing.
        if (newGoodViewModel == null || newGoodViewModel.getYxData() == null) {
            return;
        }
        // An empty scheme URL falls back to the detail page for the item id.
        if (!TextUtils.isEmpty(newGoodViewModel.getYxData().schemeUrl)) {
            com.netease.hearttouch.router.d.x(getContext(), newGoodViewModel.getYxData().schemeUrl);
        } else {
            GoodsDetailActivity.start(getContext(), newGoodViewModel.getYxData().id);
        }
        if (newGoodViewModel.getYxData().getNesScmExtra() != null) {
            HomeExposureTracker.track(newGoodViewModel.getYxData().getNesScmExtra(), false);
        }
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
    }

    /**
     * Returns the fixed item height from dimension resources.
     */
    @Override
    public int getMinHeightPx() {
        return TangramNewGoodsRecHolder.TOPIC_HEIGHT;
    }

}
