/*
 * Shows a single string as a refund hint row: inflate caches the text view, and refresh writes the
 * model's string into it.
 */
package com.netease.yanxuan.module.refund.prompt.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * 退款提示文案
 */
@ViewHolderParams(params = RefundHintViewHolder.Params.class)
public class RefundHintViewHolder extends TRecycleViewHolder<String> {

    private TextView mTvPrompt;

    public RefundHintViewHolder(View itemView, Context context, RecyclerView recycleView) {
        super(itemView, context, recycleView);
    }

    @Override
    public void inflate() {
        mTvPrompt = view.findViewById(R.id.tv_hint_refund_prompt);
    }

    @Override
    public void refresh(ItemModel<String> model) {
        // A null model is skipped, and the view keeps its current text.
        if (model == null) {
            return;
        }
        // Only a non-empty string is written. A null or empty string leaves the text the view
        // already had, whether from the layout or from an earlier bind.
        if (!TextUtils.isEmpty(model.getDataModel())) {
            mTvPrompt.setText(model.getDataModel());
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_prompt_hint;
        }
    }
}
