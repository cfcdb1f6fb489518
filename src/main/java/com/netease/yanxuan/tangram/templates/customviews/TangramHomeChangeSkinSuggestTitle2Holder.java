/*
 * Binds a skinnable section title that adds a subtitle to the base title holder. After the base
 * binding, it sets a background from the model's color string and shows or hides the subtitle. It
 * then recolors the title, subtitle, more text and arrow through the skin manager, and toggles
 * horizontal centering of the title. The subtitle view is found when the async layout is inflated,
 * and binding relies on that having happened first.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.HomeThemeUtils;
import com.netease.yanxuan.module.skin.SkinManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.tmall.wireless.tangram.structure.BaseCell;

@TangramCellParam(value = "SkinTitle2", layoutId = R.layout.item_suggest_common_title_v2)
public class TangramHomeChangeSkinSuggestTitle2Holder extends TangramHomeSuggestTitleHolder {
    protected TextView mSubTitle;
    public TangramHomeChangeSkinSuggestTitle2Holder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        mSubTitle = view.findViewById(R.id.tv_sub_tile);
        // The whole row forwards clicks to this holder's click handler.
        view.setOnClickListener(this);
    }

    private void applySkin() {
        // Skin resources are applied only for an Activity context; other contexts keep the colors
        // from the layout.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        SkinManager.setSkinResource(HomeThemeUtils.getSkinHost(getContext()), mTvTitle, R.color.suggest_title_text_color);
        SkinManager.setSkinResource(HomeThemeUtils.getSkinHost(getContext()), mSubTitle, R.color.suggest_title_text_color);
        SkinManager.setSkinResource(HomeThemeUtils.getSkinHost(getContext()), mTvMore, R.color.suggest_title_text_color);
        SkinManager.setSkinResource(HomeThemeUtils.getSkinHost(getContext()), mIvMore, R.mipmap.home_arrow_skin_ic);

    }

    @Override
    protected void onBindCellData(BaseCell baseCell) {
        super.onBindCellData(baseCell);
        // If the base binding left the model, root or data unset, nothing below runs, so the
        // previous background and subtitle stay as they were.
        if (viewModel == null || mRoot == null || viewModel.getYxData() == null) {
            return;
        }

        // A null or empty color gives a transparent background. A non-empty value must be a
        // format Color.parseColor accepts, or it throws.
        if(viewModel.getYxData().getColor() != null && !viewModel.getYxData().getColor().isEmpty()){
            container.setBackgroundColor(Color.parseColor(viewModel.getYxData().getColor()));
        }else{
            container.setBackgroundColor(Color.TRANSPARENT);
        }

        // Only null hides the subtitle; an empty string leaves it visible with no text.
        if(viewModel.getYxData().getSubTitle() != null) {
            mSubTitle.setVisibility(View.VISIBLE);
            mSubTitle.setText(viewModel.getYxData().getSubTitle());
        }else{
            mSubTitle.setVisibility(View.GONE);
        }

        applySkin();

        // The title's params are edited in place, and the rule decides whether the title is
        // centered horizontally in its RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        if (viewModel.getYxData().isCentered()) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }
    }
}
