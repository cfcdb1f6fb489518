/*
 * Skinned variant of the suggest-title row without a subtitle. After the base binding, it sets a
 * flat background color or transparent, re-colors the title, "more" text and arrow from the skin
 * context, and places the title with FrameLayout gravity and a left margin.
 */
package com.netease.yanxuan.tangram.templates.customviews.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.skin.SkinUtils;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * change skin 首页猜你喜欢 title 类型1
 * 支持主标题居中或者居左，支持填充背景颜色（色值来自接口，默认透明）；
 */
@TangramCellParam(value = "SkinTitle", layoutId = R.layout.item_suggest_common_title)
public class TangramHomeChangeSkinSuggestTitleHolder extends TangramHomeSuggestTitleHolder {

    public TangramHomeChangeSkinSuggestTitleHolder(Context context) {
        super(context);
    }


    @Override
    protected void onBindCellData(BaseCell cell) {
        super.onBindCellData(cell);

        if (viewModel == null || mRoot == null || viewModel.getYxData() == null) {
            return;
        }

        // A null or empty color falls back to transparent; a malformed color string makes
        // Color.parseColor throw IllegalArgumentException.
        if (viewModel.getYxData().getColor() != null && !viewModel.getYxData().getColor().isEmpty()) {
            containerView.setBackgroundColor(Color.parseColor(viewModel.getYxData().getColor()));
        } else {
            containerView.setBackgroundColor(Color.TRANSPARENT);
        }
        add();
        // This cast needs the title's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTvTitle.getLayoutParams();
        // Gravity and margin are both reset on every bind, so a recycled row does not keep the
        // previous alignment. For example, a left-aligned row gets the yx_margin inset, and a
        // centered row gets a margin of 0.
        if (viewModel.getYxData().isCentered()) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.gravity = Gravity.LEFT;
            layoutParams.leftMargin = ResourceUtil.getDimenPx(R.dimen.yx_margin);
        }
    }

    private void add() {
        // Skin colors are applied only when the context is an Activity; in any other context the
        // layout's own colors remain.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        SkinUtils.applyTextColor(HomeRecommendHelper.getSkinContext(getContext()), mTvTitle, R.color.suggest_title_text_color);
        SkinUtils.applyTextColor(HomeRecommendHelper.getSkinContext(getContext()), mTvMore, R.color.suggest_title_text_color);
        SkinUtils.applyImage(HomeRecommendHelper.getSkinContext(getContext()), mIvMore, R.mipmap.home_arrow_skin_ic);
    }
}
