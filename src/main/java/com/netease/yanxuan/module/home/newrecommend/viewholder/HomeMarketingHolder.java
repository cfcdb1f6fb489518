/*
 * Shows two marketing activity entrances side by side in one row of the home list. inflate wraps
 * each entrance view in a MarketView of fixed height and makes this holder their click listener.
 * refresh binds activityEntranceList entries 0 and 1, rounds corners and the background from row
 * and isLast, and reports exposure once per model. A click is routed by view id to the matching
 * entry, which is opened through Router and reported at startIndex or startIndex+1.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.Router;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.httptask.home.recommend.IndexActivityEntranceVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.model.HomeActivityModel;
import com.netease.yanxuan.module.home.newrecommend.view.MarketView;
import app.home.widget.RoundRectDrawable;

/**
 * 营销坑位区域
 */
@ViewHolderLayout(resId = R.layout.item_new_home_marketing)
public class HomeMarketingHolder extends BaseGifHolder<HomeActivityModel> implements View.OnClickListener {
    private MarketView[] mViews;
    private HomeActivityModel mModel;

    /**
     * Height given to each MarketView; it is also the holder's minimum height.
     */
    private final static int mItemHeight;

    static {
        mItemHeight = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_crowd_fund_height);
    }

    public HomeMarketingHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomeMarketingHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // The base-class inflate runs before the MarketViews are built with the inherited
        // mImageController.
        super.inflate();
        mViews = new MarketView[2];
        View marketing1 = view.findViewById(R.id.view_marketing1);
        marketing1.setOnClickListener(this);
        mViews[0] = new MarketView(marketing1, mImageController, mItemHeight);

        View marketing2 = view.findViewById(R.id.view_marketing2);
        marketing2.setOnClickListener(this);
        mViews[1] = new MarketView(marketing2, mImageController, mItemHeight);

        HomeRecommendHelper.initItemView(view);
    }


    @Override
    public void onClick(View v) {
        // Taps do nothing before a model is bound, or when it has no data or an empty entrance
        // list.
        if (mModel == null || mModel.data == null
                || CollectionUtils.isEmpty(mModel.data.activityEntranceList)) {
            return;
        }
        // The view id picks the entry: the first view maps to index 0 and the second to index 1.
        switch (v.getId()) {
            case R.id.view_marketing1:
                jump(mModel.data.activityEntranceList.get(0));
                HomeExposureTracker.trackActivityClick(mModel.startIndex, mModel.data.activityEntranceList.get(0));
                break;
            case R.id.view_marketing2:
                jump(mModel.data.activityEntranceList.get(1));
                HomeExposureTracker.trackActivityClick(mModel.startIndex + 1, mModel.data.activityEntranceList.get(1));
                break;
            default:
                break;
        }
    }

    private void jump(IndexActivityEntranceVO model) {
        // An entry with an empty scheme URL is not opened, though onClick still reports the click.
        if (TextUtils.isEmpty(model.schemeUrl)) {
            return;
        }
        Router.open(context, model.schemeUrl);
    }

    @Override
    public void refresh(ItemModel<HomeActivityModel> data) {
        // Binding the same model object again skips all updates and exposure.
        if (data.getDataModel() == mModel) {
            return;
        }
        mModel = data.getDataModel();
        mViews[0].bind(mModel.data.activityEntranceList.get(0));
        mViews[1].bind(mModel.data.activityEntranceList.get(1));
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        // Only the second view gets corner values. The first value is the radius on row 0, the
        // second is the radius on the last row, and each is 0 otherwise.
        mViews[1].setCorners(
                mModel.row == 0 ? radius : 0,
                !mModel.isLast ? 0 : radius
        );
        if (!mModel.shouldIgnoreShow()) {
            mModel.markShowInvoked();
            // 首页 营销坑位 埋点
            HomeExposureTracker.trackExposure(mModel.startIndex, data.getDataModel().data);
        }
        // The content background is rounded by getDrawable from the same row and isLast.
        view.findViewById(R.id.ll_content).setBackground(getDrawable(mModel.row, mModel.isLast));
    }


    @Override
    protected int getHolderMinHeight() {
        return mItemHeight;
    }

    /**
     * Builds a RoundRectDrawable whose first two radii are set only on row 0 and whose last two
     * are set only on the last row. For example, row 0 that is also last gives all four, and a
     * middle row gives none.
     */
    public static Drawable getDrawable(int row, boolean isLast) {
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        float v = row == 0 ? radius : 0;
        // The radius variable is reused for the last pair, and it becomes 0 unless this is the
        // last row.
        radius = !isLast ? 0 : radius;
        return new RoundRectDrawable(v, v, radius, radius);
    }
}
