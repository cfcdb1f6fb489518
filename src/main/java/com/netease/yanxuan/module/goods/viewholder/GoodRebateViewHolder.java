/*
 * Shows one shopping reward rule as a title and a description. The framework calls inflate to look
 * up both text views, then refresh copies the rule's title and content into them. refresh
 * therefore relies on inflate having run first.
 */
package com.netease.yanxuan.module.goods.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.ShoppingRewardRuleVO;

/**
 * 单品返利券 Adapter ViewHolder
 */
@ViewHolderParams(params = GoodRebateViewHolder.Params.class)
public class GoodRebateViewHolder extends TRecycleViewHolder<ShoppingRewardRuleVO> {
    /**
     * Holds the last bound rule, and becomes null when the item model carries none.
     */
    private ShoppingRewardRuleVO mPolicyVO;
    private TextView mDes;
    private TextView mTitle;

    public GoodRebateViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mDes = view.findViewById(R.id.tv_desc);
        mTitle = view.findViewById(R.id.tv_title);
    }

    @Override
    public void refresh(ItemModel<ShoppingRewardRuleVO> itemModel) {
        mPolicyVO = itemModel.getDataModel();
        // A null rule leaves both texts as they were from the previous binding.
        if (mPolicyVO != null) {
            mTitle.setText(mPolicyVO.title);
            mDes.setText(mPolicyVO.content);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_good_detail_rebate_detail;
        }
    }
}
