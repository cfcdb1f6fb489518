/*
 * Shows a group heading in the first-level category list, with an optional ranking entry beside
 * it. refresh stores the bound model and takes the scheme from the group's rankPage. The click
 * handler on the ranking entry reads both that scheme and the stored model, to route and then to
 * record the click, so nothing happens on a click until a refresh has set a scheme.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.category.model.CategoryL1TitleModel;

import app.stats.category.CategoryStatistics;
import app.util.ResourceUtil;
import router.SchemeRouter;
import ui.image.ImageLoadHelper;

/**
 * 分类页一级分类分组标题视图
 */
@ViewHolderParams(params = CategoryL1TitleViewHolder.Params.class)
public class CategoryL1TitleViewHolder extends TRecycleViewHolder<CategoryL1TitleModel> implements View.OnClickListener {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_l1_title;
        }
    }

    private TextView mTvCategoryTitle;
    private LinearLayout mHotSaleLayout;
    private TextView mHotSaleTitle;
    /**
     * Deep link for the ranking entry. It is null whenever the current group has no titled
     * rankPage, which turns clicks into no-ops.
     */
    private String scheme;

    private CategoryL1TitleModel mTitleModel;
    private SimpleDraweeView mTitleIcon;
    private final CategoryStatistics mStatistics = new CategoryStatistics();
    /**
     * Icon bounds are resolved once, when the class loads, and passed to the image loader as the
     * requested size.
     */
    private static final int TITLE_ICON_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp);
    private static final int TITLE_ICON_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_13dp);

    public CategoryL1TitleViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvCategoryTitle = (TextView) view.findViewById(R.id.tv_category_title);
        mHotSaleLayout = (LinearLayout) view.findViewById(R.id.hot_sale_layout);
        mHotSaleTitle = (TextView) view.findViewById(R.id.hot_sale);
        mTitleIcon = view.findViewById(R.id.iv_title_icon);
        // Only the ranking layout is clickable; the title text has no listener of its own.
        mHotSaleLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(scheme)) {
            SchemeRouter.open(context, scheme);
            // Statistics need both the first-level category and the group. If either is missing,
            // navigation still happens but no click is recorded.
            if (mTitleModel != null && mTitleModel.groupV0 != null && mTitleModel.categoryL1VO != null) {
                CategoryStatistics.clickCategoryList(mTitleModel.categoryL1VO.id, mTitleModel.groupV0.id, mTitleModel.categoryL1VO.name);
            }
        }
    }

    @Override
    public void refresh(ItemModel<CategoryL1TitleModel> itemModel) {
        mTitleModel = itemModel.getDataModel();
        // mTitleModel has already been replaced at this point. On a null model or group, the views
        // and scheme keep their values from the previous bind.
        if (mTitleModel == null || mTitleModel.groupV0 == null) {
            return;
        }

        mTvCategoryTitle.setText(mTitleModel.groupV0.name);
        // The ranking entry appears only when rankPage exists and has a non-empty title. For
        // example, a rankPage with a scheme URL but an empty title stays hidden and leaves scheme
        // null.
        boolean hasScheme = mTitleModel.groupV0.rankPage != null && !TextUtils.isEmpty(mTitleModel.groupV0.rankPage.title);
        mHotSaleLayout.setVisibility(hasScheme ? View.VISIBLE : View.GONE);
        scheme = hasScheme ? mTitleModel.groupV0.rankPage.schemeUrl : null;
        if (hasScheme) {
            mHotSaleTitle.setText(mTitleModel.groupV0.rankPage.title);
            ImageLoadHelper.loadWithDefaultQuality(mTitleIcon, mTitleModel.groupV0.rankPage.picUrl, TITLE_ICON_WIDTH, TITLE_ICON_HEIGHT);
        }
    }
}
