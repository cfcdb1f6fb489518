/*
 * Shows a two-entry home recommendation row: the first entry of the model's activityEntranceList
 * fills a crowdfunding card with title, price, support count, progress bar and goods image, and
 * the second fills a MarketView. inflate builds both sub-views and click handlers, so it must run
 * before refresh. refresh rebinds only when a different model object arrives, adjusts corner
 * rounding and background by row position, and reports exposure once the model allows it. Each
 * click opens that entry's schemeUrl through Router and reports the click at the entry's own
 * index.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.Router;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.talnolor.httptask.home.recommend.IndexActivityEntranceVO;
import com.netease.yanxuan.module.home.track.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.model.HomeActivityModel;
import com.netease.yanxuan.module.home.newrecommend.view.MarketView;
import com.netease.yanxuan.module.home.newrecommend.view.ProgressView;

/**
 * 首页推荐众筹位
 */
@ViewHolderLayout(resId = R.layout.item_suggest_crowd_fund)
public class HomeCrowdFundHolder extends BaseGifHolder<HomeActivityModel> implements View.OnClickListener {
    /**
     * Used as the holder's minimum height, the MarketView height and the square decode size of the
     * crowdfunding image.
     */
    private static final int ITEM_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_crowd_fund_height);

    private MarketView mMarketView;
    private CrowdView mCrowdView;
    /**
     * Last bound model; refresh compares it by reference, and onClick uses null here to mean
     * nothing is bound yet.
     */
    private HomeActivityModel mModel;

    public HomeCrowdFundHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    public HomeCrowdFundHolder(Context context, RecyclerView rv) {
        super(context, rv);
    }

    @Override
    public void inflate() {
        super.inflate();
        mCrowdView = new CrowdView(view.findViewById(R.id.view_crowd));
        view.findViewById(R.id.view_crowd).setOnClickListener(this);
        view.findViewById(R.id.view_marketing).setOnClickListener(this);
        // MarketView shares the base holder's mImageController, which also drives the GIF loaded
        // in CrowdView.
        mMarketView = new MarketView(view.findViewById(R.id.view_marketing), mImageController, ITEM_HEIGHT);
        HomeRecommendHelper.setupItemView(view);
    }

    @Override
    public void refresh(ItemModel<HomeActivityModel> itemData) {
        // Reference check: re-attaching the same model object skips all rebinding, including the
        // exposure report.
        if (itemData.getDataModel() == mModel) {
            return;
        }
        mModel = itemData.getDataModel();
        // Relies on the list holding at least two entries: index 0 is the crowdfunding card and
        // index 1 the marketing card.
        mCrowdView.bind(mModel.data.activityEntranceList.get(0));
        mMarketView.bind(mModel.data.activityEntranceList.get(1));

        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        // The first argument gets the 8dp radius only on row 0, the second only on the last item;
        // a row that is both first and last gets both.
        mMarketView.setCornerRadius(mModel.row == 0 ? radius : 0, mModel.isLast ? radius : 0);

        if (!mModel.shouldIgnoreShow()) {
            // The model is marked before tracking, and the report is skipped whenever
            // shouldIgnoreShow returns true.
            mModel.markShowInvoked();
            HomeExposureTracker.trackExposure(mModel.startIndex, mModel.data);
        }
        View layout = view.findViewById(R.id.ll_content);
        layout.setBackground(HomeMarketingHolder.getDrawable(mModel.row, mModel.isLast));
    }

    @Override
    protected int getHolderMinHeight() {
        return ITEM_HEIGHT;
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first refresh, or on a model without entries, do nothing.
        if (mModel == null || mModel.data == null || CollectionUtils.isEmpty(mModel.data.activityEntranceList)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.view_crowd) {
            jump(mModel.data.activityEntranceList.get(0));
            HomeExposureTracker.trackClick(mModel.startIndex, mModel.data.activityEntranceList.get(0));
        } else if (id == R.id.view_marketing) {
            jump(mModel.data.activityEntranceList.get(1));
            // The second entry is reported at startIndex + 1, so each card keeps its own position;
            // with startIndex 6 the clicks report 6 and 7.
            HomeExposureTracker.trackClick(mModel.startIndex + 1, mModel.data.activityEntranceList.get(1));
        }
    }

    private void jump(IndexActivityEntranceVO crowModel) {
        // An entry without a schemeUrl is not opened, although onClick still records the click.
        if (TextUtils.isEmpty(crowModel.schemeUrl)) {
            return;
        }
        Router.open(context, crowModel.schemeUrl);
    }

    private class CrowdView {
        TextView tvTitle;
        TextView tvPrice;
        TextView tvSupport;
        ProgressView progressView;
        SimpleDraweeView sdvGoods;

        CrowdView(View itemView) {
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvSupport = (TextView) itemView.findViewById(R.id.tv_support);
            progressView = (ProgressView) itemView.findViewById(R.id.sb_progress);
            sdvGoods = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods);
        }

        void bind(IndexActivityEntranceVO data) {
            tvTitle.setText(data.title);
            tvPrice.setText(data.zhongChouInfo.showRetailPrice);
            tvSupport.setText(data.zhongChouInfo.supportNum);
            // Progress is capped at 100 on a 0–100 scale, so a progress of 135 shows a full bar.
            progressView.setProgress(Math.min(100, data.zhongChouInfo.progress), 100);
            // A URL ending in ".gif" is loaded as an animation under mImageController; any other
            // URL loads as a still image, both at ITEM_HEIGHT square.
            if (data.picUrl.endsWith(".gif")) {
                ImageUtils.ImageLoader.loadGif(sdvGoods, data.picUrl,
                        ITEM_HEIGHT, ITEM_HEIGHT, mImageController);
            } else {
                ImageUtils.ImageLoader.loadImage(sdvGoods, data.picUrl, ITEM_HEIGHT, ITEM_HEIGHT);
            }
        }
    }
}
