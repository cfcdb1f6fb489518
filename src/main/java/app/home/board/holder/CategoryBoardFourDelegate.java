/*
 * Four-column variant of the three-column category board. It reuses the parent's binding and
 * sizing chain and overrides only the column count, the layout and the content background. The
 * parent computes itemHeight and imageSize in field initialisers through calcItemWidth, so this
 * override already shapes those sizes.
 */
package app.home.board.holder;

import android.content.Context;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryHotModel;

import home.checkin.RoundRectDrawable;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

public class CategoryBoardFourDelegate extends CategoryBoardThreeDelegate {
    public CategoryBoardFourDelegate(Context context, HomeCategoryHotModel data) {
        super(context, data);
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_radius_8dp);
        // The radius goes in the last two RoundRectDrawable arguments and zero in the first two,
        // which is the reverse of the single-card board.
        rootView.findViewById(R.id.ll_content).setBackground(new RoundRectDrawable(0, 0, radius, radius));
    }

    @Override
    public int calcItemWidth() {
        // Uses the parent's formula divided by 4. With a 1080 px screen, 30 px margins and a 1 px
        // line, (1080 - 60 - 2) / 4 = 254 px per cell, remainder dropped.
        return (ScreenUtil.getScreenWidth()
                - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left)
                - 2 * ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.one_px)) / 4;
    }

    @Override
    public int[] getCategoryViewIds() {
        return new int[]{R.id.view_category1, R.id.view_category2, R.id.view_category3, R.id.view_category4};
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_suggest_category_board_four;
    }
}
