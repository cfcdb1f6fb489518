/*
 * Four-slot variant of the three-slot board holder. It reuses that class's sizing and binding and
 * changes only the slot ids, the layout, the width divisor and a white content background.
 */
package app.home.board.holder.v2;

import android.content.Context;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryHotModel;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

public class HomeBoardFourHolderDelegate2 extends HomeBoardThreeHolderDelegate2 {

    public HomeBoardFourHolderDelegate2(Context context, HomeCategoryHotModel categoryHotModel) {
        super(context, categoryHotModel);
    }

    /**
     * With a 1080 px screen, 30 px side margins and a 1 px line, the width is (1080 - 60 - 2) / 4
     * = 254 after integer division.
     */
    @Override
    public int computeItemWidth() {
        return (ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.one_px) * 2) / 4;
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        rootView.findViewById(R.id.ll_content).setBackgroundResource(R.color.white);
    }

    @Override
    public int[] getItemIds() {
        return new int[]{R.id.view_category1, R.id.view_category2, R.id.view_category3, R.id.view_category4};
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_suggest_category_board_four;
    }
}
