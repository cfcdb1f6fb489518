/*
 * Builds a daily-sale block: a header with a title and an optional "more" link, then a row of
 * goods views, one per item in the model's limitModuleVO. refresh rebuilds the backgrounds and the
 * goods row only when a different model object arrives. It stores the header's scheme info in
 * mSchemeInfoVO for onClick. Goods taps go through the listener given to each CategoryGoodsView,
 * while the "more" link reports code 11 and then routes.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemCategoryDailySaleLayoutBinding;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryPriceLimitModuleVO;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;
import com.netease.talnolor.module.category.model.CategoryDailySaleModel;
import com.netease.yanxuan.module.category.view.CategoryGoodsView;

import util.ScreenUtils2;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import app.home.widget.RoundRectDrawable;
import ui.image.ImageLoadHelper;
import router.SchemeRouter;
import common.adapter.ItemModel;

@ViewHolderParams(params = CategoryDailySaleHolder.Params.class)
public class CategoryDailySaleHolder extends TRecycleViewHolder<CategoryDailySaleModel> implements View.OnClickListener {
    /**
     * Each goods image is a third of the screen width left after removing size_60dp. For a 1080 px
     * screen and a 180 px dimension: 900 / 3 = 300 px.
     */
    private static final int IMG_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_60dp)) / 3;
    private ItemCategoryDailySaleLayoutBinding mBinding;
    private CategoryDailySaleModel mModel;
    private CommonSchemeInfoVO mSchemeInfoVO;

    public CategoryDailySaleHolder(View view, Context context, RecyclerView recycler) {
        super(view, context, recycler);
    }

    @Override
    public void inflate() {
        mBinding = ItemCategoryDailySaleLayoutBinding.bind(view);
    }

    @Override
    public void refresh(ItemModel<CategoryDailySaleModel> data) {
        // A reference comparison: rebinding the same model object skips all work.
        if (mModel == data.getDataModel()) {
            return;
        }
        mModel = data.getDataModel();
        CategoryPriceLimitModuleVO limitModuleVO = mModel.limitModuleVO;
        // A model with no module stops here after being stored, so binding the same object again
        // also returns early.
        if (limitModuleVO == null) {
            return;
        }
        mSchemeInfoVO = limitModuleVO.moreText;
        ///背景圆角
        float topLeftRadius = CategoryRadiusUtil.RADIUS_8_DP;
        float topRightRadius = CategoryRadiusUtil.RADIUS_8_DP;
        float bottomLeftRadius = 0.0F;
        float bottomRightRadius = 0.0F;
        mBinding.titleBgLayout.setBackground(new RoundRectDrawable(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, 0));
        ImageLoadHelper.loadRoundedCornersWithFallback(mBinding.titleBg,
                Uri.parse("res:///2131689653").toString(), 0, 0, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, ResourceUtil.getDrawable(R.mipmap.category_saletitle_bg));
        mBinding.titleName.setText(limitModuleVO.name);
        boolean canShowMore = mSchemeInfoVO != null && !TextUtils.isEmpty(mSchemeInfoVO.title);
        mBinding.titleMore.setVisibility(canShowMore ? View.VISIBLE : View.GONE);
        if (canShowMore) {
            mBinding.titleMore.setText(mSchemeInfoVO.title);
            mBinding.titleMore.setOnClickListener(this);
        }

        // The goods background does the reverse: square top, rounded bottom by the same radius, so
        // it closes the card under the header.
        mBinding.goodsLayoutBg.setBackground(new RoundRectDrawable(0.0F,
                0.0F,
                topLeftRadius, topRightRadius,
                ResourceUtil.getColor(R.color.yellow_fddabo)));

        float radius4 = CategoryRadiusUtil.RADIUS_4_DP;
        mBinding.goodsLayout.setBackground(new RoundRectDrawable(radius4, radius4, radius4, radius4));
        // An empty or missing item list leaves the goods row as it was. Otherwise old goods views
        // are removed first, so a recycled holder does not stack goods.
        if (!CollectionUtils.isEmpty(limitModuleVO.itemList)) {
            mBinding.goodsLayout.removeAllViews();
            int count = limitModuleVO.itemList.size();
            for (int i = 0; i < count; i++) {
                CategoryItemVO itemVO = limitModuleVO.itemList.get(i);
                CategoryGoodsView goodsView = new CategoryGoodsView(context);
                goodsView.setListener(listener);
                // Sequence numbers start at 1, following each item's place in the row.
                goodsView.setSequence(i + 1);
                goodsView.setType(CategoryGoodsView.Type.DAILY_DEALS);
                goodsView.setShowGoodsTags(false);
                goodsView.bind(itemVO, IMG_SIZE);
                mBinding.goodsLayout.addView(goodsView);
                // Each goods view after the first gets a size_5dp left margin. The params are read
                // after addView has given the child its LinearLayout params.
                if (i > 0) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) goodsView.getLayoutParams();
                    lp.leftMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // With no scheme URL the tap is ignored. Otherwise the event sends the adapter position
        // plus one, with code 11, before routing.
        if (mSchemeInfoVO == null || TextUtils.isEmpty(mSchemeInfoVO.schemeUrl)) {
            return;
        }
        if (listener != null) {
            listener.onEventNotify("", null, getAdapterPosition() + 1, 11);
        }
        SchemeRouter.route(context, mSchemeInfoVO.schemeUrl);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_daily_sale_layout;
        }
    }
}
