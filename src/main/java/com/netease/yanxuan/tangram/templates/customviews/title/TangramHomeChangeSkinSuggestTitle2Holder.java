/*
 * Extends the suggest-title holder with a subtitle and a clickable row. After the base binding, it
 * replaces the container background with a flat color from the data, or transparent. It also
 * re-colors the title, subtitle, "more" text and arrow from the skin context, and centers the
 * title or aligns it left with a RelativeLayout rule.
 */
package com.netease.yanxuan.tangram.templates.customviews.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.skin.SkinUtils;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * change skin 首页猜你喜欢 title 类型2
 * 支持二级标题，支持主标题居中或者居左，支持填充背景颜色（色值来自接口，默认透明）；
 */
@TangramCellParam(value = "SkinTitle2", layoutId = R.layout.item_suggest_common_title_v2)
public class TangramHomeChangeSkinSuggestTitle2Holder extends TangramHomeSuggestTitleHolder {

    protected TextView mSubTitle;

    public TangramHomeChangeSkinSuggestTitle2Holder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        // The whole row gets the click listener, not only the "more" text that the base holder
        // wires; onClick still does nothing without a scheme URL.
        mSubTitle = view.findViewById(R.id.tv_sub_tile);
        view.setOnClickListener(this);
    }

    @Override
    protected void onBindCellData(BaseCell cell) {
        super.onBindCellData(cell);

        // viewModel is the field that the base bindTitle fills; if it or its data is missing, the
        // row keeps whatever the last bind drew.
        if (viewModel == null || mRoot == null || viewModel.getYxData() == null) {
            return;
        }

        if (!TextUtils.isEmpty(viewModel.getYxData().getColor())) {
            // Color.parseColor throws IllegalArgumentException if the color string is malformed,
            // so the data must be a valid color string.
            containerView.setBackgroundColor(Color.parseColor(viewModel.getYxData().getColor()));
        } else {
            containerView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Only null hides the subtitle; an empty string leaves it visible with no text.
        if (viewModel.getYxData().getSubTitle() != null) {
            mSubTitle.setVisibility(View.VISIBLE);
            mSubTitle.setText(viewModel.getYxData().getSubTitle());
        } else {
            mSubTitle.setVisibility(View.GONE);
        }
        add();
        // This cast needs the title's parent in the v2 layout to be a RelativeLayout; any other
        // parent throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        // The rule is added or removed on every bind, so a recycled row that was centered does not
        // stay centered when the new data is left-aligned.
        if (viewModel.getYxData().isCentered()) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }

    }

    private void add() {
        // Skin colors are applied only when the context is an Activity; otherwise the views keep
        // the colors they already have.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        SkinUtils.applyTextColor(HomeRecommendHelper.getSkinContext(getContext()), mTvTitle, R.color.suggest_title_text_color);
        SkinUtils.applyTextColor(HomeRecommendHelper.getSkinContext(getContext()), mSubTitle, R.color.suggest_title_text_color);
        SkinUtils.applyTextColor(HomeRecommendHelper.getSkinContext(getContext()), mTvMore, R.color.suggest_title_text_color);
        SkinUtils.applyImage(HomeRecommendHelper.getSkinContext(getContext()), mIvMore, R.mipmap.home_arrow_skin_ic);
    }
}
