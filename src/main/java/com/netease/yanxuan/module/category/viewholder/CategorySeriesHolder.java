/*
 * Shows one recommended goods series card in a category list: a rounded panel with the series
 * name, an optional "more" link and up to three goods views. refresh copies fields from the module
 * VO into the binding, builds the goods views and reports an exposure event once per module.
 * onClick reports a click event and routes the "more" link's scheme URL. mType and mSchemeInfoVO
 * are set in refresh and read later by the click path.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import app.home.widget.RoundRectDrawable;

import app.track.ClickHookAspect;

import app.util3.CollectionUtils;

import router.SchemeRouter;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemCategorySeriesLayoutBinding;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryRcmdModuleVO;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;
import com.netease.talnolor.module.category.model.CategorySeriesModel;
import com.netease.yanxuan.module.category.view.CategoryGoodsView;

/**
 * 商品系列分类
 */
@ViewHolderParams(params = CategorySeriesHolder.Params.class)
public class CategorySeriesHolder extends TRecycleViewHolder<CategorySeriesModel> implements View.OnClickListener {

    /**
     * Width of each goods image is the screen width minus 60dp, split three ways; e.g. a 1080 px
     * screen at density 3 gives (1080 - 180) / 3 = 300 px.
     */
    private static final int IMG_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_60dp))/3;
    private static final int MARGIN = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);

    /**
     * Last bound model; refresh compares by reference to skip rebinding the same object.
     */
    private CategorySeriesModel mModel;
    private CommonSchemeInfoVO mSchemeInfoVO;
    private ItemCategorySeriesLayoutBinding mBinding;
    private CategoryGoodsView.Type mType;

    public CategorySeriesHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    /**
     * Static join-point descriptor for onClick, built once in the static initializer and passed
     * with each click to ClickHookAspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CategorySeriesHolder.java", CategorySeriesHolder.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.category.viewholder.CategorySeriesHolder", "android.view.View", "v", "", "void"), 109);
    }

    @Override
    public void inflate() {
        mBinding = ItemCategorySeriesLayoutBinding.bind(view);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        // Nothing is reported or routed unless the module supplied a non-empty scheme URL.
        if(mSchemeInfoVO != null && !TextUtils.isEmpty(mSchemeInfoVO.schemeUrl)) {
            clickStatistics(v);
            SchemeRouter.route(context, mSchemeInfoVO.schemeUrl);
        }
    }

    /**
     * The event id depends on the series type: 18 for HOT_DEALS, 22 for NEW_DEALS, otherwise 0.
     * The position is sent one-based, so adapter position 4 is reported as 5.
     */
    private void clickStatistics(View view) {
        if(listener != null) {
            int eventId = 0;
            switch (mType) {
                case HOT_DEALS:
                    eventId = 18;
                    break;
                case NEW_DEALS:
                    eventId = 22;
                    break;
                default:
            }
            listener.onEventNotify("", view, getBindingAdapterPosition() + 1, eventId, mModel.moduleSequence);
        }
    }


    @Override
    public void refresh(ItemModel<CategorySeriesModel> model) {
        // Rebinding the same model object is skipped, so the goods views and exposure report are
        // not rebuilt.
        if (mModel == model.getDataModel()) {
            return;
        }
        mModel = model.getDataModel();
        CategoryRcmdModuleVO categoryRcmdModuleVO = mModel.categoryRcmdModuleVO;
        if (categoryRcmdModuleVO == null) {
            return;
        }

        // Type 1 selects HOT_DEALS; any other value selects NEW_DEALS.
        mType = categoryRcmdModuleVO.type == 1 ? CategoryGoodsView.Type.HOT_DEALS : CategoryGoodsView.Type.NEW_DEALS;

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mBinding.seriesLayout.getLayoutParams();
        lp.leftMargin = lp.rightMargin = MARGIN;

        mBinding.seriesLayout.setBackground(new RoundRectDrawable(CategoryRadiusUtil.RADIUS_8_DP));
        mBinding.seriesName.setText(categoryRcmdModuleVO.name);
        mSchemeInfoVO = categoryRcmdModuleVO.moreText;
        // The link shows only when moreText has a non-empty title, and the click listener is
        // attached only in that case.
        boolean hasMore = mSchemeInfoVO != null && !TextUtils.isEmpty(mSchemeInfoVO.title);
        mBinding.seriesMore.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        if (hasMore) {
            mBinding.seriesMore.setText(mSchemeInfoVO.title);
            mBinding.seriesMore.setOnClickListener(this);
        }
        // Cleared first so a recycled holder does not keep goods views from its previous model.
        mBinding.seriesGoodsLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(categoryRcmdModuleVO.itemList)) {
            for (int i = 0, size = categoryRcmdModuleVO.itemList.size(); i < size; i++) {
                // At most the first three items are shown, matching the three-way split of
                // IMG_SIZE.
                if (i >= 3) {
                    break;
                }
                CategoryItemVO item = categoryRcmdModuleVO.itemList.get(i);
                CategoryGoodsView goodsView = new CategoryGoodsView(context);
                goodsView.setListener(listener);
                goodsView.setType(mType);
                goodsView.setShowGoodsTags(true);
                goodsView.setSequence(i + 1);
                goodsView.setModuleSequence(mModel.moduleSequence);
                goodsView.bind(item, IMG_SIZE);
                mBinding.seriesGoodsLayout.addView(goodsView);
                // Layout params exist only after addView, so the gap is set after adding; the
                // first item keeps no left margin.
                if (i > 0) {
                    LinearLayout.LayoutParams goodsLayoutParams = (LinearLayout.LayoutParams) goodsView.getLayoutParams();
                    goodsLayoutParams.leftMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
                }
            }
        }

        // shouldIgnoreShow and markShowInvoked stop the exposure event from firing twice for the
        // same module VO. The mark is set only when a listener actually received the event.
        if (!categoryRcmdModuleVO.shouldIgnoreShow()) {
            if (listener != null) {
                listener.onEventNotify("", view, getBindingAdapterPosition(), 23, categoryRcmdModuleVO);
                categoryRcmdModuleVO.markShowInvoked();
            }
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_series_layout;
        }
    }
}
