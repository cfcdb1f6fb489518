/*
 * Empty-state row for the gift card list that stretches to fill the space left on screen and turns
 * a tip text into a link. refresh stores the bound string as a router scheme. A tap opens it
 * through SchemeRouter when the router can route it, and otherwise opens the help center.
 */
package com.netease.yanxuan.module.giftcards.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.helpcenter.HelpCenterActivity;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import router.SchemeRouter;

/**
 * 礼品卡空态视图
 */
@ViewHolderParams(params = CardNoneViewHolder.Params.class)
public class CardNoneViewHolder extends TRecycleViewHolder<String> implements View.OnClickListener {
    private String mJumpScheme;

    public CardNoneViewHolder(View itemView, Context context, RecyclerView parentRecyclerView) {
        super(itemView, context, parentRecyclerView);
    }

    @Override
    public void inflate() {
        // Subtracts the fixed screen parts from the screen height, counting the button margin
        // twice; e.g. 2000 − 80 − 150 − 120 − 130 − 2×40 − 45 = 1395 px for this row.
        int height = ScreenUtils2.getScreenHeight() - ScreenUtils2.getStatusBarHeight()
                - ResourceUtil.getDimensionPixelSize2(R.dimen.action_bar_height)
                - ResourceUtil.getDimensionPixelSize2(R.dimen.gift_cards_list_total_cash_height)
                - ResourceUtil.getDimensionPixelSize2(R.dimen.single_line_button_height)
                - ResourceUtil.getDimensionPixelSize2(R.dimen.gift_cards_add_btn_margin) * 2
                - ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp);
        // Changes the existing layout params in place, so the view must already have them from
        // inflation.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.findViewById(R.id.gift_cards_none_card_tip_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any scheme the router rejects falls back to the help center with an empty argument.
        if (!com.netease.hearttouch.router.Router.canRoute(mJumpScheme)) {
            HelpCenterActivity.start(context, "");
            return;
        }
        SchemeRouter.open(context, mJumpScheme);
    }

    @Override
    public void refresh(ItemModel<String> model) {
        if (model == null || model.getDataModel() == null) {
            return;
        }
        mJumpScheme = model.getDataModel();
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_gift_cards_none_card;
        }
    }
}
