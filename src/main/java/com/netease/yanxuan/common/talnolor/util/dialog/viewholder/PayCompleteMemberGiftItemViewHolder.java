/*
 * Shows one line of text in the member-gift window after payment. The row layout comes from
 * Params, inflate finds tv_content, and refresh copies the item's string into it.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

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

@ViewHolderParams(params = PayCompleteMemberGiftItemViewHolder.Params.class)
public class PayCompleteMemberGiftItemViewHolder extends TRecycleViewHolder<String> {


    private TextView mTvContent;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_paycomplete_member_gift_window_item;
        }
    }

    @Override
    public void refresh(ItemModel<String> model) {
        String content = model.getDataModel();
        // Null or empty content skips the update and leaves any earlier text in place.
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }
    }

    public PayCompleteMemberGiftItemViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    /**
     * Looked up once per holder; refresh depends on this view already being set.
     */
    @Override
    public void inflate() {
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
    }
}
