/*
 * Shows the bottom reminder row of the after-sale entrance list, with an underlined link to the
 * after-sale records. inflate binds the layout and styles the link once. refresh does nothing
 * because the item has no data, so the row looks the same wherever it is bound.
 */
package com.netease.yanxuan.module.refund.entrance.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemAftersaleEntranceBottomRemindBinding;
import com.netease.yanxuan.module.refund.record.activity.PersonRefundActivity;

import app.util.ResourceUtil;

import app.aftersale.AfterSaleTracker;

/**
 * 功能：售后入口底部提示（跳转售后记录）的ViewHolder
 */
@ViewHolderParams(params = AfterSaleEntranceBottomViewHolder.Params.class)
public class AfterSaleEntranceBottomViewHolder extends TRecycleViewHolder implements View.OnClickListener {

    private ItemAftersaleEntranceBottomRemindBinding binding;

    public AfterSaleEntranceBottomViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        final ItemAftersaleEntranceBottomRemindBinding binding = ItemAftersaleEntranceBottomRemindBinding.bind(this.view);
        this.binding = binding;
        binding.tvJumpTag.setOnClickListener(this);
        SpannableString spannableString = new SpannableString(ResourceUtil.getString(R.string.after_sale_record_entrance_link));
        // The underline covers the whole string, from 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvJumpTag.setText(spannableString);
    }

    /**
     * Left empty because the bottom item's data model is always null.
     */
    @Override
    public void refresh(ItemModel itemModel) {

    }

    @Override
    public void onClick(View v) {
        // Opens the records with an empty order id, so no order is passed. The holder's context is
        // cast to Activity, so it must be one.
        PersonRefundActivity.start((Activity) context, "");
        AfterSaleTracker.trackCheckRecord();
    }

    /**
     * Gives the holder framework the layout to inflate for this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_aftersale_entrance_bottom_remind;
        }
    }
}
