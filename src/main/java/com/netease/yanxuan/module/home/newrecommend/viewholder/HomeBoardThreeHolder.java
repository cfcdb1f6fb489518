/*
 * Lays out one home-feed card of three equal category blocks, each a square picture above a
 * category name, and binds a list of category entries to them. Block width, picture size and block
 * height come from the screen width and dimension resources. The constructors cache picture size
 * and height, inflate sizes the views and fills parallel arrays indexed by block, and refresh
 * binds entry i to block i. Clicks route to the entry's scheme URL and report its absolute
 * position, and the model decides whether show tracking runs.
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
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryHotModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

/**
 * 板块 品类推荐2（三板块）
 */
@ViewHolderLayout(resId = R.layout.item_suggest_category_board_three)
public class HomeBoardThreeHolder extends BaseAsyncViewHolder<HomeCategoryHotModel> {

    private HomeCategoryHotModel mModel;
    /**
     * Cached in both constructors through the overridable size methods, so a subclass that
     * overrides getPicSize or getBlockHeight changes these values too.
     */
    private final int mPicSize;
    private final int mBlockHeight;
    private SimpleDraweeView[] mSdvGoods;
    private TextView[] mTvCategorys;
    private View[] mViews;

    public HomeBoardThreeHolder(Context context, RecyclerView parent) {
        super(context, parent);
        mPicSize = getPicSize();
        mBlockHeight = getBlockHeight();
    }

    public HomeBoardThreeHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);

        mPicSize = getPicSize();
        mBlockHeight = getBlockHeight();
    }

    @Override
    public void inflate() {
        int blockWidth = getBlockWidth();

        view.getLayoutParams().height = mBlockHeight;
        final int[] viewIds = getViewIds();
        mSdvGoods = new SimpleDraweeView[viewIds.length];
        mTvCategorys = new TextView[viewIds.length];
        mViews = new View[viewIds.length];
        for (int i = 0; i < viewIds.length; i++) {
            int viewId = viewIds[i];
            View itemView = view.findViewById(viewId);
            mViews[i] = itemView;
            itemView.getLayoutParams().width = blockWidth;
            itemView.getLayoutParams().height = mBlockHeight;
            mSdvGoods[i] = itemView.findViewById(R.id.sdv_goods);
            mSdvGoods[i].getLayoutParams().width = mPicSize;
            mSdvGoods[i].getLayoutParams().height = mPicSize;
            mTvCategorys[i] = itemView.findViewById(R.id.tv_category);
        }
        HomeRecommendHelper.setupCardView(view);
    }

    @Override
    public void refresh(final ItemModel<HomeCategoryHotModel> dataHolder) {
        // Reference equality only: a different model object with equal content is rebound in full.
        if (mModel == dataHolder.getDataModel()) { // 判断是不是同一个数据源
            return;
        }
        mModel = dataHolder.getDataModel();
        // Entry i fills block i, so the data list must not hold more entries than getViewIds
        // returns, since the arrays are only that long.
        for (int i = 0; i < mModel.getDataList().size(); i++) {
            final CategoryHotSellVO vo = mModel.getDataList().get(i);
            mTvCategorys[i].setText(vo.categoryName);
            ImageLoader.loadImage(mSdvGoods[i], vo.picUrl, mPicSize, mPicSize);
            final int index = i;
            // The listener reads mModel at click time, so the reported position uses the start
            // index of whichever model is bound then, while vo and index are fixed at bind time.
            mViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(vo.schemeUrl)) {
                        return;
                    }
                    Router.route(context, vo.schemeUrl);
                    // Routing runs before the click is reported, and an empty scheme URL skips
                    // both.
                    HomeExposureTracker.trackCategoryClick(mModel.getStartIndex() + index, vo);
                }
            });
        }
        // The model decides whether a show event is sent; it is marked before the whole list is
        // reported from its start index.
        if (!mModel.shouldIgnoreShow()) {
            mModel.markShowInvoked();
            HomeExposureTracker.trackCategoryShow(mModel.getStartIndex(), mModel.getDataList());
        }
    }
    /* ---------------抽象化样式------------------ */

    @Override
    protected int getHolderMinHeight() {
        // Repeats the arithmetic of getBlockWidth, getPicSize and getBlockHeight inline, so a
        // change to one must be mirrored here. For example, take a 1080 px screen, a 30 px margin,
        // a 1 px one_px, 24dp = 72 px and 2dp = 6 px. The width is (1080 − 62) / 3 = 339, the
        // picture is 339 − 144 = 195, and the height is 195 + 72 + 6 = 273.
        int screenWidth = ScreenUtils2.getScreenWidth();
        int leftAndRightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2
                + ResourceUtil.getDimensionPixelSize(R.dimen.one_px) * 2;
        int blockWidth = (screenWidth - leftAndRightMargin) / 3;
        int picSize = blockWidth - ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp) * 2;
        int blockHeight = picSize + ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp)
                + ResourceUtil.getDimensionPixelSize(R.dimen.size_2dp);
        return blockHeight;
    }

    /**
     * The order sets which data index fills which block, and inflate sizes its arrays from this
     * length.
     */
    protected int[] getViewIds() {
        return new int[] {R.id.view_category1, R.id.view_category2, R.id.view_category3};
    }

    protected int getBlockWidth() {
        int screenWidth = ScreenUtils2.getScreenWidth();
        int leftAndRightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2
                + ResourceUtil.getDimensionPixelSize(R.dimen.one_px) * 2;
        // Integer division into thirds drops any remainder pixels.
        int blockWidth = (screenWidth - leftAndRightMargin) / 3;
        return blockWidth;
    }

    protected int getPicSize() {
        // The picture is square: block width less 24dp on each side.
        int picSize = getBlockWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp) * 2;
        return picSize;
    }

    protected int getBlockHeight() {
        int blockHeight = getPicSize() + ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp)
                + ResourceUtil.getDimensionPixelSize(R.dimen.size_2dp);
        return blockHeight;
    }
}
