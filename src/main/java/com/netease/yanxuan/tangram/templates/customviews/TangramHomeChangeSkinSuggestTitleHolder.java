/*
 * Binds a skinnable section title on top of the base title holder. It sets the background from the
 * model's color string and, when hosted by an Activity, recolors the title, more text and arrow
 * through the skin manager. It also switches the title between centered and left-aligned with the
 * standard margin.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.module.home.newrecommend.HomeThemeUtils;
import com.netease.yanxuan.module.skin.SkinManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.tmall.wireless.tangram.structure.BaseCell;

@TangramCellParam(value = "SkinTitle", layoutId = R.layout.item_suggest_common_title)
public class TangramHomeChangeSkinSuggestTitleHolder extends TangramHomeSuggestTitleHolder {
    public TangramHomeChangeSkinSuggestTitleHolder(Context context) {
        super(context);
    }

    private void applySkin() {
        // Skin resources are applied only for an Activity context; other contexts keep the colors
        // from the layout.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        SkinManager.setSkinResource(HomeThemeUtils.getSkinHost(getContext()), mTvTitle, R.color.suggest_title_text_color);
        SkinManager.setSkinResource(HomeThemeUtils.getSkinHost(getContext()), mTvMore, R.color.suggest_title_text_color);
        SkinManager.setSkinResource(HomeThemeUtils.getSkinHost(getContext()), mIvMore, R.mipmap.home_arrow_skin_ic);

    }

    @Override
    protected void onBindCellData(BaseCell baseCell) {
        super.onBindCellData(baseCell);
        // If the base binding left the model, root or data unset, the background, skin and
        // alignment from the previous bind are kept.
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

        applySkin();

        // FrameLayout gravity decides the alignment: a centered title drops the left margin, and a
        // left-aligned one takes the yx_margin dimension.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTvTitle.getLayoutParams();
        if (viewModel.getYxData().isCentered()) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.gravity = Gravity.LEFT;
            layoutParams.leftMargin = ResourceUtil.getDimenPx(R.dimen.yx_margin);
        }
    }
}
