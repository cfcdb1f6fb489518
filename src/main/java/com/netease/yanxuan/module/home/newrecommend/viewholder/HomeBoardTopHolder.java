/*
 * Lays out the top card of the category section: two blocks, each with a square picture, a
 * category label and a description, bound from a list of category entries. All sizes are static
 * constants derived from the screen width when the class is initialized. inflate applies them and
 * fills two-slot view arrays. refresh binds entry i to block i, makes picture taps route and
 * report the click, and lets the model gate show tracking.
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
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryHotModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import app.home.widget.RoundRectDrawable;

/**
 * 板块 品类推荐顶部（两个块）
 */
@ViewHolderLayout(resId = R.layout.item_suggest_category_board_top)
public class HomeBoardTopHolder extends BaseAsyncViewHolder<HomeCategoryHotModel> {

    private HomeCategoryHotModel mModel;

    private static final int VIEW_WIDTH = ScreenUtils2.getScreenWidth();
    /**
     * Sizes chain from the screen width and are fixed at class initialization. For a 1080 px
     * screen with 10dp = 30 px, 6dp = 18 px and 5dp = 15 px, the card height is (int)(1080 × 0.4)
     * = 432 and the block height is 432 − 48 = 384. The block width is then (int)(384 × 0.8518519)
     * = 327, and the picture is 327 − 30 = 297.
     */
    private static final int VIEW_HEIGHT = (int) (VIEW_WIDTH * 0.4f);
    private static final int BLOCK_HEIGHT = VIEW_HEIGHT - ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp)
            - ResourceUtil.getDimensionPixelSize(R.dimen.size_6dp);
    /**
     * 0.8518519 is 46 / 54, so each block is narrower than it is tall.
     */
    private static final int BLOCK_WIDTH = (int) (BLOCK_HEIGHT * 0.8518519f);// 按照比例性，46：54
    private static final int PIC_SIZE = BLOCK_WIDTH - ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp) * 2;

    private TextView[] mTvDescs;
    private SimpleDraweeView[] mSdvCategorys;
    private TextView[] mTvCategory;

    public HomeBoardTopHolder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public HomeBoardTopHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        view.getLayoutParams().width = VIEW_WIDTH;
        view.getLayoutParams().height = VIEW_HEIGHT;

        // Two slots to match the two ids below; refresh indexes them by data position.
        mSdvCategorys = new SimpleDraweeView[2];
        mTvCategory = new TextView[2];
        mTvDescs = new TextView[2];

        final int[] viewIds = {R.id.view_category1, R.id.view_category2};
        int index = 0;
        float roundRadius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        for (int viewId : viewIds) {
            View itemView = view.findViewById(viewId);
            // Each block gets its own background with the same radius on all four corner
            // arguments. The label below passes the radius for only two corner arguments and is
            // filled with suggest_red.
            itemView.setBackground(new RoundRectDrawable(roundRadius, roundRadius, roundRadius, roundRadius));
            itemView.getLayoutParams().width = BLOCK_WIDTH;
            itemView.getLayoutParams().height = BLOCK_HEIGHT;
            mSdvCategorys[index] = itemView.findViewById(R.id.sdv_goods);
            mSdvCategorys[index].getLayoutParams().width = PIC_SIZE;
            mSdvCategorys[index].getLayoutParams().height = PIC_SIZE;
            mTvCategory[index] = itemView.findViewById(R.id.tv_category);
            mTvCategory[index].setBackground(new RoundRectDrawable(roundRadius, 0, 0,
                    roundRadius, ResourceUtil.getColor(R.color.suggest_red)));
            mTvDescs[index] = itemView.findViewById(R.id.tv_desc);
            index++;
        }
    }

    @Override
    public void refresh(ItemModel<HomeCategoryHotModel> dataHolder) {
        if (mModel == dataHolder.getDataModel()) { // 判断是不是同一个数据源
            return;
        }
        mModel = dataHolder.getDataModel();
        // The entry count must not exceed two, the length of the view arrays.
        for (int i = 0; i < mModel.getDataList().size(); i++) {
            final CategoryHotSellVO vo = mModel.getDataList().get(i);
            mTvDescs[i].setText(vo.desc);
            mTvCategory[i].setText(vo.categoryName);
            ImageLoader.loadImage(mSdvCategorys[i], vo.picUrl, PIC_SIZE, PIC_SIZE);
            final int index = i;
            // Only the picture takes taps here, not the whole block.
            mSdvCategorys[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(vo.schemeUrl)) {
                        return;
                    }
                    Router.route(context, vo.schemeUrl);
                    HomeExposureTracker.trackCategoryClick(mModel.getStartIndex() + index, vo);
                }
            });
        }
        // Same show gating as the three-block card: the model is marked before the full list is
        // reported from its start index.
        if (!mModel.shouldIgnoreShow()) {
            mModel.markShowInvoked();
            HomeExposureTracker.trackCategoryShow(mModel.getStartIndex(), mModel.getDataList());
        }
    }

    /* ---------------抽象化样式------------------ */

    @Override
    protected int getHolderMinHeight() {
        // The minimum height is the whole card height, not a single block.
        return VIEW_HEIGHT;
    }
}
